/*
 * Function object that captures a modifier chain, a height, a color and two flag ints, and on each
 * invoke replays BuildersKt.spacer with those captured values on the Composer it receives, then
 * returns Unit. The Integer second argument is only null-checked through getClass and is otherwise
 * ignored.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerLambda implements Function2
{
    public final ModifierChain modifier;
    public final float height;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;

    public DividerLambda(ModifierChain modifier, float height, long color, int i, int i2) {
	this.modifier = modifier;
	this.height = height;
	this.color = color;
	this.changedFlags = i;
	this.defaultFlags = i2;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
	Composer composer = (Composer) obj;
	((Integer) obj2).getClass();
	// The lowest bit is forced on before the captured flags are passed through
	// HttpClient.updateChangedFlags; for example, stored flags 6 go in as 7.
	int horizontalPadding = HttpClient.updateChangedFlags(this.changedFlags | 1);
	BuildersKt.spacer(this.modifier, this.height, this.color, composer, horizontalPadding, this.defaultFlags);
	return Unit.INSTANCE;
    }
}
