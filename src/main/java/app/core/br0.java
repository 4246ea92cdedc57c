package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Sequences that the screens' layout code repeats, under one short name. */
public final class br0 {
    private br0() {
    }

    /** Sets a new layout node's composite key hash, then runs its key-hash block (the Updater pair). */
    public static void v(int keyHash, Composer composer, Function2 setKeyHash, Composer sameComposer, Function1 applyKeyHash) {
        Updater.set(keyHash, setKeyHash, composer);
        Updater.init(sameComposer, applyKeyHash);
    }

    /** Ends the open group (a node when ended is true), then a Spacer of the given height in dp below it. */
    public static void z(xq1 composer, boolean ended, Modifier modifier, float height, Composer sameComposer) {
        composer.p(ended);
        d12.d(sameComposer, zf4.e(modifier, height));
    }

    /** Restores the context's canvas, then puts back the size saved before a transformed draw. */
    public static void y(el drawContext, long savedSize) {
        drawContext.B().k();
        drawContext.S(savedSize);
    }
    /** a + b, a null b written as "null". */
    public static String i(String a, String b) {
        return a + b;
    }

    /** a + b + c. */
    public static String l(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }
}
