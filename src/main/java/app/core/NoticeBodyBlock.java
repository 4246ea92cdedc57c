/*
 * Renders a notice's title and then its message, in that order, as the content Compose runs inside
 * a column. The block carries its text and styling as fields, so Compose can call it with only the
 * scope, the composer and the changed flags.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A notice's body: its title, then its message (a column's content). */
public final class NoticeBodyBlock implements Function3<Object, Object, Object, Object> {
    public final String title;
    public final String message;
    public final NoticeKind notice;
    public final NoticeColors style;
    public final int kind;

    public NoticeBodyBlock(String title, String message, NoticeKind notice, NoticeColors style, int kind) {
        this.title = title;
        this.message = message;
        this.notice = notice;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The composer arrives untyped through Function3 and must be a Compose Composer, or this
        // cast throws.
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        // The title is passed with TextSizes.sp(16) and TypefaceOptions.DEFAULT. The message on
        // the next line uses sp(13) and null in that slot, and the final mask differs between the
        // two calls.
        iz4.b(title, null, 0L, TextSizes.sp(16), null, TypefaceOptions.DEFAULT, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0x3FFAE);
        iz4.b(message, null, 0L, TextSizes.sp(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0x3FFEE);
        return Unit.INSTANCE;
    }
}
