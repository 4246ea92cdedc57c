/*
 * Gathers static helpers that the app's screens, storage and camera code call directly. They cover
 * a typed binary codec for key–value data, an HTTP date parser built on skipSeparators, a
 * country-flag painter with two stripe helpers, and IME setup for text fields. They also include a
 * set of Compose screens that share one restart-group and node-emitting pattern. In the codec,
 * toByteArray and writeTypedValue produce the layout that fromByteArray and readTypedValue
 * consume: tag, value, then key. The only mutable shared state is the lazily resolved pair of
 * Canvas barrier methods and their resolved flag; everything else is set once in the static
 * initializer. Several public methods only forward to another method here under a second name.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.LruCache;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.work.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public abstract class AppUtils {
    /** The per-app list's place while the apps load (MainScreenContent's one placeholder entry). */
    public static final Content emptyListContent = new Content(-1081326598, new EmptyListContent(), true);


    /**
     * Canvas barrier method found by reflection on the first insertBarrier call below API 29; it
     * stays null when the lookup fails, and insertBarrier then skips the call.
     */
    public static Method reorderBarrierMethod;
    /**
     * Partner of reorderBarrierMethod, resolved in the same step and invoked when insertBarrier
     * gets inOrder false.
     */
    public static Method inorderBarrierMethod;
    /**
     * Set after the first lookup attempt whether or not it succeeded, so later calls skip the
     * reflection, including after a failed attempt.
     */
    public static boolean barrierMethodsResolved;
    public static final Serializer serializerLock = new Serializer(29);
    public static final Content colorRed;
    public static final Content colorGreen;
    public static final Content colorBlue;
    public static final Content colorAmber;
    public static final Content colorTeal;
    public static final Content colorIndigo;
    public static final Content colorPink;
    public static final Content colorCyan;
    public static final Content colorLime;
    public static final Content colorOrange;
    public static final Content colorViolet;
    public static final Content colorBrown;
    public static final Content colorGray;
    public static final Content colorSlate;
    public static final Content colorRose;
    public static final Content colorSky;
    public static final Content colorMint;
    public static final Content colorPlum;
    public static final Content colorSand;
    public static final Content colorNavy;
    public static final HexSpec hexDigitSpec;
    public static final char[] hexDigits;
    public static final ColorRole primaryColorRole;
    public static final CornerSize smallCornerShape;
    public static final ColorRole surfaceColorRoleA;
    public static final ColorRole onSurfaceAlias1;
    public static final ColorRole onSurfaceAlias2;
    public static final ColorRole onSurfaceAlias3;
    public static final ColorRole onSurfaceAlias4;
    public static final ColorRole onSurfaceAlias5;
    public static final ColorRole surfaceColorRoleE;
    public static final ColorRole onSurfaceAlias6;
    public static final ColorRole errorAlias1;
    public static final ColorRole surfaceVariantColorRole;
    public static final ColorRole errorAlias2;
    public static final ColorRole errorAlias3;
    public static final ColorRole errorAlias4;
    public static final ColorRole onSurfaceAlias7;
    public static final ColorRole primaryAlias1;
    public static final ColorRole surfaceVariantAlias1;
    public static final ColorRole primaryAlias2;
    public static final ColorRole surfaceVariantAlias2;
    public static final ColorRole surfaceVariantAlias3;
    public static final ColorRole onSurfaceAlias8;
    public static final ColorRole surfaceVariantAlias4;
    public static final ColorRole surfaceVariantAlias5;
    public static final ColorRole surfaceVariantAlias6;
    public static final ColorRole surfaceVariantAlias7;
    public static final ColorRole surfaceVariantAlias8;
    public static final ColorRole outlineColorRole;
    public static final ColorRole surfaceVariantAlias9;
    public static final ColorRole surfaceVariantAlias10;
    public static final ShapeSpec cornerShapeSmall;
    public static final SlotAdapter flagModifierFactory;
    public static final LruCache viewModelLock;

    static {
        colorRed = new Content(218656280, new ColorLambda0(0, (byte) 0), false);
        colorGreen = new Content(511810826, new ColorLambda1(20), false);
        colorBlue = new Content(1975252950, new ColorLambda2(26), false);
        colorAmber = new Content(-1608252712, new ColorLambda2(27), false);
        colorTeal = new Content(2100571993, new ColorLambda2(28), false);
        colorIndigo = new Content(-29245488, new ColorLambda2(29), false);
        colorPink = new Content(324066966, new ColorLambda1(21), false);
        colorCyan = new Content(-2022283070, new ColorLambda1(22), false);
        colorLime = new Content(-362934898, new Accumulator(0), false);
        colorOrange = new Content(1980258020, new Accumulator(1), false);
        colorViolet = new Content(1318939960, new Accumulator(2), false);
        colorBrown = new Content(676625785, new Accumulator(3), false);
        colorGray = new Content(1180927030, new Accumulator(4), false);
        colorSlate = new Content(1413182917, new Accumulator(5), false);
        colorRose = new Content(2097803338, new ColorLambda1(23), false);
        colorSky = new Content(2062234180, new ColorLambda1(24), false);
        colorMint = new Content(-642173473, new Accumulator(6), false);
        colorPlum = new Content(-782565458, new Accumulator(7), false);
        colorSand = new Content(7662835, new ColorLambda1(25), false);
        colorNavy = new Content(1102489268, new ColorLambda1(26), false);
        hexDigitSpec = new HexSpec();
        // Uppercase hexadecimal digits indexed by nibble value 0–15, so hexDigits[b >>> 4] and
        // hexDigits[b & 15] give the two characters of a byte.
        hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        primaryColorRole = ColorRole.Primary;
        smallCornerShape = CornerSize.CornerExtraSmall;
        surfaceColorRoleA = ColorRole.OnSurface;
        // The alias chain copies roles forward: every onSurfaceAlias field holds
        // ColorRole.OnSurface, every errorAlias holds ColorRole.Error, every surfaceVariantAlias
        // holds ColorRole.OnSurfaceVariant and both primary aliases hold ColorRole.Primary. Each
        // assignment reads a field set earlier in this block, so the lines can't be reordered
        // freely.
        onSurfaceAlias1 = surfaceColorRoleA;
        onSurfaceAlias2 = onSurfaceAlias1;
        onSurfaceAlias3 = onSurfaceAlias2;
        onSurfaceAlias4 = onSurfaceAlias3;
        onSurfaceAlias5 = onSurfaceAlias4;
        surfaceColorRoleE = ColorRole.Error;
        onSurfaceAlias6 = onSurfaceAlias5;
        errorAlias1 = surfaceColorRoleE;
        surfaceVariantColorRole = ColorRole.OnSurfaceVariant;
        errorAlias2 = errorAlias1;
        errorAlias3 = errorAlias2;
        errorAlias4 = errorAlias3;
        onSurfaceAlias7 = onSurfaceAlias6;
        primaryAlias1 = primaryColorRole;
        surfaceVariantAlias1 = surfaceVariantColorRole;
        primaryAlias2 = primaryAlias1;
        surfaceVariantAlias2 = surfaceVariantAlias1;
        surfaceVariantAlias3 = surfaceVariantAlias2;
        onSurfaceAlias8 = onSurfaceAlias7;
        surfaceVariantAlias4 = surfaceVariantAlias3;
        surfaceVariantAlias5 = surfaceVariantAlias4;
        surfaceVariantAlias6 = surfaceVariantAlias5;
        surfaceVariantAlias7 = surfaceVariantAlias6;
        surfaceVariantAlias8 = surfaceVariantAlias7;
        outlineColorRole = ColorRole.Outline;
        surfaceVariantAlias9 = surfaceVariantAlias8;
        surfaceVariantAlias10 = surfaceVariantAlias9;
        CornerProvider cornerProvider = new CornerProvider(20);
        ZeroFunction zeroFunction = new ZeroFunction(22);
        cornerShapeSmall = new ShapeSpec(4, cornerProvider, zeroFunction);
        flagModifierFactory = new SlotAdapter();
        // Bounded at 20 entries; with LruCache's default per-entry size of one, the 21st insert
        // evicts the least recently used entry.
        viewModelLock = new LruCache(20);
    }

    /**
     * Empties root depth first: each child directory is emptied by the recursive call before the
     * child itself is deleted, so the store never gets a delete for a non-empty directory. The
     * root itself is left in place. A failure on one child doesn't stop the loop; the first
     * IOException is kept and thrown once every child has been tried, and later ones are dropped.
     */
    public static final void deleteRecursively(FileStore fileStore, FilePath root) {
        try {
            List files;
            try {
                // The store does not declare this checked exception, so the throw lets it be caught here.
                if (false) {
                    throw (FileNotFoundException) null;
                }
                files = fileStore.list(root);
            } catch (FileNotFoundException e) {
                // A root that can't be found counts as already empty, so the call returns without
                // error.
                return;
            }
            IOException errorFile = null;
            for (FilePath filePath : (List<FilePath>) files) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    if (fileStore.stat(filePath).isDir) {
                        deleteRecursively(fileStore, filePath);
                    }
                    fileStore.delete(filePath);
                } catch (IOException e) {
                    if (errorFile == null) {
                        errorFile = e;
                    }
                }
            }
            // Thrown only after all siblings were tried, so one stuck entry doesn't leave the rest
            // undeleted.
            if (errorFile != null) {
                throw errorFile;
            }
        } catch (Throwable thrown) {
            // rethrow lets a checked exception leave this method, which declares none, without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    // Offsets and sizes are packed as the float bits of x in the high and y in the low 32 bits.
    public static final void drawCountryFlag(DrawScope scope, String cc) {
        // Paints a flag for a two-letter code over the scope's whole size, or a three-colour
        // gradient for any other code. The switch compares exactly, so a lower-case code gets the
        // gradient. Every shape is placed as a fraction of w and h, so the drawing scales to any
        // size. Example: on a 90×60 canvas, AE's left band is 22.5 wide and its three right bands
        // are each 20 tall.
        float w = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        float h = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
        switch (cc) {
            case "AE":
                {
                    // AE: three horizontal bands start at x = w/4 and are 3w/4 wide; a full-height
                    // band then covers the left quarter from the origin.
                    long green = ColorKt.color(4278219567L);
                    float bandLeft = w * 0.25F;
                    long bandTopLeft = (long) Float.floatToRawIntBits(bandLeft) << 32
                            | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                    float bandWidth = w * 0.75F;
                    float bandHeight = h / 3.0F;
                    DrawScope.drawRect(scope, green, bandTopLeft,
                            (long) Float.floatToRawIntBits(bandWidth) << 32
                            | Float.floatToRawIntBits(bandHeight) & 0xffffffffL, 0.0F, 120);
                    DrawScope.drawRect(scope, Color.WHITE,
                            (long) Float.floatToRawIntBits(bandLeft) << 32
                            | Float.floatToRawIntBits(bandHeight) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(bandWidth) << 32
                            | Float.floatToRawIntBits(bandHeight) & 0xffffffffL, 0.0F, 120);
                    DrawScope.drawRect(scope, ColorKt.color(4279243544L),
                            (long) Float.floatToRawIntBits(bandLeft) << 32
                            | Float.floatToRawIntBits(2.0F * h / 3.0F) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(bandWidth) << 32
                            | Float.floatToRawIntBits(bandHeight) & 0xffffffffL, 0.0F, 120);
                    DrawScope.drawRect(scope, ColorKt.color(4294901760L), 0L,
                            (long) Float.floatToRawIntBits(bandLeft) << 32
                            | Float.floatToRawIntBits(h) & 0xffffffffL, 0.0F, 120);
                    return;
                }
            case "AM":
                // Horizontal tricolours go through drawFlagStripes (c1, c2, c3 from top to bottom)
                // and vertical ones through drawFlagStripesAlt (left to right).
                drawFlagStripes(scope, ColorKt.color(4292411410L), ColorKt.color(4278203296L), ColorKt.color(4294092800L));
                return;
            case "AT":
                drawFlagStripes(scope, ColorKt.color(4293732665L), Color.WHITE, ColorKt.color(4293732665L));
                return;
            case "AZ":
                drawFlagStripes(scope, ColorKt.color(4278236642L), ColorKt.color(4293866304L), ColorKt.color(4283473455L));
                return;
            case "BE":
                drawFlagStripesAlt(scope, ColorKt.color(4279309080L), ColorKt.color(4294826532L), ColorKt.color(4293866304L));
                return;
            case "BG":
                drawFlagStripes(scope, Color.WHITE, ColorKt.color(4278228590L), ColorKt.color(4292224530L));
                return;
            case "CA":
                {
                    // CA: side bands w/4 wide at both edges, a white centre half w/2 wide, then a
                    // circle of radius 0.18h at (w/2, h/2) drawn last so it sits on the white.
                    long red = ColorKt.color(4294901760L);
                    float sideWidth = w * 0.25F;
                    DrawScope.drawRect(scope, red, 0L,
                            (long) Float.floatToRawIntBits(sideWidth) << 32
                            | Float.floatToRawIntBits(h) & 0xffffffffL, 0.0F, 120);
                    long white = Color.WHITE;
                    long centerTopLeft = (long) Float.floatToRawIntBits(sideWidth) << 32
                            | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                    float halfWidth = w * 0.5F;
                    DrawScope.drawRect(scope, white, centerTopLeft,
                            (long) Float.floatToRawIntBits(halfWidth) << 32
                            | Float.floatToRawIntBits(h) & 0xffffffffL, 0.0F, 120);
                    DrawScope.drawRect(scope, ColorKt.color(4294901760L),
                            (long) Float.floatToRawIntBits(w * 0.75F) << 32
                            | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(sideWidth) << 32
                            | Float.floatToRawIntBits(h) & 0xffffffffL, 0.0F, 120);
                    DrawScope.drawCircle(scope, ColorKt.color(4294901760L), h * 0.18F,
                            (long) Float.floatToRawIntBits(halfWidth) << 32
                            | Float.floatToRawIntBits(h * 0.5F) & 0xffffffffL, null, 120);
                    return;
                }
            case "CH":
                {
                    // CH: background fill first, then a vertical bar 0.14w wide from x = 0.43w and
                    // a horizontal bar 0.4w wide from x = 0.3w, overlapping in the middle. On a
                    // 100×100 canvas they span x 43–57, y 20–80 and x 30–70, y 40–60.
                    DrawScope.drawRect(scope, ColorKt.color(4292160286L), 0L, 0L, 0.0F, 126);
                    long white = Color.WHITE;
                    float crossTop = 0.2F * h;
                    DrawScope.drawRect(scope, white,
                            (long) Float.floatToRawIntBits(0.43F * w) << 32
                            | Float.floatToRawIntBits(crossTop) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(w * 0.14F) << 32
                            | Float.floatToRawIntBits(0.6F * h) & 0xffffffffL, 0.0F, 120);
                    DrawScope.drawRect(scope, white,
                            (long) Float.floatToRawIntBits(0.3F * w) << 32
                            | Float.floatToRawIntBits(h * 0.4F) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(w * 0.4F) << 32
                            | Float.floatToRawIntBits(crossTop) & 0xffffffffL, 0.0F, 120);
                    return;
                }
            case "CZ":
                {
                    long white = Color.WHITE;
                    float halfHeight = h * 0.5F;
                    DrawScope.drawRect(scope, white, 0L,
                            (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(halfHeight) & 0xffffffffL, 0.0F, 120);
                    DrawScope.drawRect(scope, ColorKt.color(4292285466L),
                            (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(halfHeight) & 0xffffffffL, 0.0F, 120);
                    // CZ: the triangle runs from the left edge to 0.48w at mid-height and is drawn
                    // after both halves so it covers them.
                    PathBuilder triangle = Paths.create();
                    triangle.moveTo(0.0F, 0.0F);
                    triangle.lineTo(w * 0.48F, halfHeight);
                    triangle.lineTo(0.0F, h);
                    triangle.close();
                    DrawScope.drawPath(scope, triangle, ColorKt.color(4279321982L), null, 60);
                    return;
                }
            case "DE":
                drawFlagStripes(scope, ColorKt.color(4279177495L), ColorKt.color(4292673536L), ColorKt.color(4294954496L));
                return;
            case "DK":
                {
                    // DK, FI, NO and SE share a layout: a full fill, then a vertical bar left of
                    // centre and a horizontal bar across. Here the vertical bar is 0.12w wide at
                    // 0.28w and the horizontal bar 0.16h tall at 0.42h. NO also draws a narrower
                    // inner cross (0.1w and 0.16h) inside its white one.
                    DrawScope.drawRect(scope, ColorKt.color(4291169328L), 0L, 0L, 0.0F, 126);
                    long white = Color.WHITE;
                    DrawScope.drawRect(scope, white,
                            (long) Float.floatToRawIntBits(0.28F * w) << 32
                            | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(0.12F * w) << 32
                            | Float.floatToRawIntBits(h) & 0xffffffffL, 0.0F, 120);
                    DrawScope.drawRect(scope, white,
                            (long) Float.floatToRawIntBits(0.0F) << 32
                            | Float.floatToRawIntBits(0.42F * h) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(h * 0.16F) & 0xffffffffL, 0.0F, 120);
                    return;
                }
            case "EE":
                drawFlagStripes(scope, ColorKt.color(4278219470L), ColorKt.color(4279309080L), Color.WHITE);
                return;
            case "ES":
                {
                    long red = ColorKt.color(4289336603L);
                    // ES: bands of h/4, h/2 and h/4; for h = 80 the band edges fall at 20 and 60.
                    float bandHeight = 0.25F * h;
                    DrawScope.drawRect(scope, red, 0L,
                            (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(bandHeight) & 0xffffffffL, 0.0F, 120);
                    DrawScope.drawRect(scope, ColorKt.color(4294033152L),
                            (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(bandHeight) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(0.5F * h) & 0xffffffffL, 0.0F, 120);
                    DrawScope.drawRect(scope, ColorKt.color(4289336603L),
                            (long) Float.floatToRawIntBits(0.0F) << 32
                            | Float.floatToRawIntBits(h * 0.75F) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(bandHeight) & 0xffffffffL, 0.0F, 120);
                    return;
                }
            case "FI":
                DrawScope.drawRect(scope, ColorKt.color(4294310140L), 0L, 0L, 0.0F, 126);
                DrawScope.drawRect(scope, ColorKt.color(4278203776L),
                        (long) Float.floatToRawIntBits(0.28F * w) << 32
                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(0.15F * w) << 32
                        | Float.floatToRawIntBits(h) & 0xffffffffL, 0.0F, 120);
                DrawScope.drawRect(scope, ColorKt.color(4278203776L),
                        (long) Float.floatToRawIntBits(0.0F) << 32
                        | Float.floatToRawIntBits(0.38F * h) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(w) << 32
                        | Float.floatToRawIntBits(h * 0.24F) & 0xffffffffL, 0.0F, 120);
                return;
            case "FR":
                drawFlagStripesAlt(scope, ColorKt.color(4278199189L), Color.WHITE, ColorKt.color(4293732665L));
                return;
            case "GB":
                {
                    // GB: draw order builds the layers: background, wide diagonals 0.18h thick,
                    // narrow diagonals 0.08h thick, then the wide and narrow straight crosses.
                    // Each later shape covers the earlier ones where they overlap.
                    DrawScope.drawRect(scope, ColorKt.color(4278264169L), 0L, 0L, 0.0F, 126);
                    long white = Color.WHITE;
                    long bottomRight = (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(h) & 0xffffffffL;
                    float wideStroke = h * 0.18F;
                    // The fifth argument is the stroke width; the diagonals run corner to corner,
                    // (0,0)→(w,h) and (0,h)→(w,0).
                    DrawScope.drawLine(scope, white, 0L, bottomRight, wideStroke, 0, 496);
                    DrawScope.drawLine(scope, white,
                            (long) Float.floatToRawIntBits(0.0F) << 32
                            | Float.floatToRawIntBits(h) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(0.0F) & 0xffffffffL, wideStroke, 0, 496);
                    long red = ColorKt.color(4291301422L);
                    long diagonalEnd = (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(h) & 0xffffffffL;
                    float narrowStroke = h * 0.08F;
                    DrawScope.drawLine(scope, red, 0L, diagonalEnd, narrowStroke, 0, 496);
                    DrawScope.drawLine(scope, ColorKt.color(4291301422L),
                            (long) Float.floatToRawIntBits(0.0F) << 32
                            | Float.floatToRawIntBits(h) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(0.0F) & 0xffffffffL, narrowStroke, 0, 496);
                    DrawScope.drawRect(scope, white,
                            (long) Float.floatToRawIntBits(w * 0.42F) << 32
                            | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(w * 0.16F) << 32
                            | Float.floatToRawIntBits(h) & 0xffffffffL, 0.0F, 120);
                    DrawScope.drawRect(scope, white,
                            (long) Float.floatToRawIntBits(0.0F) << 32
                            | Float.floatToRawIntBits(0.36F * h) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(0.28F * h) & 0xffffffffL, 0.0F, 120);
                    DrawScope.drawRect(scope, ColorKt.color(4291301422L),
                            (long) Float.floatToRawIntBits(0.45F * w) << 32
                            | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(0.1F * w) << 32
                            | Float.floatToRawIntBits(h) & 0xffffffffL, 0.0F, 120);
                    DrawScope.drawRect(scope, ColorKt.color(4291301422L),
                            (long) Float.floatToRawIntBits(0.0F) << 32
                            | Float.floatToRawIntBits(0.42F * h) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(h * 0.16F) & 0xffffffffL, 0.0F, 120);
                    return;
                }
            case "HU":
                drawFlagStripes(scope, ColorKt.color(4291635774L), Color.WHITE, ColorKt.color(4282609485L));
                return;
            case "IE":
                drawFlagStripesAlt(scope, ColorKt.color(4279671650L), Color.WHITE, ColorKt.color(4294936638L));
                return;
            case "IT":
                drawFlagStripesAlt(scope, ColorKt.color(4278227526L), Color.WHITE, ColorKt.color(4291701559L));
                return;
            case "JP":
                DrawScope.drawRect(scope, ColorKt.color(4294835710L), 0L, 0L, 0.0F, 126);
                // JP: a disc of radius 0.29h at the centre over a full fill.
                DrawScope.drawCircle(scope, ColorKt.color(4290510893L), h * 0.29F,
                        (long) Float.floatToRawIntBits(w * 0.5F) << 32
                        | Float.floatToRawIntBits(h * 0.5F) & 0xffffffffL, null, 120);
                return;
            case "KR":
                {
                    DrawScope.drawRect(scope, Color.WHITE, 0L, 0L, 0.0F, 126);
                    long red = ColorKt.color(4291636794L);
                    // KR: two discs of equal radius 0.24h centred at 0.46h and 0.54h; the second
                    // is drawn later and covers the lower part of the first.
                    float radius = h * 0.24F;
                    float centerX = w * 0.5F;
                    DrawScope.drawCircle(scope, red, radius,
                            (long) Float.floatToRawIntBits(centerX) << 32
                            | Float.floatToRawIntBits(0.46F * h) & 0xffffffffL, null, 120);
                    DrawScope.drawCircle(scope, ColorKt.color(4278208416L), radius,
                            (long) Float.floatToRawIntBits(centerX) << 32
                            | Float.floatToRawIntBits(h * 0.54F) & 0xffffffffL, null, 120);
                    return;
                }
            case "LT":
                drawFlagStripes(scope, ColorKt.color(4294818067L), ColorKt.color(4278217284L), ColorKt.color(4290848557L));
                return;
            case "LU":
                drawFlagStripes(scope, ColorKt.color(4293732665L), Color.WHITE, ColorKt.color(4278231518L));
                return;
            case "LV":
                // LV: a band 0.2h tall starting at 0.4h, centred vertically over the fill.
                DrawScope.drawRect(scope, ColorKt.color(4288557113L), 0L, 0L, 0.0F, 126);
                DrawScope.drawRect(scope, Color.WHITE,
                        (long) Float.floatToRawIntBits(0.0F) << 32
                        | Float.floatToRawIntBits(0.4F * h) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(w) << 32
                        | Float.floatToRawIntBits(h * 0.2F) & 0xffffffffL, 0.0F, 120);
                return;
            case "MD":
                drawFlagStripesAlt(scope, ColorKt.color(4278201215L), ColorKt.color(4294758678L), ColorKt.color(4291694886L));
                return;
            case "NL":
                drawFlagStripes(scope, ColorKt.color(4289600552L), Color.WHITE, ColorKt.color(4280370827L));
                return;
            case "NO":
                {
                    DrawScope.drawRect(scope, ColorKt.color(4290382895L), 0L, 0L, 0.0F, 126);
                    long white = Color.WHITE;
                    DrawScope.drawRect(scope, white,
                            (long) Float.floatToRawIntBits(0.26F * w) << 32
                            | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(0.18F * w) << 32
                            | Float.floatToRawIntBits(h) & 0xffffffffL, 0.0F, 120);
                    DrawScope.drawRect(scope, white,
                            (long) Float.floatToRawIntBits(0.0F) << 32
                            | Float.floatToRawIntBits(0.36F * h) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(0.28F * h) & 0xffffffffL, 0.0F, 120);
                    DrawScope.drawRect(scope, ColorKt.color(4278198363L),
                            (long) Float.floatToRawIntBits(0.3F * w) << 32
                            | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(0.1F * w) << 32
                            | Float.floatToRawIntBits(h) & 0xffffffffL, 0.0F, 120);
                    DrawScope.drawRect(scope, ColorKt.color(4278198363L),
                            (long) Float.floatToRawIntBits(0.0F) << 32
                            | Float.floatToRawIntBits(0.42F * h) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(h * 0.16F) & 0xffffffffL, 0.0F, 120);
                    return;
                }
            case "PL":
                {
                    long white = Color.WHITE;
                    float halfHeight = h * 0.5F;
                    DrawScope.drawRect(scope, white, 0L,
                            (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(halfHeight) & 0xffffffffL, 0.0F, 120);
                    DrawScope.drawRect(scope, ColorKt.color(4292613180L),
                            (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(halfHeight) & 0xffffffffL, 0.0F, 120);
                    return;
                }
            case "RO":
                drawFlagStripesAlt(scope, ColorKt.color(4278201215L), ColorKt.color(4294758678L), ColorKt.color(4291694886L));
                return;
            case "RU":
                drawFlagStripes(scope, Color.WHITE, ColorKt.color(4278204838L), ColorKt.color(4292160286L));
                return;
            case "SE":
                DrawScope.drawRect(scope, ColorKt.color(4278213529L), 0L, 0L, 0.0F, 126);
                DrawScope.drawRect(scope, ColorKt.color(4294888704L),
                        (long) Float.floatToRawIntBits(0.28F * w) << 32
                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(w * 0.14F) << 32
                        | Float.floatToRawIntBits(h) & 0xffffffffL, 0.0F, 120);
                DrawScope.drawRect(scope, ColorKt.color(4294888704L),
                        (long) Float.floatToRawIntBits(0.0F) << 32
                        | Float.floatToRawIntBits(0.4F * h) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(w) << 32
                        | Float.floatToRawIntBits(h * 0.2F) & 0xffffffffL, 0.0F, 120);
                return;
            case "SG":
                {
                    // SG: a crescent by overdraw. A white disc of 0.17h at (0.25w, 0.25h) is drawn
                    // first, then a disc of 0.14h in the top band's colour shifted right to 0.29w.
                    // This leaves only a white sliver on the left.
                    long red = ColorKt.color(4293866304L);
                    float halfHeight = 0.5F * h;
                    DrawScope.drawRect(scope, red, 0L,
                            (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(halfHeight) & 0xffffffffL, 0.0F, 120);
                    long white = Color.WHITE;
                    DrawScope.drawRect(scope, white,
                            (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(halfHeight) & 0xffffffffL, 0.0F, 120);
                    float moonY = 0.25F * h;
                    DrawScope.drawCircle(scope, white, h * 0.17F,
                            (long) Float.floatToRawIntBits(w * 0.25F) << 32
                            | Float.floatToRawIntBits(moonY) & 0xffffffffL, null, 120);
                    DrawScope.drawCircle(scope, ColorKt.color(4293866304L), h * 0.14F,
                            (long) Float.floatToRawIntBits(w * 0.29F) << 32
                            | Float.floatToRawIntBits(moonY) & 0xffffffffL, null, 120);
                    return;
                }
            case "TR":
                {
                    // TR: another crescent by overdraw. A white disc of 0.25h at 0.42w is drawn
                    // first, then a disc of 0.2h in the fill colour at 0.47w. The star is centred
                    // at 0.63w.
                    DrawScope.drawRect(scope, ColorKt.color(4293069335L), 0L, 0L, 0.0F, 126);
                    long white = Color.WHITE;
                    float halfHeight = 0.5F * h;
                    DrawScope.drawCircle(scope, white, h * 0.25F,
                            (long) Float.floatToRawIntBits(0.42F * w) << 32
                            | Float.floatToRawIntBits(halfHeight) & 0xffffffffL, null, 120);
                    DrawScope.drawCircle(scope, ColorKt.color(4293069335L), h * 0.2F,
                            (long) Float.floatToRawIntBits(0.47F * w) << 32
                            | Float.floatToRawIntBits(halfHeight) & 0xffffffffL, null, 120);
                    long starCenter = (long) Float.floatToRawIntBits(w * 0.63F) << 32
                            | Float.floatToRawIntBits(halfHeight) & 0xffffffffL;
                    float outerRadius = h * 0.11F;
                    // Radius of the star's inner, concave vertices as a fraction of the outer
                    // radius.
                    float innerRadius = 0.39F * outerRadius;
                    PathBuilder star = Paths.create();
                    // Ten vertices alternate outer and inner radius every π/5 (36°), starting at
                    // −π/2, straight above the centre since y grows downward. i = 0 gives (cx, cy
                    // − outerRadius); i = 1 gives an inner vertex 36° clockwise on screen.
                    for (int i = 0; i < 10; i++) {
                        float pointRadius = i % 2 == 0 ? outerRadius : innerRadius;
                        double angle = i * 0.6283185307179586 + -1.5707963267948966;
                        float centerX = Float.intBitsToFloat((int) (starCenter >> 32));
                        double radius = pointRadius;
                        float x = centerX + (float) (Math.cos(angle) * radius);
                        float y = Float.intBitsToFloat((int) (starCenter & 0xffffffffL)) + (float) (Math.sin(angle) * radius);
                        // The first vertex opens the path and the others extend it; close() joins
                        // the last vertex back to the first.
                        if (i == 0) {
                            star.moveTo(x, y);
                        } else {
                            star.lineTo(x, y);
                        }
                    }
                    star.close();
                    DrawScope.drawPath(scope, star, white, null, 60);
                    return;
                }
            case "UA":
                {
                    long blue = ColorKt.color(4278213563L);
                    float halfHeight = h * 0.5F;
                    DrawScope.drawRect(scope, blue, 0L,
                            (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(halfHeight) & 0xffffffffL, 0.0F, 120);
                    DrawScope.drawRect(scope, ColorKt.color(4294956288L),
                            (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(w) << 32
                            | Float.floatToRawIntBits(halfHeight) & 0xffffffffL, 0.0F, 120);
                    return;
                }
            case "US":
                {
                    // US: 13 stripes of h/13, even indices in colour and odd ones white. Each
                    // stripe is drawn 1 px taller than its step so no hairline shows between
                    // neighbours. The canton covers 0.42w by seven stripes; with h = 130 the
                    // stripes are 10 tall and the canton 70.
                    float stripeHeight = h / 13.0F;
                    for (int i = 0; i < 13; i++) {
                        DrawScope.drawRect(scope, i % 2 == 0 ? ColorKt.color(4289864244L) : Color.WHITE,
                                (long) Float.floatToRawIntBits(0.0F) << 32
                                | Float.floatToRawIntBits(i * stripeHeight) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(w) << 32
                                | Float.floatToRawIntBits(1.0F + stripeHeight) & 0xffffffffL, 0.0F, 120);
                    }
                    DrawScope.drawRect(scope, ColorKt.color(4282137454L), 0L,
                            (long) Float.floatToRawIntBits(w * 0.42F) << 32
                            | Float.floatToRawIntBits(stripeHeight * 7.0F) & 0xffffffffL, 0.0F, 120);
                    return;
                }
            default:
                break;
        }
        // Reached by every code without a case above; the gradient brush fills the whole canvas.
        List colors = CollectionSizes.listOf(new Color[]{Color.box(ColorKt.color(4278920517L)), Color.box(ColorKt.color(4279455326L)), Color.box(ColorKt.color(4279181351L))});
        DrawScope.drawBrushRect(scope, new GradientBrush(colors, 0L, 9187343241974906880L), 0L, 0L, 0.0F, null, 126);
    }

    /**
     * Inserts a reorder or in-order barrier into a canvas. From API 29 the public call is used
     * directly. Below that, the non-public Canvas methods are looked up once by reflection and
     * cached in the static fields. Any lookup or invocation failure is swallowed, so on devices
     * lacking the methods the call does nothing.
     */
    public static void insertBarrier(Canvas canvas, boolean inOrder) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            CanvasApi29.setBarrier(canvas, inOrder);
            return;
        }
        if (!barrierMethodsResolved) {
            try {
                if (sdkInt == 28) {
                    // API 28 only: getDeclaredMethod is itself fetched as a Method and invoked on
                    // Canvas.class, rather than called directly as on older levels.
                    Method getMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
                    reorderBarrierMethod = (Method) getMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                    inorderBarrierMethod = (Method) getMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                } else {
                    reorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", new Class[0]);
                    inorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", new Class[0]);
                }
                Method reorder = reorderBarrierMethod;
                if (reorder != null) {
                    // Needed because the methods aren't public; without it invoke throws
                    // IllegalAccessException, which is swallowed below.
                    reorder.setAccessible(true);
                }
                Method inorder = inorderBarrierMethod;
                if (inorder != null) {
                    inorder.setAccessible(true);
                }
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e2) {
            } catch (NoSuchMethodException e3) {
            }
            // Set even after an exception, so a failed lookup is not repeated.
            barrierMethodsResolved = true;
        }
        try {
            // inOrder true invokes the method held in reorderBarrierMethod and returns; false
            // invokes the one in inorderBarrierMethod. A null field skips the call.
            if (inOrder) {
                Method reorder = reorderBarrierMethod;
                if (reorder != null) {
                    reorder.invoke(canvas, new Object[0]);
                }
            }
            if (inOrder) {
                return;
            }
            Method inorder = inorderBarrierMethod;
            if (inorder != null) {
                inorder.invoke(canvas, new Object[0]);
            }
        } catch (IllegalAccessException e4) {
        } catch (InvocationTargetException e5) {
        }
    }

    /**
     * Decodes bytes from toByteArray, or from a Java-serialized layout, into a DataMap. Input
     * above 10240 bytes goes to Requirements.throwIllegalState. A zero-length array returns
     * DataMap.EMPTY, which is also what toByteArray returns on failure. Entries go into a
     * LinkedHashMap in stream order; an IOException or ClassNotFoundException mid-stream is
     * logged, and the entries read before it are still returned.
     */
    public static DataMap fromByteArray(byte[] bytes) {
        if (bytes.length <= 10240) {
            if (bytes.length == 0) {
                return DataMap.EMPTY;
            }
            LinkedHashMap values = new LinkedHashMap<>();
            try {
                ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
                byte[] header = new byte[2];
                // Peeks at two bytes to pick the format; a one-byte input leaves header[1] at 0
                // and takes the data path, where readShort then hits end of stream.
                inputStream.read(header);
                int entryCount = 0;
                // 0xACED starts a Java serialization stream.
                boolean isJavaSerialized = header[0] == -84 && header[1] == -19;
                // ByteArrayInputStream.reset returns to its mark, position 0 here, so the chosen
                // reader sees the header again and checks it itself.
                inputStream.reset();
                if (isJavaSerialized) {
                    ObjectInputStream objectStream = new ObjectInputStream(inputStream);
                    try {
                        // Java-serialized layout: an int count, then that many pairs of UTF key
                        // followed by an object.
                        int size = objectStream.readInt();
                        for (; entryCount < size; entryCount++) {
                            values.put(objectStream.readUTF(), objectStream.readObject());
                        }
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } catch (Throwable th) {
                            // closeFinally closes the stream while keeping error as the primary
                            // exception. The rethrow reaches the outer catches if it is an
                            // IOException or ClassNotFoundException; any other type propagates to
                            // the caller.
                            SharedUtils.closeFinally(objectStream, error);
                            throw th;
                        }
                    }
                    objectStream.close();
                } else {
                    DataInputStream dataStream = new DataInputStream(inputStream);
                    try {
                        // Data layout: a short magic, a short version that must be 1, an int
                        // count, then per entry a tag byte, the value and the key last, mirroring
                        // writeTypedValue.
                        short magicNumber = dataStream.readShort();
                        if (magicNumber == -21521) {
                            short versionNumber = dataStream.readShort();
                            if (versionNumber != 1) {
                                Errors.fail(ProfileTextUtil.concatIntSuffix(versionNumber, "Unsupported version number: "));
                            }
                        } else {
                            Errors.fail(ProfileTextUtil.concatIntSuffix(magicNumber, "Magic number doesn't match: "));
                        }
                        int size = dataStream.readInt();
                        for (; entryCount < size; entryCount++) {
                            // The value is read before its key; swapping these two reads would
                            // misalign every later entry.
                            Serializable value = readTypedValue(dataStream, dataStream.readByte());
                            values.put(dataStream.readUTF(), value);
                        }
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } catch (Throwable th) {
                            SharedUtils.closeFinally(dataStream, error);
                            throw th;
                        }
                    }
                    dataStream.close();
                }
            } catch (IOException e) {
                String tag = WorkLog.TAG;
                Logger.get().error(tag, "Error in Data#fromByteArray: ", e);
            } catch (ClassNotFoundException e) {
                String tag = WorkLog.TAG;
                Logger.get().error(tag, "Error in Data#fromByteArray: ", e);
            }
            return new DataMap(values);
        }
        Requirements.throwIllegalState("Data cannot occupy more than 10240 bytes when serialized");
        return null;
    }

    /**
     * Reads one value chosen by the tag byte. 0 is null; 1–7 are a single Boolean, Byte, Integer,
     * Long, Float, Double or String; 8–14 are boxed arrays of the same types in that order, each
     * prefixed by an int length. Any other tag goes to Requirements.throwIllegalState. The tags
     * must match writeTypedValue's numbering exactly; for example, tag 10 with length 2 reads two
     * ints into an Integer[2].
     */
    public static final Serializable readTypedValue(DataInputStream stream, byte type) throws IOException {
        if (type == 0) {
            return null;
        }
        if (type == 1) {
            return Boolean.valueOf(stream.readBoolean());
        }
        if (type == 2) {
            return Byte.valueOf(stream.readByte());
        }
        if (type == 3) {
            return Integer.valueOf(stream.readInt());
        }
        if (type == 4) {
            return Long.valueOf(stream.readLong());
        }
        if (type == 5) {
            return Float.valueOf(stream.readFloat());
        }
        if (type == 6) {
            return Double.valueOf(stream.readDouble());
        }
        if (type == 7) {
            return stream.readUTF();
        }
        if (type == 8) {
            // The length is taken from the stream as is; a negative one makes the allocation throw
            // NegativeArraySizeException.
            int size = stream.readInt();
            Boolean[] array = new Boolean[size];
            for (int i = 0; i < size; i++) {
                array[i] = Boolean.valueOf(stream.readBoolean());
            }
            return array;
        }
        if (type == 9) {
            int size2 = stream.readInt();
            Byte[] array2 = new Byte[size2];
            for (int i2 = 0; i2 < size2; i2++) {
                array2[i2] = Byte.valueOf(stream.readByte());
            }
            return array2;
        }
        if (type == 10) {
            int size3 = stream.readInt();
            Integer[] array3 = new Integer[size3];
            for (int i3 = 0; i3 < size3; i3++) {
                array3[i3] = Integer.valueOf(stream.readInt());
            }
            return array3;
        }
        if (type == 11) {
            int size4 = stream.readInt();
            Long[] array4 = new Long[size4];
            for (int i4 = 0; i4 < size4; i4++) {
                array4[i4] = Long.valueOf(stream.readLong());
            }
            return array4;
        }
        if (type == 12) {
            int size5 = stream.readInt();
            Float[] array5 = new Float[size5];
            for (int i5 = 0; i5 < size5; i5++) {
                array5[i5] = Float.valueOf(stream.readFloat());
            }
            return array5;
        }
        if (type == 13) {
            int size6 = stream.readInt();
            Double[] array6 = new Double[size6];
            for (int i6 = 0; i6 < size6; i6++) {
                array6[i6] = Double.valueOf(stream.readDouble());
            }
            return array6;
        }
        if (type != 14) {
            Requirements.throwIllegalState(ProfileTextUtil.concatIntSuffix(type, "Unsupported type "));
            return null;
        }
        int size7 = stream.readInt();
        String[] array7 = new String[size7];
        for (int i7 = 0; i7 < size7; i7++) {
            String uTF = stream.readUTF();
            // Null array entries are written as this marker string.
            if (objectsEqual(uTF, "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")) {
                uTF = null;
            }
            array7[i7] = uTF;
        }
        return array7;
    }

    /**
     * Folds the composer's 64-bit compositeKeyHash to an int with Long.hashCode, which XORs the
     * high and low halves. The composables below apply the same fold inline before SET_KEY_HASH.
     */
    public static final int hashOfIdentity(Composer composer) {
        return Long.hashCode(composer.compositeKeyHash);
    }

    public static final long identityValue(Composer composer) {
        return composer.compositeKeyHash;
    }

    /**
     * Lifecycle's viewModelScope: the scope cached on the view model under lifecycle's own key,
     * made on first use (a supervisor job on the main immediate dispatcher). This copy of the
     * library function hands on to it, so that it and the app's other viewModelScope calls share
     * one scope per view model.
     */
    public static final ViewModelScope getViewModelScope(androidx.lifecycle.ViewModel owner) {
        return new ViewModelScope(androidx.lifecycle.ViewModelKt.getViewModelScope(owner));
    }

    /**
     * Three horizontal stripes of h/3 in c1, c2, c3 from top to bottom. Each is drawn 1 px taller
     * than h/3 so float rounding can't leave a gap between neighbours. For h = 90 they start at 0,
     * 30 and 60 and are 31 tall, so the last runs 1 px past the bottom.
     */
    public static final void drawFlagStripes(DrawScope scope, long c1, long c2, long c3) {
        float stripeH = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) / 3.0F;
        float w = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        float overlapH = 1.0F + stripeH;
        DrawScope.drawRect(scope, c1, 0L,
                (long) Float.floatToRawIntBits(w) << 32 | Float.floatToRawIntBits(overlapH) & 0xffffffffL, 0.0F,
                120);
        DrawScope.drawRect(scope, c2, (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(stripeH) & 0xffffffffL,
                (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32))) << 32
                | Float.floatToRawIntBits(overlapH) & 0xffffffffL, 0.0F, 120);
        DrawScope.drawRect(scope, c3, (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(stripeH * 2.0F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.getSize() >> 32))) << 32
                | 0xffffffffL & Float.floatToRawIntBits(overlapH), 0.0F, 120);
    }

    /**
     * Places an Android view at the embedding node's origin in root coordinates. localToRoot(0)
     * maps the node's origin, and the packed x and y floats are rounded to pixels. The view keeps
     * its measured size, so it must already be measured. Example: an origin of (10.4, 20.6) with a
     * 100×50 measurement gives layout(10, 21, 110, 71).
     */
    public static final void layoutWithOffset(MeasuredView view, FocusNode embeddingCoordinator) {
        long offsetInEmbedded = ((Coordinator) embeddingCoordinator.nodeChain.outerCoordinator).localToRoot(0L);
        int l = Math.round(Float.intBitsToFloat((int) (offsetInEmbedded >> 32)));
        int t = Math.round(Float.intBitsToFloat((int) (offsetInEmbedded & 0xffffffffL)));
        view.layout(l, t, view.getMeasuredWidth() + l, view.getMeasuredHeight() + t);
    }

    /**
     * Parses the first length characters of an HTTP-style date into UTC epoch milliseconds.
     * skipSeparators cuts the text into tokens, and each token is tried in a fixed order against
     * the time, day-of-month, month and year patterns. Each field takes only the first token that
     * fits while the field is still unset. Two-digit years are widened, then every field is
     * range-checked through Requirements.throwIllegalArgument.
     */
    public static long parseHttpDate(int length, String input) {
        int timeStartIndex = skipSeparators(input, 0, length, false);
        Matcher matcher = DatePatterns.TIME_PATTERN.matcher(input);
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        while (timeStartIndex < length) {
            // The token ends at the first separator after its start; searching from start + 1
            // keeps every token at least one character long.
            int timeEndIndex = skipSeparators(input, timeStartIndex + 1, length, true);
            // Limits matching to the current token, so matches() needs a pattern to cover the
            // whole token.
            matcher.region(timeStartIndex, timeEndIndex);
            if (hour == -1 && matcher.usePattern(DatePatterns.TIME_PATTERN).matches()) {
                hour = Integer.parseInt(matcher.group(1));
                minute = Integer.parseInt(matcher.group(2));
                second = Integer.parseInt(matcher.group(3));
            } else if (dayOfMonth == -1 && matcher.usePattern(DatePatterns.DAY_OF_MONTH_PATTERN).matches()) {
                dayOfMonth = Integer.parseInt(matcher.group(1));
            } else {
                Pattern monthPattern = DatePatterns.MONTH_PATTERN;
                if (month == -1 && matcher.usePattern(monthPattern).matches()) {
                    String monthName = matcher.group(1).toLowerCase(Locale.US);
                    String pattern = monthPattern.pattern();
                    // Month names sit four characters apart in the pattern.
                    month = StringUtils.indexOf(pattern, monthName, 0, false, 6) / 4;
                } else if (year == -1 && matcher.usePattern(DatePatterns.YEAR_PATTERN).matches()) {
                    year = Integer.parseInt(matcher.group(1));
                }
            }
            timeStartIndex = skipSeparators(input, timeEndIndex + 1, length, false);
        }
        // Two-digit years: 70–99 become 19xx and 0–69 become 20xx, so "94" gives 1994 and "07"
        // gives 2007; four-digit years pass unchanged.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        // Rejects years before 1601, a missing month, a day outside 1–31 and any time field out of
        // range. A date without a time token fails at the hour check, since hour stays −1.
        if (!(year >= 1601)) {
            Requirements.throwIllegalArgument("Failed requirement.");
            return 0L;
        }
        if (!(month != -1)) {
            Requirements.throwIllegalArgument("Failed requirement.");
            return 0L;
        }
        if (!(1 <= dayOfMonth && dayOfMonth < 32)) {
            Requirements.throwIllegalArgument("Failed requirement.");
            return 0L;
        }
        if (!(hour >= 0 && hour < 24)) {
            Requirements.throwIllegalArgument("Failed requirement.");
            return 0L;
        }
        if (!(minute >= 0 && minute < 60)) {
            Requirements.throwIllegalArgument("Failed requirement.");
            return 0L;
        }
        if (!(second >= 0 && second < 60)) {
            Requirements.throwIllegalArgument("Failed requirement.");
            return 0L;
        }
        Calendar calendar = new GregorianCalendar(HttpUtil.UTC);
        // Non-lenient, so an impossible date such as 31 February makes getTimeInMillis throw
        // IllegalArgumentException instead of rolling into March.
        calendar.setLenient(false);
        calendar.set(1, year);
        // Calendar months count from 0, so the parsed month is shifted down by one. The other set
        // calls pass YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND by
        // their constant values.
        calendar.set(2, month - 1);
        calendar.set(5, dayOfMonth);
        calendar.set(11, hour);
        calendar.set(12, minute);
        calendar.set(13, second);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Keeps one ViewHolder per call site, tied to the current Android view; a new holder is made
     * on first composition or when LOCAL_VIEW changes. A second remembered slot holds a
     * ViewHolderRefresher, rebuilt whenever the holder instance changes. It is registered through
     * disposableEffect keyed on the holder.
     */
    public static final ViewHolder rememberViewHolder(Function0 factory, Composer composer, int changed) {
        View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
        boolean viewChanged = composer.changed(view);
        Object remembered = composer.rememberedValue();
        Object empty = Composers.EMPTY;
        if (viewChanged || remembered == empty) {
            remembered = new ViewHolder(view, null, factory);
            composer.updateRememberedValue(remembered);
        }
        ViewHolder viewHolder = (ViewHolder) remembered;
        boolean holderChanged = composer.changedInstance(viewHolder);
        // The two rememberedValue reads take consecutive slots, so they must happen in the same
        // order on every composition.
        Object valueProvider = composer.rememberedValue();
        if (holderChanged || valueProvider == empty) {
            valueProvider = new ViewHolderRefresher(viewHolder, 3);
            composer.updateRememberedValue(valueProvider);
        }
        UiEffects.disposableEffect(viewHolder, (Function1) valueProvider, composer);
        return viewHolder;
    }

    /**
     * Compose's rememberCompositionContext: one composition context per call site, kept in the slot
     * table, with its composition locals refreshed on every pass. This copy of the runtime's
     * buildContext hands on to the real composer's, whose context type is internal.
     */
    public static final androidx.compose.runtime.CompositionContext rememberWorkerCache(Composer composer) {
        return composer.buildContext();
    }

    /**
     * Drops every frame up to and including the last one whose class is name, so the trace starts
     * at the first frame after it. With no match, iMax stays −1 and the whole trace is kept.
     * Example: frames [AppUtils, AppUtils, Caller, Main] with name AppUtils leave [Caller, Main].
     */
    public static void trimStackTrace(RuntimeException runtimeException, String name) {
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int iMax = -1;
        for (int i = 0; i < length; i++) {
            if (name.equals(stackTrace[i].getClassName())) {
                iMax = i;
            }
        }
        runtimeException.setStackTrace(Arrays.copyOfRange(stackTrace, iMax + 1, length));
    }

    /**
     * Maps a code in any case to a bundled flag drawable, or null when none exists. It switches on
     * String.hashCode of the upper-cased code, for example "DE" hashes to 68 × 31 + 69 = 2177. It
     * then confirms with equals, so a different string that shares a hash still gets null.
     */
    public static final Integer flagResourceFor(String isoCode) {
        String US = isoCode.toUpperCase(Locale.US);
        final int i = US.hashCode();
        if (i != 2177) {
            if (i != 2252) {
                if (i != 2267) {
                    if (i != 2494) {
                        if (i != 2642) {
                            if (i == 2718 && US.equals("US")) {
                                return Integer.valueOf(com.quietstorm.ng.R.drawable.np_flag_us);
                            }
                            return null;
                        }
                        if (US.equals("SE")) {
                            return Integer.valueOf(com.quietstorm.ng.R.drawable.np_flag_se);
                        }
                        return null;
                    }
                    if (US.equals("NL")) {
                        return Integer.valueOf(com.quietstorm.ng.R.drawable.np_flag_nl);
                    }
                    return null;
                }
                if (US.equals("GB")) {
                    return Integer.valueOf(com.quietstorm.ng.R.drawable.np_flag_gb);
                }
                return null;
            }
            if (US.equals("FR")) {
                return Integer.valueOf(com.quietstorm.ng.R.drawable.np_flag_fr);
            }
            return null;
        }
        if (US.equals("DE")) {
            return Integer.valueOf(com.quietstorm.ng.R.drawable.np_flag_de);
        }
        return null;
    }

    /**
     * Adds press handling, plus the cursor modifier built from flagModifierFactory when showCursor
     * is set, only when canUse and StylusSupport.isSupported both hold; otherwise the modifier is
     * returned unchanged. The cursor goes before press in the chain.
     */
    public static final Modifier applyFlagModifier(Modifier modifier, boolean canUse, boolean showCursor, Function0 onTap) {
        Modifier modifierThen = modifier;
        if (canUse && StylusSupport.isSupported) {
            if (showCursor) {
                modifierThen = modifierThen.then(new FlagCursorModifier(flagModifierFactory));
            }
            modifierThen = modifierThen.then(new FlagPressModifier(onTap));
        }
        return modifierThen;
    }

    /**
     * True only when the manufacturer or brand equals the tested name, ignoring case, and the
     * upper-cased model is an exact member of ExtraSupportedSurfaceCombinationsQuirk.c.
     */
    public static boolean isGoogleDevice() {
        if (Build.MANUFACTURER.equalsIgnoreCase("Google") || Build.BRAND.equalsIgnoreCase("Google")) {
            String model = Build.MODEL.toUpperCase(Locale.ROOT);
            return ExtraSupportedSurfaceCombinationsQuirk.c.contains(model);
        }
        return false;
    }

    /**
     * Unlike the check above, any entry of d that occurs anywhere inside the upper-cased model
     * counts, so a model with extra prefix or suffix characters still matches.
     */
    public static boolean isSamsungDevice() {
        if (Build.MANUFACTURER.equalsIgnoreCase("Samsung") || Build.BRAND.equalsIgnoreCase("Samsung")) {
            String model = Build.MODEL.toUpperCase(Locale.ROOT);
            for (String s : (Set<String>) ExtraSupportedSurfaceCombinationsQuirk.d) {
                if (StringUtils.contains(model, s, false)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Builds "lateinit property <name> has not been initialized" and strips this class's frames
     * from the trace so it starts at the accessing code, then throws.
     */
    public static void throwUninitialized(String propertyName) {
        String message = ProfileTextUtil.concatThreeStrings("lateinit property ", propertyName, " has not been initialized");
        UninitializedPropertyException exception = new UninitializedPropertyException(message, 0);
        trimStackTrace(exception, AppUtils.class.getName());
        throw exception;
    }

    /**
     * Encodes data as a short magic of −21521, a short version of 1, an int entry count, then one
     * writeTypedValue record per entry in the HashMap's iteration order. Breaking the size limit
     * throws IllegalStateException out of this method, since only IOException is caught. An
     * IOException is logged and yields an empty array, which fromByteArray reads back as
     * DataMap.EMPTY.
     */
    public static byte[] toByteArray(DataMap data) {
        HashMap valueMap = data.values;
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        DataOutputStream dataStream = new DataOutputStream(byteStream);
        try {
            byte[] bytes;
            try {
                dataStream.writeShort(-21521);
                dataStream.writeShort(1);
                // The count is written up front; fromByteArray loops exactly this many entries.
                dataStream.writeInt(valueMap.size());
                for (Map.Entry entry : (Set<Map.Entry>) valueMap.entrySet()) {
                    writeTypedValue(dataStream, (String) entry.getKey(), entry.getValue());
                }
                dataStream.flush();
                // Checked on the full encoded size after flush, against the same 10240-byte limit
                // fromByteArray enforces, so any output that passes can be read back.
                if (dataStream.size() > 10240) {
                    throw new IllegalStateException("Data cannot occupy more than 10240 bytes when serialized");
                }
                bytes = byteStream.toByteArray();
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    SharedUtils.closeFinally(dataStream, th);
                    throw th2;
                }
            }
            dataStream.close();
            return bytes;
        } catch (IOException e) {
            String tag = WorkLog.TAG;
            Logger.get().error(tag, "Error in Data#toByteArray: ", e);
            return new byte[0];
        }
    }

    /**
     * Writes one entry as tag byte, value, then key, the order readTypedValue and fromByteArray
     * expect. Arrays are matched on their exact class, so an Object[] holding Integers goes to
     * Failures.illegalArgument rather than being written as tag 10. Null or mistyped array
     * elements are written as false, 0 or 0.0, so a Boolean[] of {true, null} reads back as {true,
     * false}.
     */
    public static final void writeTypedValue(DataOutputStream stream, String key, Object value) throws IOException {
        if (value == null) {
            stream.writeByte(0);
        } else if (value instanceof Boolean) {
            stream.writeByte(1);
            stream.writeBoolean(((Boolean) value).booleanValue());
        } else if (value instanceof Byte) {
            stream.writeByte(2);
            stream.writeByte(((Number) value).byteValue());
        } else if (value instanceof Integer) {
            stream.writeByte(3);
            stream.writeInt(((Number) value).intValue());
        } else if (value instanceof Long) {
            stream.writeByte(4);
            stream.writeLong(((Number) value).longValue());
        } else if (value instanceof Float) {
            stream.writeByte(5);
            stream.writeFloat(((Number) value).floatValue());
        } else if (value instanceof Double) {
            stream.writeByte(6);
            stream.writeDouble(((Number) value).doubleValue());
        } else if (value instanceof String) {
            stream.writeByte(7);
            stream.writeUTF((String) value);
        } else {
            if (!(value instanceof Object[])) {
                Failures.illegalArgument(Reflection.getKotlinClass(value.getClass()).getQualifiedName(), "Unsupported value type ");
                return;
            }
            Object[] array = (Object[]) value;
            KClassRef kClass = Reflection.getKotlinClass(array.getClass());
            int type;
            if (kClass.equals(Reflection.getKotlinClass(Boolean[].class))) {
                type = 8;
            } else if (kClass.equals(Reflection.getKotlinClass(Byte[].class))) {
                type = 9;
            } else if (kClass.equals(Reflection.getKotlinClass(Integer[].class))) {
                type = 10;
            } else if (kClass.equals(Reflection.getKotlinClass(Long[].class))) {
                type = 11;
            } else if (kClass.equals(Reflection.getKotlinClass(Float[].class))) {
                type = 12;
            } else if (kClass.equals(Reflection.getKotlinClass(Double[].class))) {
                type = 13;
            } else {
                if (!kClass.equals(Reflection.getKotlinClass(String[].class))) {
                    Failures.illegalArgument(Reflection.getKotlinClass(array.getClass()).getSimpleName(), "Unsupported value type ");
                    return;
                }
                type = 14;
            }
            stream.writeByte(type);
            // The length goes before the elements; readTypedValue sizes its array from it.
            stream.writeInt(array.length);
            for (Object o : array) {
                if (type == 8) {
                    Boolean item = o instanceof Boolean ? (Boolean) o : null;
                    stream.writeBoolean(item != null ? item.booleanValue() : false);
                } else if (type == 9) {
                    Byte item = o instanceof Byte ? (Byte) o : null;
                    stream.writeByte(item != null ? (int) item.byteValue() : 0);
                } else if (type == 10) {
                    Integer item = o instanceof Integer ? (Integer) o : null;
                    stream.writeInt(item != null ? item.intValue() : 0);
                } else if (type == 11) {
                    Long item = o instanceof Long ? (Long) o : null;
                    stream.writeLong(item != null ? item.longValue() : 0L);
                } else if (type == 12) {
                    Float item = o instanceof Float ? (Float) o : null;
                    stream.writeFloat(item != null ? item.floatValue() : 0.0F);
                } else if (type == 13) {
                    Double item = o instanceof Double ? (Double) o : null;
                    stream.writeDouble(item != null ? item.doubleValue() : 0.0);
                } else if (type == 14) {
                    String it2 = o instanceof String ? (String) o : null;
                    if (it2 == null) {
                        // readTypedValue maps any entry equal to this marker back to null.
                        it2 = "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d";
                    }
                    stream.writeUTF(it2);
                }
            }
        }
        stream.writeUTF(key);
    }

    /**
     * Builds a Camera2 request map from generic options. Only options whose token is a
     * CaptureRequest.Key and whose value is non-null are copied, keyed by that Key, in the
     * options' iteration order. toCaptureOption creates options of this shape.
     */
    public static final LinkedHashMap toCaptureRequestMap(CaptureParams captureParams) {
        LinkedHashMap requestMap = new LinkedHashMap<>();
        for (CaptureOption option : (Set<CaptureOption>) captureParams.getKeys()) {
            Object token = option.token;
            CaptureRequest.Key captureRequestKey;
            if (token instanceof CaptureRequest.Key) {
                captureRequestKey = (CaptureRequest.Key) token;
            } else {
                captureRequestKey = null;
            }
            if (captureRequestKey == null) {
                continue;
            }
            Object value = captureParams.get(option);
            if (value == null) {
                continue;
            }
            requestMap.put(captureRequestKey, value);
        }
        return requestMap;
    }

    /**
     * Formats with one decimal place, since precision is max(1, 0) = 1. The value is scaled by 10,
     * truncated toward zero, and raised by one when the dropped fraction is at least 0.5: 2.46 →
     * 24.6 → 25 → "2.5". For negatives the fraction is negative, so −2.46 gives "-2.4". Magnitudes
     * above about 2.1e8 saturate in the int cast. NaN and infinities are handled first, because
     * the cast can't hold them.
     */
    public static final String formatFloat(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            if (value < 0.0F) {
                return "-Infinity";
            }
            return "Infinity";
        }
        int precision = Math.max(1, 0);
        float multiplier = (float) Math.pow(10.0, precision);
        float scaledValue = value * multiplier;
        int intPart = (int) scaledValue;
        float roundedValue = (scaledValue - intPart >= 0.5F ? intPart + 1 : intPart) / multiplier;
        if (precision > 0) {
            return String.valueOf(roundedValue);
        }
        return String.valueOf((int) roundedValue);
    }

    /**
     * Fills an EditorInfo from the field's options: IME action, hint locales, input type with
     * multi-line, capitalization and autocorrect flags, the initial selection and text, and the
     * stylus handwriting opt-in. An unknown action or keyboard value goes to
     * Requirements.throwIllegalState and returns before the remaining fields are set.
     */
    public static final void configureEditorInfo(EditorInfo info, CharSequence text, long selection, TextFieldConfig imeOptions) {
        int imeAction = imeOptions.imeAction;
        int keyboardType = imeOptions.keyboardType;
        boolean singleLine = imeOptions.singleLine;
        int actionOptions;
        // Maps the action onto EditorInfo constants. 1 becomes IME_ACTION_DONE (6) for single-line
        // fields and IME_ACTION_UNSPECIFIED (0) otherwise. Inputs 0, 2, 6, 5, 3, 4 and 7 become
        // NONE (1), GO (2), NEXT (5), PREVIOUS (7), SEARCH (3), SEND (4) and DONE (6).
        if (imeAction == 1) {
            if (!singleLine) {
                actionOptions = 0;
            } else {
                actionOptions = 6;
            }
        } else if (imeAction == 0) {
            actionOptions = 1;
        } else if (imeAction == 2) {
            actionOptions = 2;
        } else if (imeAction == 6) {
            actionOptions = 5;
        } else if (imeAction == 5) {
            actionOptions = 7;
        } else if (imeAction == 3) {
            actionOptions = 3;
        } else if (imeAction == 4) {
            actionOptions = 4;
        } else {
            if (imeAction != 7) {
                Requirements.throwIllegalState("invalid ImeAction");
                return;
            }
            actionOptions = 6;
        }
        info.imeOptions = actionOptions;
        LocaleLike hintList = imeOptions.hintLocales;
        // An empty locale list clears hintLocales; otherwise the locales are copied in order into
        // a platform LocaleList.
        if (objectsEqual(hintList, LocaleLike.EMPTY)) {
            info.hintLocales = null;
        } else {
            ArrayList localeList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(hintList, 10));
            for (LocaleItem item : (List<LocaleItem>) hintList.localeList) {
                localeList.add(item.locale);
            }
            Locale[] locales = (Locale[]) localeList.toArray(new Locale[0]);
            Locale[] localesCopy = Arrays.copyOf(locales, locales.length);
            info.hintLocales = new LocaleList(localesCopy);
        }
        int inputType;
        // Keyboard mapping to InputType: 1 and 2 give TYPE_CLASS_TEXT, and 2 also sets
        // IME_FLAG_FORCE_ASCII. The rest are 3 number, 4 phone, 5 text URI (17), 6 text email
        // (33), 7 text password (129), 8 number password (18) and 9 number with the decimal flag
        // (8194).
        if (keyboardType != 1) {
            if (keyboardType != 2) {
                if (keyboardType == 3) {
                    inputType = 2;
                } else if (keyboardType == 4) {
                    inputType = 3;
                } else if (keyboardType == 5) {
                    inputType = 17;
                } else if (keyboardType == 6) {
                    inputType = 33;
                } else if (keyboardType == 7) {
                    inputType = 129;
                } else if (keyboardType == 8) {
                    inputType = 18;
                } else {
                    if (keyboardType != 9) {
                        Requirements.throwIllegalState("Invalid Keyboard Type");
                        return;
                    }
                    inputType = 8194;
                }
            } else {
                info.imeOptions |= 0x80000000;
                inputType = 1;
            }
        } else {
            inputType = 1;
        }
        info.inputType = inputType;
        // Tests bit 0 for the text class, which also holds for the phone class (3). Multi-line
        // adds TYPE_TEXT_FLAG_MULTI_LINE, and with action 1 also IME_FLAG_NO_ENTER_ACTION, so the
        // IME doesn't replace Enter with an action.
        if (!singleLine && (inputType & 1) == 1) {
            inputType |= 0x20000;
            info.inputType = inputType;
            if (imeOptions.imeAction == 1) {
                info.imeOptions |= 0x40000000;
            }
        }
        // Capitalization adds CAP_CHARACTERS (0x1000), CAP_WORDS (0x2000) or CAP_SENTENCES
        // (0x4000). Autocorrect adds AUTO_CORRECT (0x8000) to the local copy, which already holds
        // the earlier flags.
        if ((inputType & 1) == 1) {
            int capitalization = imeOptions.capitalization;
            if (capitalization == 1) {
                inputType |= 0x1000;
                info.inputType = inputType;
            } else if (capitalization == 2) {
                inputType |= 0x2000;
                info.inputType = inputType;
            } else if (capitalization == 3) {
                inputType |= 0x4000;
                info.inputType = inputType;
            }
            if (imeOptions.autoCorrect) {
                info.inputType = 0x8000 | inputType;
            }
        }
        int zeroRange = TextRange.ZERO;
        // The selection packs start in the high and end in the low 32 bits; for example,
        // 0x0000000300000007 gives start 3 and end 7.
        info.initialSelStart = (int) (selection >> 32);
        info.initialSelEnd = (int) (selection & 0xffffffffL);
        EditorInfoText.setInitialText(info, text);
        // IME_FLAG_NO_FULLSCREEN is added for every field that gets this far.
        info.imeOptions |= 0x2000000;
        // Handwriting is enabled unless the keyboard is one of the password types (7 or 8). Both
        // branches write the compat extras flag, creating the Bundle if it is absent; API 35 and
        // later also get the platform setter.
        if (StylusSupport.isSupported && keyboardType != 7 && keyboardType != 8) {
            if (Build.VERSION.SDK_INT >= 35) {
                EditorInfoApi35.setStylusHandwritingEnabled(info, true);
            }
            Bundle bundle = info.extras;
            if (bundle == null) {
                bundle = new Bundle();
                info.extras = bundle;
            }
            bundle.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", true);
            StylusEditorInfo.configure(info);
            return;
        }
        if (Build.VERSION.SDK_INT >= 35) {
            EditorInfoApi35.setStylusHandwritingEnabled(info, false);
        }
        Bundle bundle2 = info.extras;
        if (bundle2 == null) {
            bundle2 = new Bundle();
            info.extras = bundle2;
        }
        bundle2.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", false);
    }

    /**
     * Vertical counterpart of drawFlagStripes: stripes of w/3 from left to right, each 1 px wider
     * than its step to hide seams; for w = 90 they start at x 0, 30 and 60.
     */
    public static final void drawFlagStripesAlt(DrawScope scope, long c1, long c2, long c3) {
        float stripeW = Float.intBitsToFloat((int) (scope.getSize() >> 32)) / 3.0F;
        float overlapW = 1.0F + stripeW;
        float h = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
        DrawScope.drawRect(scope, c1, 0L,
                (long) Float.floatToRawIntBits(overlapW) << 32 | Float.floatToRawIntBits(h) & 0xffffffffL, 0.0F,
                120);
        long middleTopLeft = (long) Float.floatToRawIntBits(stripeW) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        float middleH = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
        DrawScope.drawRect(scope, c2, middleTopLeft,
                (long) Float.floatToRawIntBits(overlapW) << 32 | Float.floatToRawIntBits(middleH) & 0xffffffffL, 0.0F,
                120);
        long rightTopLeft = (long) Float.floatToRawIntBits(stripeW * 2.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        float rightH = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
        DrawScope.drawRect(scope, c3, rightTopLeft,
                (long) Float.floatToRawIntBits(overlapW) << 32 | Float.floatToRawIntBits(rightH) & 0xffffffffL, 0.0F,
                120);
    }

    /** Compose's BorderStroke(width dp, SolidColor(color)). */
    public static final androidx.compose.foundation.BorderStroke createFloatColor(float value, long color) {
        return HomeWidgets.border(value, color);
    }

    /**
     * Confirmation dialog with a title, a confirm button (text and icon) and a cancel button, on
     * the palette's surface-container colour. Two focus targets are remembered for the buttons. A
     * launched effect keyed on the cancel text receives both targets and the text.
     */
    public static final void composeActionButton(int changed, String title, String confirmText, String dismissText, Function0 onConfirm, Function0 onDismiss, Function2 confirmIcon, Composer composer) {
        composer.startRestartGroup(-2087422372);
        // Each argument owns a three-bit slot starting at bit 1 of changed, with slot i at bits
        // 3i+1 to 3i+3. In slot 0's position, 2 means the same as last time, 4 different, 6 static
        // and 0 unknown, which triggers a comparison. Bit 0 forces execution. Here slot 0 is set
        // static, and slot 3 (the dismiss text) is set to same (0x400) without a comparison.
        int dirty = changed | 6;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(confirmText) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= 0x400;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(confirmIcon) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 1048576 : 524288;
        }
        String cancelText;
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            composer.startDefaults();
            int dirtyFlags;
            // Bit 0 with valid defaults marks a restart, which reuses the passed dismissText.
            // ActionDialogRestart passes back the previous cancelText there; on any other pass the
            // cancel label comes from resources.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // 0x1c00 clears slot 3's bits, the dismiss-text slot, once its value has been
                // resolved.
                dirtyFlags = dirty & ~0x1c00;
                cancelText = dismissText;
            } else {
                cancelText = ResourceLoaders.stringResource(com.quietstorm.ng.R.string.action_cancel, composer);
                dirtyFlags = dirty & ~0x1c00;
            }
            composer.endDefaults();
            // Two unkeyed FocusTargets, created on first composition and kept after; the first
            // goes to the confirm button and the second to the cancel button.
            Object remembered = composer.rememberedValue();
            Object empty = Composers.EMPTY;
            if (remembered == empty) {
                remembered = new FocusTarget();
                composer.updateRememberedValue(remembered);
            }
            FocusTarget confirmFocus = (FocusTarget) remembered;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = new FocusTarget();
                composer.updateRememberedValue(remembered2);
            }
            FocusTarget dismissFocus = (FocusTarget) remembered2;
            boolean cancelChanged = composer.changed(cancelText);
            Object effect = composer.rememberedValue();
            if (cancelChanged || effect == empty) {
                FocusEffect focusEffect = new FocusEffect(cancelText, dismissFocus, confirmFocus, null, 1);
                composer.updateRememberedValue(focusEffect);
                effect = focusEffect;
            }
            UiEffects.launchedEffect(cancelText, (Function2) effect, composer);
            composer.startReplaceGroup(432257809);
            composer.endGroup(false);
            Content dismissButton;
            // Each branch opens its own replace-group key, so switching between having a cancel
            // button and not replaces the group instead of reusing its slots.
            if (cancelText == null) {
                composer.startReplaceGroup(432762458);
                composer.endGroup(false);
                dismissButton = null;
            } else {
                composer.startReplaceGroup(432762459);
                dismissButton = UiKit.rememberComposableLambda(-1712685538, new ContentBlock(onDismiss, dismissFocus, cancelText), composer);
                composer.endGroup(false);
            }
            long containerColor = ((Palette) composer.consume(PaletteLocals.LOCAL_PALETTE)).surfaceContainer;
            // dirtyFlags >> 18 & 0xe moves slot 6 (onDismiss) into slot 0, matching alertDialog's
            // first argument.
            Dialogs.alertDialog(onDismiss, UiKit.rememberComposableLambda(-60765020, new ConfirmButtonContent(onConfirm, onDismiss, confirmFocus, confirmIcon, confirmText), composer), null, dismissButton, null,
                    UiKit.rememberComposableLambda(721223081, new TextContent(title, 2), composer), null, containerColor, 0L, 0L, 0L, null, composer, dirtyFlags >> 18 & 0xe | 0x180030,
                    16020);
        } else {
            composer.skipToGroupEnd();
            cancelText = dismissText;
        }
        // endRestartGroup returns an updater only when this group can be recomposed on its own.
        // The stored block gets every argument and the original changed word, with the resolved
        // cancel text in place of dismissText.
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new ActionDialogRestart(title, confirmText, cancelText, confirmIcon, onConfirm, onDismiss, changed);
        }
    }

    /**
     * Circular badge for a country, emitted as one box layout node. The modifier is sized to
     * countrySize, shaped with Shapes.CIRCLE, and given a 1.5 border in borderColor at 0.85 alpha
     * plus a background. The badge holds the bundled flag image, or, when flagResourceFor finds
     * none, a canvas drawn by CountryCodeDrawer for the upper-cased code.
     */
    public static final void composeCountryLabel(String countryCode, float countrySize, long borderColor, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-491940065);
        // countryCode fills slot 0 and borderColor slot 2; slot 3, the modifier, is set static
        // (0xc00) without a comparison, and slot 1, countrySize, keeps the caller's bits.
        int dirty = changed | (composer.changed(countryCode) ? 4 : 2) | (composer.changedLong(borderColor) ? 256 : 128) | 0xc00;
        Modifier labelModifier;
        // The mask 0x493 checks bit 0 and slots 0–3; 1170 (0x492) means all four are same or
        // static with no force bit, so the body is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            // On a restart with valid defaults the passed modifier is kept; otherwise
            // EmptyModifier is used.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                labelModifier = modifier;
            } else {
                labelModifier = EmptyModifier.INSTANCE;
            }
            composer.endDefaults();
            String code = countryCode.toUpperCase(Locale.US);
            Modifier sized = Sizing.size(labelModifier, countrySize);
            RoundedShape circle = Shapes.CIRCLE;
            Modifier decorated = Backgrounds.background(UiKit.border(applyShape(sized, circle), 1.5F, Color.withAlpha(0.85F, borderColor), circle), ColorKt.color(4278850088L), BasicShapes.RECTANGLE);
            MeasurePolicy measurePolicy = Boxes.measurePolicy(Alignments.CENTER, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, decorated);
            NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            // Node emission used by each layout here: startReusableNode, then createNode while
            // inserting or useNode to take the existing node. The setters for measure policy,
            // composition locals, key hash, the reuse check and the materialized modifier follow,
            // then the children, then endGroup(true) to close the node. Each opened node needs its
            // own closing endGroup(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(measurePolicy, NodeSetters.SET_MEASURE_POLICY, composer);
            Updaters.set(locals, NodeSetters.SET_LOCALS, composer);
            Updaters.set(hashCode, NodeSetters.SET_KEY_HASH, composer);
            Updaters.apply(composer, NodeSetters.CHECK_REUSE);
            Updaters.set(materialized, NodeSetters.SET_MODIFIER, composer);
            // Each path opens its own replace-group key, so a change between image and drawn
            // fallback doesn't reuse the other path's slots.
            Integer flagResource = flagResourceFor(code);
            if (flagResource != null) {
                composer.startReplaceGroup(25052655);
                Widgets.image(ResourceLoaders.painterResource(flagResource, composer, 0), code, Sizing.FILL_MAX_SIZE, null, ContentScales.CROP, 0.0F, null, composer, 24968, 104);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(25292657);
                bg1 fill = Sizing.FILL_MAX_SIZE;
                boolean codeChanged = composer.changed(code);
                Object drawBlock = composer.rememberedValue();
                // The draw block is rebuilt only when the code changes, so the canvas isn't handed
                // a new lambda on every pass.
                if (codeChanged || drawBlock == Composers.EMPTY) {
                    drawBlock = new CountryCodeDrawer(code, 0);
                    composer.updateRememberedValue(drawBlock);
                }
                UiKit.canvas(fill, (Function1) drawBlock, composer, 6);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            labelModifier = modifier;
        }
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new CountryLabelRestart(countryCode, countrySize, borderColor, labelModifier, changed);
        }
    }

    /**
     * Delete confirmation: forwards to composeActionButton with the label as title, the resource
     * delete text as confirm text, the delete icon, and a null dismiss text that the callee
     * replaces with the cancel label.
     */
    public static final void application(String label, Function0 onDeletedPressed, Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-1256529329);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDeletedPressed) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            String deleteText = ResourceLoaders.stringResource(com.quietstorm.ng.R.string.action_delete, composer);
            Content deleteIcon = UiEffects.DELETE_ICON;
            // Remaps slots for the callee. dirty << 3 & 0x70 moves slot 0 (label) to slot 1
            // (title), and dirty << 12 moves slots 1 and 2 four slots up to 5 (onConfirm) and 6
            // (onDismiss) via 0x70000 and 0x380000. 0x6000 sets the icon's slot 4 static, so the
            // callee skips comparing it.
            int shifted = dirty << 12;
            composeActionButton(shifted & 0x380000 | (dirty << 3 & 0x70 | 0x6000 | 0x70000 & shifted), label, deleteText, null, onDeletedPressed, onDismiss, deleteIcon, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new DeleteDialogRestart(label, onDeletedPressed, onDismiss, changed, 7);
        }
    }

    /**
     * Forwards to flowRowLayout with visible overflow. The alignment, maxItemsInRow and maxLines
     * arguments are not passed on; the layout fixes centre-vertical alignment and no cap. 0x36c00
     * sets slots 3 to 5 static without comparing them.
     */
    public static final void flowRow(Modifier modifier, HorizontalArrangement horizontalArrangement, VerticalArrangement verticalArrangement, VerticalAlignment alignment, int maxItemsInRow, int maxLines, Content content, Composer composer, int changed) {
        composer.startRestartGroup(-1303174015);
        int dirty = changed | 0x36c00;
        VerticalAlignment usedAlignment;
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            usedAlignment = Alignments.CENTER_VERTICALLY;
            flowRowLayout(modifier, horizontalArrangement, verticalArrangement, LayoutPolicy.VISIBLE_OVERFLOW, content, composer, 14380470);
            // Overwritten after the call, so the restart block records the unlimited values the
            // layout actually used.
            maxItemsInRow = Integer.MAX_VALUE;
            maxLines = Integer.MAX_VALUE;
        } else {
            composer.skipToGroupEnd();
            usedAlignment = alignment;
        }
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new FlowRowRestart(modifier, horizontalArrangement, verticalArrangement, usedAlignment, maxItemsInRow, maxLines, content, changed);
        }
    }

    /**
     * Emits a flow-row layout node whose measure policy is remembered and rebuilt only when the
     * arrangements, alignment, the two limits or the overflow state change. The content goes
     * through a remembered one-item list, wrapped as combined content and run inside the node.
     * Alignment and both limits are fixed locally, so their changed checks compare constants.
     */
    public static final void flowRowLayout(Modifier modifier, HorizontalArrangement horizontalArrangement, VerticalArrangement verticalArrangement, LayoutPolicy overflow, Content content, Composer composer, int changed) {
        VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
        composer.startRestartGroup(-1956591841);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(horizontalArrangement) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(verticalArrangement) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(alignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInt(Integer.MAX_VALUE) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInt(Integer.MAX_VALUE) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(overflow) ? 1048576 : 524288;
        }
        int dirtyFlags = (changed & 0xc00000) == 0 ? dirty | (composer.changedInstance(content) ? 8388608 : 4194304) : dirty;
        if (composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 0x492493) != 4793490)) {
            int overflowBits = dirtyFlags & 0x380000;
            // 0x380000 is slot 6, overflow; 1048576 (4 in that slot) means it changed, which
            // forces a new OverflowState.
            boolean overflowChanged = overflowBits == 1048576;
            Object remembered = composer.rememberedValue();
            Object empty = Composers.EMPTY;
            if (overflowChanged || remembered == empty) {
                remembered = new OverflowState();
                composer.updateRememberedValue(remembered);
            }
            OverflowState overflowState = (OverflowState) remembered;
            int shifted = dirtyFlags >> 3;
            // shifted moves slot 1 to slot 0's position. For each slot, (bits ^ 6) > 4 holds only
            // for 0 (unknown), which then calls composer.changed: 0 ^ 6 = 6 > 4, but same gives 2
            // ^ 6 = 4. A slot equal to 4 (different) counts as changed without a call. The terms
            // are joined with | so an earlier true term doesn't skip a later call.
            boolean arrangementsChanged = ((shifted & 0xe ^ 6) > 4 && composer.changed(horizontalArrangement) || (shifted & 6) == 4)
                    | ((shifted & 0x70 ^ 0x30) > 32 && composer.changed(verticalArrangement) || (shifted & 0x30) == 32);
            boolean policyChanged = ((shifted & 0x380 ^ 0x180) > 256 && composer.changed(alignment) || (shifted & 0x180) == 256) | arrangementsChanged
                    | ((shifted & 0x1c00 ^ 0xc00) > 2048 && composer.changedInt(Integer.MAX_VALUE) || (shifted & 0xc00) == 2048)
                    | ((0xe000 & shifted ^ 0x6000) > 16384 && composer.changedInt(Integer.MAX_VALUE) || (shifted & 0x6000) == 16384) | composer.changed(overflowState);
            Object rememberedPolicy = composer.rememberedValue();
            if (policyChanged || rememberedPolicy == empty) {
                float horizontalSpacing = horizontalArrangement.spacing();
                LineState lineState = new LineState();
                float verticalSpacing = verticalArrangement.spacing();
                FlowMeasurePolicy createdPolicy = new FlowMeasurePolicy(horizontalArrangement, verticalArrangement, horizontalSpacing, lineState, verticalSpacing, overflowState);
                composer.updateRememberedValue(createdPolicy);
                rememberedPolicy = createdPolicy;
            }
            FlowMeasurePolicy flowPolicy = (FlowMeasurePolicy) rememberedPolicy;
            // The contents are rebuilt when overflow changed (slot 6), when content changed (slot
            // 7, 0x1c00000 equal to 8388608), or when slot 5 reports 4.
            int contentChanged = (overflowBits == 1048576 ? 1 : 0) | ((dirtyFlags & 0x1c00000) == 8388608 ? 1 : 0)
                    | ((dirtyFlags & 0x70000) == 131072 ? 1 : 0);
            Object rememberedContents = composer.rememberedValue();
            if (contentChanged != 0 || rememberedContents == empty) {
                ArrayList list = new ArrayList<>();
                rememberedContents = list;
                FlowItemContent itemContent = new FlowItemContent(content, 2);
                list.add(new Content(-1192950673, itemContent, true));
                composer.updateRememberedValue(rememberedContents);
            }
            List contents = (List) rememberedContents;
            FlowContent flowContent = new FlowContent(5, contents);
            Content combinedContent = new Content(1271844412, flowContent, true);
            boolean flowPolicyChanged = composer.changed(flowPolicy);
            Object rememberedMeasurePolicy = composer.rememberedValue();
            if (flowPolicyChanged || rememberedMeasurePolicy == empty) {
                rememberedMeasurePolicy = new MultiContentPolicy(flowPolicy);
                composer.updateRememberedValue(rememberedMeasurePolicy);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) rememberedMeasurePolicy;
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(measurePolicy, NodeSetters.SET_MEASURE_POLICY, composer);
            Updaters.set(locals, NodeSetters.SET_LOCALS, composer);
            Updaters.set(hashCode, NodeSetters.SET_KEY_HASH, composer);
            Updaters.apply(composer, NodeSetters.CHECK_REUSE);
            Updaters.set(materialized, NodeSetters.SET_MODIFIER, composer);
            // Runs after the node's setters and before endGroup(true), so its items become
            // children of this node.
            combinedContent.invoke(composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new FlowLayoutRestart(modifier, horizontalArrangement, verticalArrangement, overflow, content, changed, 2);
        }
    }

    /**
     * Full-width card with radius-12 rounded shape, a border of 1 and padding of 12, holding a
     * column of title and description with a 5-high spacer between them. The mask 0x13 checks bit
     * 0 and slots 0–1; 18 means both are the same.
     */
    public static final void infoCard(String title, String description, Composer composer, int changed) {
        composer.startRestartGroup(198282512);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(description) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier cardModifier = SharedUtils.padding(UiKit.border(Backgrounds.background(applyShape(Sizing.fillMaxWidth(base, 1.0F), Shapes.rounded(12.0F)), AppColors.CARD_BACKGROUND, BasicShapes.RECTANGLE), 1.0F, AppColors.CARD_BORDER, Shapes.rounded(12.0F)),
                    12.0F);
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, cardModifier);
            NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(columnPolicy, NodeSetters.SET_MEASURE_POLICY, composer);
            Updaters.set(locals, NodeSetters.SET_LOCALS, composer);
            Updaters.set(hashCode, NodeSetters.SET_KEY_HASH, composer);
            Updaters.apply(composer, NodeSetters.CHECK_REUSE);
            Updaters.set(materialized, NodeSetters.SET_MODIFIER, composer);
            // dirty & 0xe passes the title's slot as Texts.text's slot 0; the description call
            // uses dirty >> 3 & 0xe to move slot 1 down.
            Texts.text(title, null, AppColors.TEXT_HEADLINE, Widgets.sp(14), null, FontWeights.SEMI_BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0x186000, 0, 262058);
            Spacers.spacer(composer, Sizing.height(base, 5.0F));
            Texts.text(description, null, AppColors.TEXT_SECONDARY, Widgets.sp(13), null, null, null, 0L, null, Widgets.sp(20), 0, false, 0, 0, null, composer,
                    dirty >> 3 & 0xe | 0x6000, 48, 260074);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new InfoCardRestart(title, changed, 0, description);
        }
    }

    /**
     * Alert dialog with a title, an item list built from items and onSelect, and text buttons for
     * confirm and dismiss, on the palette's surface-container colour. Bit 0x40 of changed switches
     * the items check from changed to changedInstance.
     */
    public static final void selectionDialog(String title, List items, Function2 onSelect, String confirmText, String dismissText, Function0 onConfirm, Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(1186816950);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(items) : composer.changedInstance(items)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(confirmText) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(dismissText) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 1048576 : 524288;
        }
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            long containerColor = ((Palette) composer.consume(PaletteLocals.LOCAL_PALETTE)).surfaceContainer;
            // dirty >> 18 & 0xe moves onDismiss's slot 6 into slot 0 for alertDialog.
            Dialogs.alertDialog(onDismiss, UiKit.rememberComposableLambda(-1754343426, new DialogTextButton(0, confirmText, onConfirm), composer), null, UiKit.rememberComposableLambda(752754048, new DialogTextButton(1, dismissText, onDismiss), composer),
                    UiKit.rememberComposableLambda(-1035115774, new TextContent(title, 3), composer), UiKit.rememberComposableLambda(-1929050685, new ItemListContent(14, items, onSelect), composer), null, containerColor, 0L,
                    0L, 0L, null, composer, dirty >> 18 & 0xe | 0x1b0c30, 16020);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new SelectionDialogRestart(title, items, onSelect, confirmText, dismissText, onConfirm, onDismiss, changed);
        }
    }

    /**
     * Row of a small coloured dot and a weighted column holding title and message, spaced 10 apart
     * and centred vertically. Two nodes are emitted, the row and the column inside it, so two
     * endGroup(true) calls close them, innermost first.
     */
    public static final void legendRow(String title, String message, long dotColor, Composer composer, int changed) {
        composer.startRestartGroup(10001901);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(message) ? 32 : 16) | (composer.changedLong(dotColor) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier rowModifier = Sizing.fillMaxWidth(base, 1.0F);
            RowPolicy rowPolicy = Rows.measurePolicy(new SpacedArrangement(10.0F, true, new Requirements(0)), Alignments.CENTER_VERTICALLY, composer, 54);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            Updaters.set(rowPolicy, setMeasurePolicy, composer);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            Updaters.set(locals, setLocals, composer);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            Updaters.set(keyHash, setKeyHash, composer);
            NodeCallback checkReuse = NodeSetters.CHECK_REUSE;
            Updaters.apply(composer, checkReuse);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            Updaters.set(materialized, setModifier, composer);
            // Dot: size 8, shaped with Shapes.CIRCLE, with padding and a background of dotColor.
            Boxes.box(Backgrounds.background(applyShape(Sizing.size(SharedUtils.paddingOf(base, 0.0F, 6.0F, 0.0F, 0.0F, 13), 8.0F), Shapes.CIRCLE), dotColor, BasicShapes.RECTANGLE), composer, 0);
            // Weight 1 with fill set, so the column takes the row's width left over after the dot.
            LayoutWeight weight = new LayoutWeight(1.0F, true);
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int columnHashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocals();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(columnPolicy, setMeasurePolicy, composer);
            Updaters.set(columnLocals, setLocals, composer);
            // setKeyAndApply does the key-hash set and the reuse check in one call, the same two
            // steps the row node runs separately.
            NodeUpdates.setKeyAndApply(columnHashCode, composer, setKeyHash, composer, checkReuse);
            Updaters.set(columnMaterialized, setModifier, composer);
            Texts.text(title, null, AppColors.TEXT_ITEM, Widgets.sp(14), null, FontWeights.SEMI_BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0x186000, 0, 262058);
            Spacers.spacer(composer, Sizing.height(base, 3.0F));
            Texts.text(message, null, AppColors.TEXT_SECONDARY, Widgets.sp(13), null, null, null, 0L, null, Widgets.sp(20), 0, false, 0, 0, null, composer,
                    dirty >> 3 & 0xe | 0x6000, 48, 260074);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new LegendRowRestart(title, message, dotColor, changed, 1);
        }
    }

    /**
     * Forwards to embeddedViewContent with the middle argument null. The remap keeps the modifier
     * in slot 0, sets slot 1 static (0x30), and moves content from slot 1 to slot 2 with dirty <<
     * 3 & 0x380.
     */
    public static final void embeddedView(Modifier modifier, Content content, Composer composer, int changed) {
        composer.startRestartGroup(2064964257);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            embeddedViewContent(modifier, content, composer, dirty << 3 & 0x380 | (dirty & 0xe | 0x30));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new EmbeddedViewRestart(modifier, content, changed, 0, (byte) 0);
        }
    }

    /**
     * Hosts an Android view. It remembers a structural-equality state starting at null and a
     * ViewFactory reading that state, then gets a ViewHolder for them through rememberViewHolder.
     * It provides that holder through LOCAL_HOLDER to a content block that receives the modifier,
     * the state and the content.
     */
    public static final void embeddedViewContent(Modifier modifier, Content content, Composer composer, int changed) {
        composer.startRestartGroup(771959668);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(null) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object remembered = composer.rememberedValue();
            Object empty = Composers.EMPTY;
            if (remembered == empty) {
                LayoutPolicy structural = LayoutPolicy.STRUCTURAL;
                MutableValue value = new MutableValue(null, structural);
                composer.updateRememberedValue(value);
                remembered = value;
            }
            StateHolder state = (StateHolder) remembered;
            Object factory = composer.rememberedValue();
            if (factory == empty) {
                factory = new ViewFactory(state, 3);
                composer.updateRememberedValue(factory);
            }
            ViewHolder viewHolder = rememberViewHolder((Function0) factory, composer, 0);
            ColorKt.provideLocal(ViewLocals.LOCAL_HOLDER.provides(viewHolder), UiKit.rememberComposableLambda(-291176396, new ContentBlock((Object) modifier, (Object) state, (Object) content, 1), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new EmbeddedViewRestart(modifier, content, changed, 1, (byte) 0);
        }
    }

    /**
     * Shows currentFrame in an alert dialog with a close button, or nothing when the frame is
     * null. The null path still ends the restart group opened above and registers its restart
     * block before returning, so the group stays balanced.
     */
    public static final void bitmapDialog(Bitmap currentFrame, Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(1792277010);
        int dirty = (composer.changedInstance(currentFrame) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (currentFrame == null) {
                ScopeUpdater scopeUpdater = composer.endRestartGroup();
                if (scopeUpdater != null) {
                    scopeUpdater.block = new BitmapDialogRestart(currentFrame, onDismiss, changed, 0);
                    return;
                }
                return;
            }
            long containerColor = ((Palette) composer.consume(PaletteLocals.LOCAL_PALETTE)).surfaceContainer;
            // dirty >> 3 & 0xe moves onDismiss from slot 1 into slot 0 for alertDialog.
            Dialogs.alertDialog(onDismiss, UiKit.rememberComposableLambda(-585145254, new CloseButtonContent(2, onDismiss), composer), null, null, null, UiKit.rememberComposableLambda(-1705517601, new BitmapContent(13, currentFrame), composer),
                    null, containerColor, 0L, 0L, 0L, null, composer, dirty >> 3 & 0xe | 0x180030, 16060);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeUpdater2 = composer.endRestartGroup();
        if (scopeUpdater2 != null) {
            scopeUpdater2.block = new BitmapDialogRestart(currentFrame, onDismiss, changed, 1);
        }
    }

    /**
     * Full-size lazy column with padding of 16 and spacing of 12, whose items come from
     * ActionListContent. That builder is remembered and rebuilt when either callback's slot
     * reports different or the context instance changes.
     */
    public static final void actionList(boolean isSwitchAreaShown, Function0 onDeleteCancelled, Function0 onContinueClicked, Composer composer, int changed) {
        composer.startRestartGroup(481080134);
        int dirty = (composer.changedInstance(onDeleteCancelled) ? 32 : 16) | changed | (composer.changedInstance(onContinueClicked) ? 256 : 128);
        boolean unchanged = false;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            bg1 fill = Sizing.FILL_MAX_SIZE;
            ContainerPadding paddingValues = new ContainerPadding(16.0F, 16.0F, 16.0F, 16.0F);
            SpacedArrangement spacing = new SpacedArrangement(12.0F, true, new Requirements(0));
            // (dirty & 0x380) == 256 is slot 2 (onContinueClicked) reporting different, and (dirty
            // & 0x70) == 32 the same for slot 1 (onDeleteCancelled).
            boolean contentChanged = (dirty & 0x380) == 256 | ((dirty & 0x70) == 32 ? true : unchanged) | composer.changedInstance(context);
            Object listContent = composer.rememberedValue();
            if (contentChanged || listContent == Composers.EMPTY) {
                listContent = new ActionListContent(onContinueClicked, onDeleteCancelled, context, isSwitchAreaShown);
                composer.updateRememberedValue(listContent);
            }
            LazyLists.lazyColumn(24966, 490, null, null, spacing, null, (Function1) listContent, composer, null, fill, paddingValues, false);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new ActionListRestart(changed, onDeleteCancelled, onContinueClicked, isSwitchAreaShown);
        }
    }

    /** actionList under the name the home screen calls it by (back, then continue). */
    public static final void infoScreen(boolean isSwitchAreaShown, Function0 onBack, Function0 onContinue, Composer composer, int changed) {
        actionList(isSwitchAreaShown, onBack, onContinue, composer, changed);
    }

    /**
     * Alert dialog listing items through itemContent, marking selected when showCheck is set, with
     * a close button and an optional title. In defaults, bit 0x10 omits the title (null), 0x20 the
     * selection (null) and 0x40 showCheck (false). Each omitted argument's slot is set static
     * instead of compared. The restart block gets the resolved values with the original defaults.
     */
    public static final void pickerDialog(List items, Function3 itemContent, Function1 onSelect, Function0 onDismiss, String title, Object selected, boolean showCheck, Composer composer, int changed, int defaults) {
        Object selectedItem = selected;
        composer.startRestartGroup(-1309580929);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of changed switches the items check to changedInstance; 0x40000 does the same
            // for the selection below.
            dirty = (((changed & 8) == 0 ? composer.changed(items) : composer.changedInstance(items)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(itemContent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        int titleDefault = defaults & 0x10;
        String dialogTitle;
        if (titleDefault != 0) {
            dirty |= 0x6000;
            dialogTitle = title;
        } else if ((changed & 0x6000) == 0) {
            dialogTitle = title;
            dirty |= composer.changed(title) ? 16384 : 8192;
        } else {
            dialogTitle = title;
        }
        int selectedDefault = defaults & 0x20;
        int selectedBits = 196608;
        if (selectedDefault == 0) {
            if ((0x30000 & changed) == 0) {
                selectedBits = ((0x40000 & changed) == 0 ? composer.changed(selected) : composer.changedInstance(selected)) ? 131072 : 65536;
                dirty |= selectedBits;
            }
        } else {
            dirty |= selectedBits;
        }
        int checkDefault = defaults & 0x40;
        if (checkDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.changedBoolean(showCheck) ? 1048576 : 524288;
        }
        boolean usedShowCheck;
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            Content titleContent = null;
            if (titleDefault != 0) {
                dialogTitle = null;
            }
            if (selectedDefault != 0) {
                selectedItem = null;
            }
            if (checkDefault != 0) {
                showCheck = false;
            }
            // A null title opens a different replace group and leaves titleContent null, which is
            // passed as the dialog's title.
            if (dialogTitle == null) {
                composer.startReplaceGroup(1757777102);
            } else {
                composer.startReplaceGroup(1757777103);
                titleContent = UiKit.rememberComposableLambda(-1209070985, new TextContent(dialogTitle, 4), composer);
            }
            composer.endGroup(false);
            long containerColor = ((Palette) composer.consume(PaletteLocals.LOCAL_PALETTE)).surfaceContainer;
            usedShowCheck = showCheck;
            // NO_CONFIRM_BUTTON fills the confirm position; dirty >> 9 & 0xe moves onDismiss from
            // slot 3 into slot 0.
            Dialogs.alertDialog(onDismiss, UiEffects.NO_CONFIRM_BUTTON, null, UiKit.rememberComposableLambda(713000309, new CloseButtonContent(3, onDismiss), composer), titleContent,
                    UiKit.rememberComposableLambda(1475732818, new PickerListContent(items, selectedItem, usedShowCheck, onSelect, itemContent, dirty), composer), null, containerColor, 0L, 0L, 0L, null, composer,
                    dirty >> 9 & 0xe | 0x180c30, 16020);
        } else {
            composer.skipToGroupEnd();
            usedShowCheck = showCheck;
        }
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new PickerDialogRestart(items, itemContent, onSelect, onDismiss, dialogTitle, selectedItem, usedShowCheck, changed, defaults);
        }
    }

    /**
     * Full-size animated flag backdrop: a bundled image, or when none exists a drawn code,
     * transformed by a phase and then covered with a three-stop vertical gradient. With animate,
     * the phase loops linearly from 0 to 2π every 9000 ms and restarts; without it, the phase is
     * fixed at 0.7.
     */
    public static final void animatedFlag(String countryCode, boolean animate, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1164439513);
        int dirty = changed | (composer.changed(countryCode) ? 4 : 2) | (composer.changedBoolean(animate) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            String code = countryCode.toUpperCase(Locale.US);
            float phase;
            if (animate) {
                composer.startReplaceGroup(633532934);
                // Each branch has its own replace group, so switching animate drops the
                // transition's slots or creates fresh ones.
                phase = ((Number) InfiniteTransitions.animateFloat(InfiniteTransitions.rememberInfiniteTransition("flag_drift", composer, 0), 0.0F, 6.2831855F,
                        AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(9000, Easings.LINEAR, 2), RepeatMode.Restart, 4), "flag_phase", composer, 28728, 0).state.getValue())
                        .floatValue();
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1694156008);
                composer.endGroup(false);
                phase = 0.7F;
            }
            double phaseRadians = phase;
            // scale = 1.04 + 0.03·sin(phase) stays within 1.01–1.07, rotation = 10·cos(phase)
            // within ±10, and shift = 8·sin(0.7·phase) within ±8. At the fixed phase 0.7 they come
            // to about 1.059, 7.65 and 3.76.
            float scale = (float) Math.sin(phaseRadians) * 0.03F + 1.04F;
            float rotation = (float) Math.cos(phaseRadians) * 10.0F;
            float shift = (float) Math.sin(0.7F * phase) * 8.0F;
            Integer flagResource = flagResourceFor(code);
            bg1 fill = Sizing.FILL_MAX_SIZE;
            Modifier boxModifier = modifier.then(fill);
            MeasurePolicy measurePolicy = Boxes.measurePolicy(Alignments.CENTER, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
            NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(measurePolicy, NodeSetters.SET_MEASURE_POLICY, composer);
            Updaters.set(locals, NodeSetters.SET_LOCALS, composer);
            Updaters.set(hashCode, NodeSetters.SET_KEY_HASH, composer);
            Updaters.apply(composer, NodeSetters.CHECK_REUSE);
            Updaters.set(materialized, NodeSetters.SET_MODIFIER, composer);
            Object empty = Composers.EMPTY;
            if (flagResource != null) {
                composer.startReplaceGroup(-1951185888);
                Painter painter = ResourceLoaders.painterResource(flagResource, composer, 0);
                // Joined with | so all three changedFloat calls run on every pass; the layer block
                // is rebuilt whenever any transform value moves.
                boolean transformChanged = composer.changedFloat(scale) | composer.changedFloat(rotation) | composer.changedFloat(shift);
                Object layerBlock = composer.rememberedValue();
                if (transformChanged || layerBlock == empty) {
                    layerBlock = new FlagImageLayer(scale, rotation, shift);
                    composer.updateRememberedValue(layerBlock);
                }
                Widgets.image(painter, null, UiEffects.graphicsLayer(fill, (Function1) layerBlock), null, ContentScales.CROP, 0.0F, null, composer, 24632, 104);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1950694755);
                // The drawn fallback gets no shift in its layer; its draw block also depends on
                // the raw phase, so it is rebuilt whenever the phase moves.
                boolean transformChanged = composer.changedFloat(scale) | composer.changedFloat(rotation);
                Object layerBlock = composer.rememberedValue();
                if (transformChanged || layerBlock == empty) {
                    layerBlock = new FlagCodeLayer(scale, rotation);
                    composer.updateRememberedValue(layerBlock);
                }
                Modifier codeModifier = UiEffects.graphicsLayer(fill, (Function1) layerBlock);
                boolean codeChanged = composer.changed(code) | composer.changedFloat(phase);
                Object drawBlock = composer.rememberedValue();
                if (codeChanged || drawBlock == empty) {
                    drawBlock = new DriftingCodeDrawer(code, phase, 0);
                    composer.updateRememberedValue(drawBlock);
                }
                UiKit.canvas(codeModifier, (Function1) drawBlock, composer, 0);
                composer.endGroup(false);
            }
            // The gradient box is emitted after the flag, so it draws over it.
            Color[] shadeColors = new Color[3];
            long topShade = ColorKt.colorOf(1375995924);
            shadeColors[0] = new Color(topShade);
            long middleShade = ColorKt.colorOf(772016148);
            shadeColors[1] = new Color(middleShade);
            long bottomShade = ColorKt.color(2785282068L);
            shadeColors[2] = new Color(bottomShade);
            Boxes.box(Backgrounds.backgroundBrush(fill, SharedObjects.verticalGradient(CollectionSizes.listOf(shadeColors), 0.0F, 0.0F, 14)), composer, 6);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.block = new AnimatedFlagRestart(countryCode, animate, modifier, changed, 1);
        }
    }

    /**
     * Alpha 1 returns the modifier unchanged with no graphics layer added; any other value adds a
     * layer carrying that alpha.
     */
    public static final Modifier applyAlpha(Modifier factory, float alpha) {
        if (alpha == 1.0F) {
            return factory;
        }
        return UiEffects.graphicsLayerWith(factory, 0.0F, 0.0F, alpha, 0.0F, null, 520187);
    }

    /**
     * Null-safe equality: two nulls are equal, null and non-null are not, and otherwise obj.equals
     * decides.
     */
    public static boolean objectsEqual(Object obj, Object obj2) {
        if (obj == null) {
            return obj2 == null;
        }
        return obj.equals(obj2);
    }

    /** objectsEqual under the names the state code calls it by. */
    public static boolean areEqual(Object obj, Object obj2) {
        return objectsEqual(obj, obj2);
    }

    public static boolean isSame(Object obj, Object obj2) {
        return objectsEqual(obj, obj2);
    }

    /** hashOfIdentity under the plan surface's name. */
    public static final int compositeKeyHash(Composer composer) {
        return hashOfIdentity(composer);
    }

    /** createFloatColor (BorderStroke) under the plan cards' name. */
    public static final androidx.compose.foundation.BorderStroke border(float width, long color) {
        return createFloatColor(width, color);
    }

    /** applyAlpha and applyShape under the names Compose gives them (alpha, clip). */
    public static final Modifier alpha(Modifier factory, float alpha) {
        return applyAlpha(factory, alpha);
    }

    public static final Modifier clip(Modifier factory, Shape shape) {
        return applyShape(factory, shape);
    }

    /** legendRow and infoCard under the promo cards' names. */
    public static final void composeInfoCard(String title, String message, long dotColor, Composer composer, int changed) {
        legendRow(title, message, dotColor, composer, changed);
    }

    public static final void composeTitleSubtitle(String title, String description, Composer composer, int changed) {
        infoCard(title, description, composer, changed);
    }

    /**
     * Returns a new mutable holder preset to the value; each call makes a separate holder.
     */
    public static final FlagHolder wrapBoolean(boolean z) {
        FlagHolder value = new FlagHolder();
        value.value = z;
        return value;
    }

    public static final IntHolder wrapInt(int i) {
        IntHolder value = new IntHolder();
        value.value = i;
        return value;
    }

    public static final ObjectHolder wrapObject(Object obj) {
        ObjectHolder value = new ObjectHolder();
        value.value = obj;
        return value;
    }

    /**
     * Adds a graphics layer carrying the shape; clip and the badge and card modifiers above go
     * through here.
     */
    public static final Modifier applyShape(Modifier factory, Shape shape) {
        return UiEffects.graphicsLayerWith(factory, 0.0F, 0.0F, 0.0F, 0.0F, shape, 518143);
    }

    public static final Modifier clearShape(Modifier factory) {
        return UiEffects.graphicsLayerWith(factory, 0.0F, 0.0F, 0.0F, 0.0F, null, 520191);
    }

    /**
     * Returns −1, 0 or 1 instead of a difference, so it can't overflow:
     * compareInts(Integer.MIN_VALUE, 1) is −1, where MIN_VALUE − 1 would wrap to a positive value.
     */
    public static int compareInts(int a, int b) {
        if (a < b) {
            return -1;
        }
        if (a == b) {
            return 0;
        }
        return 1;
    }

    public static int compareLongs(long a, long b) {
        if (a < b) {
            return -1;
        }
        if (a == b) {
            return 0;
        }
        return 1;
    }

    /**
     * Wraps a Camera2 key as an option named by a fixed prefix plus the key's name, typed Object,
     * with the key itself as token, which toCaptureRequestMap reads back. For example,
     * android.control.aeMode becomes camera2.captureRequest.option.android.control.aeMode.
     */
    public static final CaptureOption toCaptureOption(CaptureRequest.Key key) {
        String name = "camera2.captureRequest.option." + key.getName();
        return new CaptureOption(name, Object.class, key);
    }

    // Returns the first index whose character is (or, when invert is set, is not) part of a date token.
    public static int skipSeparators(String input, int startIndex, int endIndex, boolean invert) {
        // Token characters are letters, digits, ':', anything from 0x7f up, and control characters
        // other than tab. For "06 Nov", a search from 0 with invert false returns 0, and one from
        // 1 with invert true returns 2.
        for (; startIndex < endIndex; startIndex++) {
            char c = input.charAt(startIndex);
            if ((c < ' ' && c != '\t' || c >= '\u007f' || '0' <= c && c < ':'
                    || 'a' <= c && c < '{' || 'A' <= c && c < '[' || c == ':') == !invert) {
                return startIndex;
            }
        }
        return endIndex;
    }

    /**
     * The unchecked cast to T, which type inference makes RuntimeException at the call site, lets
     * a checked exception pass unchanged. The return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The folder of the core's geo files, where the user's assets are downloaded or copied. */
    public static String userAssetPath(android.content.Context context) {
        return ConfigUtils.getFilesDirPath(context);
    }

    /** The app's context as the app picker holds it. */
    public static android.content.Context getContext(Object app) {
        // Plain cast: an argument that is not a Context throws ClassCastException.
        return (android.content.Context) app;
    }
}
