/*
 * Holds the arguments for one BlurStack.draw call so that it can be re-run as a two-argument
 * composable lambda. Each invoke redraws with the same content, blur source, enter and exit
 * functions, clip shape and five long parameters, using the composer it is given.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PipelineStep implements Function2 {
    public final Content content;
    public final BlurSource state;
    public final Function2 enter;
    public final Function2 exit;
    public final ClipShape shape;
    public final long param1;
    public final long param2;
    public final long param3;
    public final long param4;
    public final long param5;

    public PipelineStep(Content content, BlurSource source, Function2 function2, Function2 function22, ClipShape shape, long j, long j2, long j3, long j4, long j5, int i) {
        this.content = content;
        this.state = source;
        this.enter = function2;
        this.exit = function22;
        this.shape = shape;
        this.param1 = j;
        this.param2 = j2;
        this.param3 = j3;
        this.param4 = j4;
        this.param5 = j5;
    }

    @Override // app.core.Function2
    public final Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        ((Integer) flags).getClass();
        int I = NumberUtils.updateChangedFlags(7);
        BlurStack.draw(this.content, this.state, this.enter, this.exit, this.shape, this.param1, this.param2, this.param3, this.param4, this.param5, composer2, I);
        return Unit.INSTANCE;
    }
}
