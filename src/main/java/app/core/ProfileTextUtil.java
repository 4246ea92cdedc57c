/*
 * Static helpers with no fields: names for token codes 1 to 10, two string reshapers, two hash
 * combiners, StringBuilder concatenations, and Compose wrappers, some of which call
 * ComposeFactory.d with a zf4.e modifier before reading a string or building a modifier. Several
 * public methods only forward to layoutPaddedText, measurePadding or StringUtils.spacedFillWidth
 * under another name, so changing a target changes every alias.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ProfileTextUtil {
    /**
     * Any code outside 1 to 10, including 0 and negatives, returns the four-letter text "null",
     * not a null reference.
     */
    public static String tokenTypeName(int i) {
        switch (i) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Adds before ahead of each uppercase letter, except when nothing has been written yet.
     * "fooBarBaz" with '_' gives "foo_Bar_Baz", "FooBar" gives "Foo_Bar" and "URL" gives "U_R_L";
     * no letter changes case.
     */
    public static String insertBeforeUppercase(String value, char before) {
        StringBuilder sb = new StringBuilder();
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char charAt = value.charAt(i);
            if (Character.isUpperCase(charAt) && sb.length() != 0) {
                sb.append(before);
            }
            sb.append(charAt);
        }
        return sb.toString();
    }

    /**
     * Uppercases the first letter only, skipping leading non-letters: "_name" gives "_Name".
     * "Name", "123" and "" come back unchanged, because the first letter is already uppercase or
     * there is none.
     */
    public static String capitalizeFirst(String value) {
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char charAt = value.charAt(i);
            if (Character.isLetter(charAt)) {
                if (Character.isUpperCase(charAt)) {
                    return value;
                }
                char upperCase = Character.toUpperCase(charAt);
                if (i == 0) {
                    return upperCase + value.substring(1);
                }
                return new StringBuilder(value.substring(0, i)).append(upperCase).append(value.substring(i + 1)).toString();
            }
        }
        return value;
    }

    /**
     * Integer.hashCode returns its argument, so this is (result + multiplier) * addend: (3, 4, 31)
     * gives 217, and overflow wraps silently.
     */
    public static int hashCombineInts(int result, int multiplier, int addend) {
        return (Integer.hashCode(result) + multiplier) * addend;
    }

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false: base 0, multiplier 31 and true give
     * 38161.
     */
    public static int hashCombineBoolean(int base, int multiplier, boolean flag) {
        return (Boolean.hashCode(flag) + base) * multiplier;
    }

    /**
     * The ComposeFactory.d call runs before the string is read, so whatever it adds to composer
     * comes first; the string comes from ParcelWriter.W with index and pending.
     */
    public static String layoutPaddedText(float paddingDp, int index, androidx.compose.runtime.Composer composer, androidx.compose.runtime.Composer pending, androidx.compose.ui.Modifier outerModifier) {
        ComposeFactory.d(composer, zf4.e(outerModifier, paddingDp));
        return ParcelWriter.W(index, pending);
    }

    /** {@link #layoutPaddedText} under the subscription details' name: a spacer of paddingDp, then the string. */
    public static String spacedStringResource(float paddingDp, int index, androidx.compose.runtime.Composer composer, androidx.compose.runtime.Composer pending, androidx.compose.ui.Modifier outerModifier) {
        return layoutPaddedText(paddingDp, index, composer, pending, outerModifier);
    }

    /** {@link #layoutPaddedText} under the plans contact section's name. */
    public static String spacedString(float paddingDp, int index, androidx.compose.runtime.Composer composer, androidx.compose.runtime.Composer pending, androidx.compose.ui.Modifier outerModifier) {
        return layoutPaddedText(paddingDp, index, composer, pending, outerModifier);
    }

    /**
     * Despite the name, format is the prefix: (5, "id=") gives "id=5". concatLongSuffix works the
     * same way with a long.
     */
    public static String concatIntSuffix(int number, String format) {
        return new StringBuilder(format).append(number).toString();
    }

    public static String concatLongSuffix(long number, String format) {
        return new StringBuilder(format).append(number).toString();
    }

    /**
     * Appends to the caller's builder and returns its whole content. A builder holding "a", with 7
     * and "s", yields "a7s": the text goes after the number despite its parameter name.
     */
    public static String appendLongAndText(long number, String before, StringBuilder target) {
        target.append(number);
        target.append(before);
        return target.toString();
    }

    /**
     * ("w", 3, 4, "x") gives "w3x4": suffix sits between the two numbers.
     */
    public static String concatIntPairText(String text, int first, int second, String suffix) {
        return new StringBuilder(text).append(first).append(suffix).append(second).toString();
    }

    public static String concatIntBetween(String keyword, int ordinal, String sep) {
        return new StringBuilder(keyword).append(ordinal).append(sep).toString();
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Mutates target and returns all its text, not just the appended part; appendStringAndChar
     * does the same.
     */
    public static String appendIntAndChar(StringBuilder target, int number, char after) {
        target.append(number);
        target.append(after);
        return target.toString();
    }

    public static String appendStringAndChar(StringBuilder target, String text, char after) {
        target.append(text);
        target.append(after);
        return target.toString();
    }

    /**
     * The string is read between b0(width) and p(flag); keep that order.
     */
    public static String setIntAndFlag(xq1 pendingState, int width, int key, xq1 state, boolean flag) {
        pendingState.b0(width);
        String str = ParcelWriter.W(key, state);
        pendingState.p(flag);
        return str;
    }

    /** The same with the composer under the connection card's type. */
    public static String setIntAndFlag(UiComposer pendingState, int width, int key, UiComposer state, boolean flag) {
        // Both casts fail with ClassCastException unless the UiComposer objects are also xq1.
        return setIntAndFlag((xq1) pendingState, width, key, (xq1) state, flag);
    }

    public static StringBuilder newBuilderWithInt(String keyword, int ordinal, String suffix) {
        return new StringBuilder(keyword).append(ordinal).append(suffix);
    }

    /**
     * Returns the exception without throwing it, so the caller must throw it. String.valueOf runs on value
     * first.
     */
    public static UnexpectedStateException createChecked(String value) {
        // The String.valueOf result is discarded, and the exception carries no message or value; a
        // null value gives "null" and does not throw.
        String.valueOf(value);
        return new UnexpectedStateException();
    }

    /**
     * The ComposeFactory.d call uses modifier and paddingDp. The returned rv2 comes separately
     * from outerModifier and outerPaddingDp, so the first modifier is not part of the result.
     */
    public static rv2 measurePadding(androidx.compose.ui.Modifier modifier, float paddingDp, androidx.compose.runtime.Composer pendingState, androidx.compose.ui.Modifier outerModifier, float outerPaddingDp) {
        ComposeFactory.d(pendingState, zf4.e(modifier, paddingDp));
        return zf4.d(outerModifier, outerPaddingDp);
    }

    /**
     * Returns a new jp4 made with no arguments, not item; the raw list accepts any object type.
     */
    public static jp4 addItemAndReturn(ArrayList items, jp4 item) {
        items.add(item);
        return new jp4();
    }

    /**
     * Checks run from first to fifth; if one m02.e call throws, the later values are not checked.
     */
    public static void checkAllIndices(int first, int second, int third, int fourth, int fifth) {
        m02.e(first);
        m02.e(second);
        m02.e(third);
        m02.e(fourth);
        m02.e(fifth);
    }

    /**
     * The argument order interleaves values and keys. With equal keys the second put replaces the
     * first, so only secondValue's ResultFlag remains.
     */
    public static void putBoxedInts(int firstValue, HashMap destination, String firstKey, int secondValue, String secondKey) {
        destination.put(firstKey, ResultFlag.withFlag(firstValue));
        destination.put(secondKey, ResultFlag.withFlag(secondValue));
    }

    public static void appendLongWithText(long number, String suffix, StringBuilder target) {
        target.append((Object) qg0.i(number));
        target.append(suffix);
    }

    public static void releaseIfNonNull(Object nullable) {
        // Checks.d() runs only for a non-null argument, and the argument itself is never passed to
        // it.
        if (nullable == null) {
            return;
        }
        Checks.d();
    }

    public static void requireNonNullStrings(String x1, String x2, String x3, String x4, String x5) {
        // getClass on null throws NullPointerException, so the first null from x1 to x5 stops the
        // checks.
        x1.getClass();
        x2.getClass();
        x3.getClass();
        x4.getClass();
        x5.getClass();
    }

    public static void appendStringLongString(StringBuilder target, String before, long number, String after) {
        target.append(before);
        target.append(number);
        target.append(after);
    }

    public static void addLayoutEntry(jp4 destination, np4 key, CaptureFormat left, kp4 right, bm4 value) {
        destination.a(key);
        destination.a(sl3.d(left, right, value));
    }

    public static void addTwoLayoutEntries(CaptureFormat left, kp4 right, jp4 destination, CaptureFormat secondLeft, kp4 secondRight) {
        bm4 checkedValue = np4.e;
        destination.a(sl3.d(left, right, checkedValue));
        destination.a(sl3.d(secondLeft, secondRight, checkedValue));
    }

    /** {@link #measurePadding} under the stats row's name. */
    public static rv2 q(androidx.compose.ui.Modifier modifier, float paddingDp, androidx.compose.runtime.Composer pendingState, androidx.compose.ui.Modifier outerModifier, float outerPaddingDp) {
        return measurePadding(modifier, paddingDp, pendingState, outerModifier, outerPaddingDp);
    }

    /** A spacer of space dp, then modifier.fillMaxWidth(fraction) ({@link StringUtils#spacedFillWidth}), under the licence card's name. */
    public static Modifier spacedFillWidth(androidx.compose.ui.Modifier spacerModifier, float space, androidx.compose.runtime.Composer composer,
            androidx.compose.ui.Modifier modifier, float fraction) {
        // Same body as spacerThenFillWidth, which declares ComposedModifier as its return type
        // instead.
        return ComposedModifier.of(StringUtils.spacedFillWidth(spacerModifier, space, composer, modifier, fraction));
    }

    /** The string of id read in its own replace group under key; the group ends with endGroup(node). */
    public static String groupedStringResource(Composer composer, int key, int id, androidx.compose.runtime.Composer stringComposer, boolean node) {
        composer.startReplaceGroup(key);
        String text = ParcelWriter.stringResource(id, stringComposer);
        composer.endGroup(node);
        return text;
    }

    /** {@link #layoutPaddedText} under the promo card's name: a spacer of paddingDp, then the string. */
    public static String spacerThenString(float paddingDp, int index, androidx.compose.runtime.Composer composer, androidx.compose.runtime.Composer pending, androidx.compose.ui.Modifier outerModifier) {
        return layoutPaddedText(paddingDp, index, composer, pending, outerModifier);
    }

    /** {@link #spacedFillWidth} under the promo card's name. */
    public static ComposedModifier spacerThenFillWidth(androidx.compose.ui.Modifier spacerModifier, float space, androidx.compose.runtime.Composer composer,
            androidx.compose.ui.Modifier modifier, float fraction) {
        return ComposedModifier.of(StringUtils.spacedFillWidth(spacerModifier, space, composer, modifier, fraction));
    }
}
