package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.quietstorm.ng.R;
import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.dto.entities.ServersCache;
import com.belvetec.ang.dto.entities.SubscriptionItem;
import com.belvetec.ang.senpai.SubscriptionQuotaInfo;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.CharacterSetECI;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.*;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpecKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.draw.PainterModifierKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class UiHelpers {
    /**
     * Only ensureWakeLockHolder assigns this field, and only while it is null, using the Context
     * first passed to startServiceCompat. releaseWakefulIntent does nothing while the field is
     * still null, so a release that comes before any start has no effect.
     */
    public static WakefulIntentWakeLock wakeLockHolder;
    public static Object sharedRegistry;
    public static Object sharedAdapter;
    public static Object sharedState;
    /**
     * Icon bodies for serverItemContent's 36-wide action buttons. SINGLE_ACTION_ICON is the only
     * icon shown when singleAction is true. Otherwise FIRST, SECOND and THIRD go with
     * onSecondaryAction, onPrimaryAction and onTestAction, in that order.
     */
    public static final qj0 SINGLE_ACTION_ICON;
    public static final qj0 FIRST_ACTION_ICON;
    public static final qj0 SECOND_ACTION_ICON;
    public static final qj0 THIRD_ACTION_ICON;
    public static final qj0 EXTRA_CONTENT;
    public static final char[] BASE45_ALPHABET;
    public static final ne4 CORNER_LARGE_SHAPE;
    public static final float CONTAINER_SIZE_DP;
    public static final Object SHARED_DEFAULTS;
    public static final wg0 SCRIM_COLOR;
    public static final wg0 SURFACE_COLOR;
    public static final float FULL_ALPHA;
    public static final wg0 ON_SURFACE_COLOR;
    public static final float DISABLED_ALPHA;
    public static final wg0 DISABLED_COLOR;
    public static final float DISABLED_CONTAINER_ALPHA;
    public static final wg0 DISABLED_CONTENT_COLOR;
    public static final float DISABLED_CONTENT_ALPHA;
    public static final wg0 CONTAINER_HIGHEST_COLOR;
    public static final float CONTAINER_HIGHEST_ALPHA;
    public static final wg0 HIGHEST_COLOR_ALIAS;
    public static final wg0 CONTENT_COLOR_ALIAS;
    public static final ne4 CORNER_FULL_SHAPE;
    public static final float LARGE_SIZE_DP;
    public static final float MEDIUM_SIZE_DP;
    public static final wg0 ON_PRIMARY_CONTAINER_COLOR;
    public static final float XLARGE_SIZE_DP;
    public static final float HEIGHT_DP;
    public static final float STROKE_WIDTH_DP;
    public static final ne4 FULL_SHAPE_ALIAS;
    public static final float WIDTH_DP;
    public static final wg0 OUTLINE_COLOR;
    public static final wg0 OUTLINE_COLOR_ALIAS;
    public static final float SMALL_SIZE_DP;
    public static final wg0 CONTAINER_COLOR;
    public static final wg0 CONTAINER_COLOR_ALIAS;
    /**
     * Monitor that guards every read and write of wakeLockHolder made through startServiceCompat
     * and releaseWakefulIntent. ensureWakeLockHolder takes no lock on this object itself and
     * depends on its caller already holding it.
     */
    public static final Object WAKE_LOCK_LOCK;

    static {
        // The four icon bodies differ only in their first vj0 argument, 25 through 28, and each
        // qj0 also gets its own fixed int key and false. Swapping two of these pairs therefore
        // swaps which body each constant, and so each button, receives.
        vj0 singleActionBody = new vj0(25, (byte) 0);
        SINGLE_ACTION_ICON = new qj0(-1855783454, singleActionBody, false);
        vj0 firstActionBody = new vj0(26, (byte) 0);
        FIRST_ACTION_ICON = new qj0(1570690617, firstActionBody, false);
        vj0 secondActionBody = new vj0(27, (byte) 0);
        SECOND_ACTION_ICON = new qj0(-1412556702, secondActionBody, false);
        vj0 thirdActionBody = new vj0(28, (byte) 0);
        THIRD_ACTION_ICON = new qj0(84889409, thirdActionBody, false);
        kotlin.jvm.functions.Function2 extraBody = (composer, changed) -> { throw new UnsupportedOperationException("bk0 kind 2: its body is in no file, and nothing shows EXTRA_CONTENT"); };
        EXTRA_CONTENT = new qj0(-1608016848, extraBody, false);
        BASE45_ALPHABET = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I',
                'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', ' ', '$', '%', '*',
                '+', '-', '.', '/', ':'};
        CORNER_LARGE_SHAPE = ne4.CornerLarge;
        CONTAINER_SIZE_DP = 56.0F;
        SHARED_DEFAULTS = new Object();
        SCRIM_COLOR = wg0.Scrim;
        SURFACE_COLOR = wg0.Surface;
        FULL_ALPHA = 1.0F;
        ON_SURFACE_COLOR = wg0.OnSurface;
        DISABLED_ALPHA = 0.38F;
        // DISABLED_COLOR, DISABLED_CONTENT_COLOR and CONTENT_COLOR_ALIAS all resolve through this
        // chain to the same wg0.OnSurface reference. Java requires each alias to be assigned after
        // its source, because a blank static final cannot be read by simple name before it is
        // assigned.
        DISABLED_COLOR = ON_SURFACE_COLOR;
        DISABLED_CONTAINER_ALPHA = 0.12F;
        DISABLED_CONTENT_COLOR = DISABLED_COLOR;
        DISABLED_CONTENT_ALPHA = 0.38F;
        CONTAINER_HIGHEST_COLOR = wg0.SurfaceContainerHighest;
        CONTAINER_HIGHEST_ALPHA = 0.38F;
        HIGHEST_COLOR_ALIAS = CONTAINER_HIGHEST_COLOR;
        CONTENT_COLOR_ALIAS = DISABLED_CONTENT_COLOR;
        CORNER_FULL_SHAPE = ne4.CornerFull;
        LARGE_SIZE_DP = 28.0F;
        MEDIUM_SIZE_DP = 24.0F;
        ON_PRIMARY_CONTAINER_COLOR = wg0.OnPrimaryContainer;
        XLARGE_SIZE_DP = 40.0F;
        HEIGHT_DP = 32.0F;
        STROKE_WIDTH_DP = 2.0F;
        // FULL_SHAPE_ALIAS and CORNER_FULL_SHAPE hold the same ne4.CornerFull value, so a change
        // to one source changes both.
        FULL_SHAPE_ALIAS = CORNER_FULL_SHAPE;
        WIDTH_DP = 52.0F;
        OUTLINE_COLOR = wg0.Outline;
        OUTLINE_COLOR_ALIAS = OUTLINE_COLOR;
        SMALL_SIZE_DP = 16.0F;
        // CONTAINER_COLOR and CONTAINER_COLOR_ALIAS resolve through HIGHEST_COLOR_ALIAS to
        // wg0.SurfaceContainerHighest, which is the same value as CONTAINER_HIGHEST_COLOR.
        CONTAINER_COLOR = HIGHEST_COLOR_ALIAS;
        CONTAINER_COLOR_ALIAS = CONTAINER_COLOR;
        // This is assigned during class initialization, which the JVM completes before any static
        // method here can run. startServiceCompat and releaseWakefulIntent therefore never
        // synchronize on a null lock.
        WAKE_LOCK_LOCK = new Object();
    }

    /**
     * Undoes the mark that startServiceCompat leaves. wakeLockHolder.c() is reached only for an
     * intent whose wakeful extra is true, and only while wakeLockHolder exists. An intent that
     * never went through startServiceCompat, or that was already released, passes through
     * unchanged.
     */
    public static void releaseWakefulIntent(Intent intent) {
        synchronized(WAKE_LOCK_LOCK) {
            if(wakeLockHolder != null && intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
                // The extra is cleared before wakeLockHolder.c(), so calling this twice with the
                // same intent reaches c() only once. Both steps run under WAKE_LOCK_LOCK, so a
                // concurrent startServiceCompat never sees the extra between the two steps.
                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                wakeLockHolder.c();
            }
        }
    }

    /**
     * Appends count characters from the 45-symbol table. A count of 0 appends nothing and reads
     * nothing. Every read is preceded by a size check, so a short stream ends in a FormatException instead
     * of a partial character.
     */
    public static void decodeAlphanumericSegment(bx bits, StringBuilder result, int count, boolean fc1InEffect) throws FormatException {
        // start records where this call's characters begin. The FNC1 pass below then rewrites only
        // what this call appended and leaves earlier segments in result untouched.
        int start = result.length();
        // Characters are read in pairs from 11 bits: a value v becomes table entries v / 45 and v
        // % 45. For v = 1000 these are 22 and 10, which give 'M' then 'A'. Any pair value of 2025
        // or more makes v / 45 reach 45, and toBase45Char then throws.
        for(; count > 1; count -= 2) {
            if(bits.a() < 11) {
                throw FormatException.getFormatInstance();
            }
            int nextTwoChars = bits.c(11);
            result.append(toBase45Char(nextTwoChars / 45));
            result.append(toBase45Char(nextTwoChars % 45));
        }
        // An odd count leaves one character, read from 6 bits. The values 45 to 63 fit in 6 bits
        // but are rejected by toBase45Char.
        if(count == 1) {
            if(bits.a() < 6) {
                throw FormatException.getFormatInstance();
            }
            result.append(toBase45Char(bits.c(6)));
        }
        if(fc1InEffect) {
            // "%%" stands for a literal '%', a single '%' for the FNC1 separator
            for(; start < result.length(); start++) {
                if(result.charAt(start) == '%') {
                    // A '%' in the last position has no partner to pair with, so it always becomes
                    // the separator character.
                    if(start < result.length() - 1) {
                        int next = start + 1;
                        if(result.charAt(next) == '%') {
                            // A doubled '%' collapses to one kept '%'. Deleting the second '%' and
                            // continuing lets start++ step past the kept one, so it is never
                            // turned into a separator. Trace: A%%B% becomes A%B followed by the
                            // 0x1D character.
                            result.deleteCharAt(next);
                            continue;
                        }
                    }
                    result.setCharAt(start, '\u001d');
                }
            }
        }
    }

    /**
     * Reads count bytes, chooses a charset, appends the decoded text, and also adds the raw byte
     * array to byteSegments. The charset comes from characterSetEci when one is given, otherwise
     * from a CHARACTER_SET hint, and otherwise from the byte-pattern guess below.
     */
    public static void decodeByteSegment(bx bits, StringBuilder result, int count, CharacterSetECI characterSetEci, ArrayList byteSegments, Map hints) throws FormatException {
        // All count * 8 bits are checked before any byte is read. The read loop therefore needs no
        // check of its own, and a short stream fails before anything is appended.
        if(count * 8 > bits.a()) {
            throw FormatException.getFormatInstance();
        }
        byte[] readBytes = new byte[count];
        int sjisMaxKatakanaWordLength = 0;
        for(int pos = 0; pos < count; pos++) {
            readBytes[pos] = (byte) bits.c(8);
        }
        Charset charset;
        detect: {
            if(characterSetEci == null) {
                // charset starts as im4.b. A guess branch below that assigns nothing leaves this
                // value in place, so im4.b is the result whenever the sjis-prefixed checks win.
                charset = im4.b;
                if(hints != null) {
                    DecodeHintType characterSetKey = DecodeHintType.CHARACTER_SET;
                    if(hints.containsKey(characterSetKey)) {
                        // The hint is turned into a charset name through toString().
                        // Charset.forName throws for an unknown or malformed name, and that
                        // exception is not converted into FormatException.
                        charset = Charset.forName(hints.get(characterSetKey).toString());
                        break detect;
                    }
                }
                int canBeIso88591 = 1;
                if(count > 2) {
                    // -2 and -1 are the signed values of 0xFE and 0xFF. A segment of at least
                    // three bytes that starts with FE FF or FF FE is therefore taken as UTF-16,
                    // and no further scanning happens.
                    byte first = readBytes[0];
                    if(first == -2 && readBytes[1] == -1 || first == -1 && readBytes[1] == -2) {
                        charset = StandardCharsets.UTF_16;
                        break detect;
                    }
                }
                // canBeShiftJis starts at 1 only when im4.b is not null, while canBeIso88591 and
                // canBeUtf8 both start at 1. The loop then clears each flag at the first byte that
                // its rules reject.
                int canBeShiftJis = charset != null ? 1 : 0;
                // -17, -69 and -65 are the signed bytes EF BB BF. A segment longer than three
                // bytes that starts with them counts as UTF-8 below, even if it holds no other
                // multibyte character.
                int utf8Bom = count > 3 && readBytes[0] == -17 && readBytes[1] == -69 && readBytes[2] == -65 ? 1 : 0;
                int sjisMaxDoubleBytesWordLength = 0;
                int sjisKatakanaChars = 0;
                int utf8BytesLeft = 0;
                int sjisBytesLeft = 0;
                int utf2BytesChars = 0;
                int utf3BytesChars = 0;
                int utf4BytesChars = 0;
                int isoHighOther = 0;
                int sjisCurDoubleBytesWordLength = 0;
                int sjisCurKatakanaWordLength = 0;
                int canBeUtf8 = 1;
                // Each byte is tested against every candidate encoding that is still open, and the
                // loop ends early once all three flags are 0.
                for(int index = 0; index < count && (canBeIso88591 != 0 || canBeShiftJis != 0 || canBeUtf8 != 0); index++) {
                    byte value = readBytes[index];
                    int unsignedValue = value & 0xff;
                    if(canBeUtf8 != 0) {
                        // While continuation bytes are owed, any byte with the high bit set is
                        // accepted as one of them. A byte without the high bit rules out UTF-8.
                        if(utf8BytesLeft > 0) {
                            if((value & 0x80) != 0) {
                                utf8BytesLeft--;
                            }
                            else {
                                canBeUtf8 = 0;
                            }
                        }
                        else if((value & 0x80) != 0) {
                            // A lead byte needs bits 0x80 and 0x40. If 0x20 is clear, one
                            // continuation byte is owed; if 0x20 is set and 0x10 is clear, two are
                            // owed; if 0x10 is set and 0x08 is clear, three are owed; if 0x08 is
                            // set, UTF-8 is ruled out. For example, 0xC3 owes one, 0xE2 owes two
                            // and 0xF0 owes three.
                            if((value & 0x40) != 0) {
                                int nextBytesLeft = utf8BytesLeft + 1;
                                if((value & 0x20) == 0) {
                                    utf2BytesChars++;
                                    utf8BytesLeft = nextBytesLeft;
                                }
                                else {
                                    nextBytesLeft = utf8BytesLeft + 2;
                                    if((value & 0x10) != 0) {
                                        utf8BytesLeft += 3;
                                        if((value & 8) == 0) {
                                            utf4BytesChars++;
                                        }
                                        else {
                                            canBeUtf8 = 0;
                                        }
                                    }
                                    else {
                                        utf3BytesChars++;
                                        utf8BytesLeft = nextBytesLeft;
                                    }
                                }
                            }
                            else {
                                // A byte of the form 10xxxxxx that arrives while nothing is owed
                                // is a stray continuation byte, and it rules out UTF-8.
                                canBeUtf8 = 0;
                            }
                        }
                    }
                    if(canBeIso88591 != 0) {
                        // Bytes 128 to 159 rule out ISO-8859-1. Bytes 160 to 191, together with
                        // 215 and 247, are counted in isoHighOther. That count later decides
                        // between ISO-8859-1 and the sjis candidate when both remain possible.
                        if(unsignedValue > 127 && unsignedValue < 160) {
                            canBeIso88591 = 0;
                        }
                        else if(unsignedValue > 159 && (unsignedValue < 192 || unsignedValue == 215 || unsignedValue == 247)) {
                            isoHighOther++;
                        }
                    }
                    if(canBeShiftJis != 0) {
                        // A trail byte for a pending two-byte sjis character must lie between 64
                        // and 252 and must not be 127. Any other byte drops through to
                        // canBeShiftJis = 0 below.
                        if(sjisBytesLeft > 0) {
                            if(unsignedValue >= 64 && unsignedValue != 127 && unsignedValue <= 252) {
                                sjisBytesLeft--;
                                continue;
                            }
                        }
                        else if(unsignedValue != 128 && unsignedValue != 160 && unsignedValue <= 239) {
                            if(unsignedValue > 160 && unsignedValue < 224) {
                                sjisKatakanaChars++;
                                sjisCurKatakanaWordLength++;
                                if(sjisCurKatakanaWordLength > sjisMaxKatakanaWordLength) {
                                    sjisMaxKatakanaWordLength = sjisCurKatakanaWordLength;
                                    sjisCurKatakanaWordLength = sjisMaxKatakanaWordLength;
                                }
                                sjisCurDoubleBytesWordLength = 0;
                                continue;
                            }
                            // Bytes 129 to 159 and 224 to 239 open a two-byte character: one trail
                            // byte is then owed and the double-byte run grows. Bytes up to 127
                            // reset the double-byte run, and every byte that is not katakana
                            // resets the katakana run.
                            if(unsignedValue > 127) {
                                sjisBytesLeft++;
                                sjisCurDoubleBytesWordLength++;
                                if(sjisCurDoubleBytesWordLength > sjisMaxDoubleBytesWordLength) {
                                    sjisMaxDoubleBytesWordLength = sjisCurDoubleBytesWordLength;
                                    sjisCurDoubleBytesWordLength = sjisMaxDoubleBytesWordLength;
                                }
                            }
                            else {
                                sjisCurDoubleBytesWordLength = 0;
                            }
                            sjisCurKatakanaWordLength = 0;
                            continue;
                        }
                        canBeShiftJis = 0;
                    }
                }
                // A character that is still missing continuation or trail bytes when the segment
                // ends rules out its candidate.
                if(canBeUtf8 != 0 && utf8BytesLeft > 0) {
                    canBeUtf8 = 0;
                }
                if(canBeShiftJis != 0 && sjisBytesLeft > 0) {
                    canBeShiftJis = 0;
                }
                // UTF-8 wins first, if it is still possible and either the BOM or at least one
                // multibyte character was seen. Otherwise the sjis candidate keeps im4.b when it
                // is still possible and either im4.d is true or one of its runs reached 3. Trace
                // with bytes C3 A9: C3 opens a two-byte UTF-8 character and A9 completes it, so
                // utf2BytesChars is 1 and UTF-8 is chosen, even though both bytes also passed the
                // katakana rule.
                if(canBeUtf8 != 0 && (utf8Bom != 0 || utf2BytesChars + utf3BytesChars + utf4BytesChars > 0)) {
                    charset = StandardCharsets.UTF_8;
                }
                else if(canBeShiftJis == 0 || !im4.d && sjisMaxKatakanaWordLength < 3 && sjisMaxDoubleBytesWordLength < 3) {
                    // When both ISO-8859-1 and sjis remain possible, ISO-8859-1 is chosen unless
                    // exactly two katakana bytes formed a run of two, or isoHighOther * 10 reaches
                    // count. For count 20, three such bytes give 30, and charset keeps im4.b.
                    if(canBeIso88591 != 0 && canBeShiftJis != 0) {
                        if((sjisMaxKatakanaWordLength != 2 || sjisKatakanaChars != 2) && isoHighOther * 10 < count) {
                            charset = StandardCharsets.ISO_8859_1;
                        }
                    }
                    else if(canBeIso88591 != 0) {
                        charset = StandardCharsets.ISO_8859_1;
                    }
                    else if(canBeShiftJis == 0) {
                        charset = canBeUtf8 != 0 ? StandardCharsets.UTF_8 : im4.a;
                    }
                }
            }
            else {
                // An explicit ECI decides the charset on its own; neither hints nor byte patterns
                // are consulted.
                charset = Charset.forName(characterSetEci.name());
            }
        }
        result.append(new String(readBytes, charset));
        // The undecoded bytes are kept alongside the text, so a caller has the exact bytes
        // whichever charset decoded them.
        byteSegments.add(readBytes);
    }

    /**
     * Turns count 13-bit values into two-byte pairs and decodes them with im4.c, which must not be
     * null. Each value v splits into v / 96 for the high byte and v % 96 for the low byte. 0xA1A1
     * (41377) is added when the pair is below 0x0A00 (2560), and 0xA6A1 (42657) is added
     * otherwise. Example: v = 100 gives 1 and 4, so the pair is 0x0104, the sum is 0xA2A5, and the
     * bytes are A2 A5.
     */
    public static void decodeHanziSegment(bx bits, StringBuilder result, int count) throws FormatException {
        if(im4.c == null) {
            throw FormatException.getFormatInstance();
        }
        // The size check covers every character before any is read, so a truncated segment appends
        // nothing.
        if(count * 13 > bits.a()) {
            throw FormatException.getFormatInstance();
        }
        byte[] buffer = new byte[count * 2];
        int offset = 0;
        for(; count > 0; count--) {
            int twoBytes = bits.c(13);
            int high = twoBytes / 96 << 8;
            int assembled = twoBytes % 96 | high;
            int encoded = assembled + (assembled < 2560 ? 41377 : 42657);
            buffer[offset] = (byte) (encoded >> 8 & 0xff);
            buffer[offset + 1] = (byte) (encoded & 0xff);
            offset += 2;
        }
        result.append(new String(buffer, im4.c));
    }

    /**
     * Uses the same scheme as decodeHanziSegment with different constants, decoding with im4.b.
     * Here v / 192 and v % 192 form the pair; 0x8140 (33088) is added below 0x1F00 (7936) and
     * 0xC140 (49472) from there on. Example: v = 200 gives 1 and 8, so the pair is 0x0108, the sum
     * is 0x8248, and the bytes are 82 48.
     */
    public static void decodeKanjiSegment(bx bits, StringBuilder result, int count) throws FormatException {
        if(im4.b == null) {
            throw FormatException.getFormatInstance();
        }
        if(count * 13 > bits.a()) {
            throw FormatException.getFormatInstance();
        }
        byte[] buffer = new byte[count * 2];
        int offset = 0;
        for(; count > 0; count--) {
            int twoBytes = bits.c(13);
            int high = twoBytes / 192 << 8;
            int assembled = twoBytes % 192 | high;
            int encoded = assembled + (assembled < 7936 ? 33088 : 49472);
            // The casts to byte keep only the low eight bits, which has the same effect as the &
            // 0xff masks in decodeHanziSegment.
            buffer[offset] = (byte) (encoded >> 8);
            buffer[offset + 1] = (byte) encoded;
            offset += 2;
        }
        result.append(new String(buffer, im4.b));
    }

    /**
     * Digits come in groups: 10 bits carry three digits, 7 bits carry two and 4 bits carry one.
     * Each group value must stay below 1000, 100 or 10 respectively. Example: a count of 4 reads
     * one 10-bit value such as 407, giving 407, then one 4-bit value such as 2, giving 4072.
     */
    public static void decodeNumericSegment(bx bits, StringBuilder result, int count) throws FormatException {
        for(; count >= 3; count -= 3) {
            if(bits.a() < 10) {
                throw FormatException.getFormatInstance();
            }
            int threeDigits = bits.c(10);
            // Ten bits can hold values up to 1023, so 1000 to 1023 pass the size check but are
            // still rejected as malformed.
            if(threeDigits >= 1000) {
                throw FormatException.getFormatInstance();
            }
            result.append(toBase45Char(threeDigits / 100));
            result.append(toBase45Char(threeDigits / 10 % 10));
            result.append(toBase45Char(threeDigits % 10));
        }
        // After the loop, count is 0, 1 or 2. A count of 0, including a count of 0 on entry, reads
        // nothing and leaves result as it was.
        if(count == 2) {
            if(bits.a() < 7) {
                throw FormatException.getFormatInstance();
            }
            int twoDigits = bits.c(7);
            if(twoDigits >= 100) {
                throw FormatException.getFormatInstance();
            }
            result.append(toBase45Char(twoDigits / 10));
            result.append(toBase45Char(twoDigits % 10));
            return;
        }
        if(count == 1) {
            if(bits.a() < 4) {
                throw FormatException.getFormatInstance();
            }
            int digit = bits.c(4);
            if(digit >= 10) {
                throw FormatException.getFormatInstance();
            }
            result.append(toBase45Char(digit));
            return;
        }
    }

    /**
     * Walks upward from view through its View parents, with view itself at depth 0. The first
     * non-null tag found under tagKey becomes the reference tag. Each later view carrying an equal
     * tag moves the answer to its own depth, views without a tag are passed over, and the first
     * different tag stops the walk. Example: no tag at depth 0, tag X at depths 1 and 2, and tag Y
     * at depth 3 gives 2. With no tag anywhere, the result is Integer.MAX_VALUE.
     */
    public static final int findTaggedAncestorDepth(View view, int tagKey) {
        int depth = 0;
        int matchDepth = Integer.MAX_VALUE;
        Object firstTag = null;
        while(view != null) {
            Object tag = view.getTag(tagKey);
            if(tag != null) {
                if(firstTag == null) {
                    firstTag = tag;
                }
                else if(!tag.equals(firstTag)) {
                    return matchDepth;
                }
                matchDepth = depth;
            }
            depth++;
            ViewParent parent = view.getParent();
            // A parent that is not a View ends the walk.
            if(parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return matchDepth;
    }

    /**
     * A detached view is returned as it is. Otherwise the method climbs from view and stops at
     * whichever comes first: the depth of the nearer of the two owner tags, or a view that has a
     * compose view context. At the owner depth it returns that view if its parent is a ViewGroup,
     * and otherwise the view one level below it. If neither stop is met, the child of the topmost
     * view is returned; for a chain A, B, C where C has no View parent, that is B.
     */
    public static final View findViewTreeRoot(View view) {
        if(view.isAttachedToWindow()) {
            int ownerDepth = Math.min(findTaggedAncestorDepth(view, R.id.view_tree_lifecycle_owner),
                    findTaggedAncestorDepth(view, R.id.view_tree_saved_state_registry_owner));
            View lastVisited = view;
            int depth = 0;
            View beforeLast = lastVisited;
            View next;
            for(; view != null; view = next) {
                // The owner-depth test runs before the context test, so when both apply to the
                // same view, the owner rule decides.
                if(depth == ownerDepth) {
                    if(!(view.getParent() instanceof ViewGroup)) {
                        return lastVisited;
                    }
                    return view;
                }
                if(getComposeViewContext(view) != null) {
                    return view;
                }
                depth++;
                ViewParent parent = view.getParent();
                next = parent instanceof View ? (View) parent : null;
                // beforeLast trails lastVisited by one step. For a lone view with no parent, both
                // stay equal to that view, so the view itself is returned.
                beforeLast = lastVisited;
                lastVisited = view;
            }
            return beforeLast;
        }
        return view;
    }

    /**
     * Sizes use binary units: 1,073,741,824 bytes per gbUnit and 1,048,576 bytes per mbUnit. For
     * example, 1,610,612,736 gives 1.50 followed by gbUnit, and 5,242,880 gives 5.0 followed by
     * mbUnit. Negative input is treated as 0.
     */
    public static final String formatDataSize(long bytes, String gbUnit, String mbUnit) {
        if(bytes < 0L) {
            bytes = 0L;
        }
        // Zero is reported in gbUnit with two decimals, while any other value below one gigabyte
        // uses mbUnit with one decimal; for example, 100 bytes gives 0.0 followed by mbUnit.
        if(bytes == 0L) {
            return "0.00 ".concat(gbUnit);
        }
        double value = bytes;
        double gigabytes = value / 1.073741824E09;
        if(gigabytes >= 1.0) {
            // Locale.US fixes the decimal separator to a period, whatever the device locale is.
            return String.format(Locale.US, "%.2f %s", gigabytes, gbUnit);
        }
        Locale locale = Locale.US;
        return String.format(locale, "%.1f %s", value / 1.048576E06, mbUnit);
    }

    /**
     * Only a WeakReference tag counts. An absent tag, a tag of any other type, or a cleared
     * reference all give null.
     */
    public static final Object getComposeViewContext(View view) {
        Object tag = view.getTag(R.id.androidx_compose_ui_view_compose_view_context);
        Reference reference;
        if(tag instanceof WeakReference) {
            reference = (WeakReference) tag;
        }
        else {
            reference = null;
        }
        if(reference != null) {
            return reference.get();
        }
        return null;
    }

    /**
     * Reads bits 32 to 63 as IEEE float bits; for example, 0x3F800000 in the high half gives 1.0f.
     * comparePacked reads this value together with the two low flag bits.
     */
    public static final float unpackFloatHigh(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /**
     * When dy1.C(configType) is true, only the type name is returned. Otherwise parts starts with
     * the type name. network is added unless it is null, km4.i0 holds for it, or it equals tcp in
     * any letter case. security is added unless it is null or km4.i0 holds for it, and " insecure"
     * is appended only for tls when getInsecure() is Boolean.TRUE. Example: network ws, security
     * tls and insecure true give the parts [type, ws, tls insecure], which are passed to jg0.v0
     * with the " / " separator.
     */
    public static final String buildProfileSummary(ProfileItem profileItem) {
        if(dy1.C(profileItem.getConfigType())) {
            return profileItem.getConfigType().name();
        }
        ArrayList parts = kg0.H(new String[]{profileItem.getConfigType().name()});
        String network = profileItem.getNetwork();
        if(network != null && !km4.i0(network) && !network.equalsIgnoreCase("tcp")) {
            parts.add(network);
        }
        String security = profileItem.getSecurity();
        if(security != null && !km4.i0(security)) {
            if(l62.q(profileItem.getInsecure(), Boolean.TRUE) && security.equalsIgnoreCase("tls")) {
                parts.add(security.concat(" insecure"));
            }
            else {
                parts.add(security);
            }
        }
        return jg0.v0(parts, " / ", null, null, null, 62);
    }

    /**
     * Mask bit 2 replaces repeatMode with RepeatMode.Restart. showActivationProgress passes 4,
     * which leaves bit 2 clear, so its own RepeatMode.Restart argument is used as given.
     */
    public static InfiniteRepeatableSpec createRestartScope(DurationBasedAnimationSpec animation, RepeatMode repeatMode, int defaults) {
        RepeatMode resolvedMode = (defaults & 2) != 0 ? RepeatMode.Restart : repeatMode;
        return AnimationSpecs.infinite(animation, resolvedMode);
    }

    /**
     * Tests bit 1 of the packed value, while hasFirstFlag tests bit 0. comparePacked ranks values
     * by both flags around the float held in the high half.
     */
    public static final boolean hasSecondFlag(long packed) {
        return (packed & 2L) != 0L;
    }

    public static final boolean hasFirstFlag(long packed) {
        return (packed & 1L) != 0L;
    }

    /**
     * Both the requested page and the current page are clamped to 0..pageCount - 1 before they are
     * compared, so page -1 means page 0 and a current page past the end counts as the last page.
     * Only a move to an adjacent page with animate true uses a spring of damping 1.0 and stiffness
     * 1500; every other move jumps with scrollToPage. With no pages, or when the clamped pages
     * match, r85.a is returned and nothing scrolls. Example: from page 2, target 3 with animate
     * true animates, while target 5 jumps.
     */
    public static final Object animateToPage(PagerState pagerState, int page, boolean animate, Continuation continuation) {
        if(pagerState.getPageCount() > 0) {
            int targetPage = RangesKt.coerceIn(page, 0, pagerState.getPageCount() - 1);
            int currentPage = RangesKt.coerceIn(pagerState.getCurrentPage(), 0, pagerState.getPageCount() - 1);
            if(targetPage != currentPage) {
                if(Math.abs(targetPage - currentPage) == 1 && animate) {
                    return pagerState.animateScrollToPage(targetPage, 0.0F, AnimationSpecKt.spring(1.0F, 1500.0F, null), continuation);
                }
                return pagerState.scrollToPage(targetPage, 0.0F, continuation);
            }
        }
        return r85.a;
    }

    /**
     * Mask bit 4 replaces alignment with nv1.b0, and bit 0x10 forces alpha to 1.0. contentScale
     * and colorFilter are always used as passed. The true argument to paint is Compose's
     * sizeToIntrinsics flag, so the node takes the painter's intrinsic size.
     */
    public static rv2 painterModifier(rv2 modifier, Painter painter, d6 alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int defaults) {
        d6 resolvedAlignment = (defaults & 4) != 0 ? nv1.b0 : alignment;
        float resolvedAlpha = (defaults & 0x10) != 0 ? 1.0F : alpha;
        return ComposedModifier.Companion.of(PainterModifierKt.paint(modifier, painter, true, resolvedAlignment, contentScale, resolvedAlpha, colorFilter));
    }

    /**
     * Returns the ip_prefix values of the entries in the prefixes array whose service equals
     * CLOUDFRONT in any letter case, each passed through IpRanges.normalizeCidr; null results are
     * dropped. The LinkedHashSet removes duplicates after normalization and keeps first-seen
     * order. When km4.i0(json) is true or prefixes is absent, an empty list is returned.
     */
    public static List parseCloudFrontPrefixes(String json) {
        if(!km4.i0(json)) {
            // Gson throws when json does not parse or when its root is not an object, and the cast
            // throws ClassCastException when prefixes is not an array. None of these exceptions
            // are caught here.
            JsonArray prefixes = (JsonArray) JsonParser.parseString(json).getAsJsonObject().get("prefixes");
            if(prefixes != null) {
                AbstractCollection collected = new LinkedHashSet<>();
                Iterator iterator = prefixes.iterator();
                while(iterator.hasNext()) {
                    JsonElement element = (JsonElement) iterator.next();
                    // An entry that is not a JSON object is skipped, so it does not fail the whole
                    // list.
                    if(!(element instanceof JsonObject)) {
                        element = null;
                    }
                    if(element != null) {
                        JsonObject entry = element.getAsJsonObject();
                        JsonElement service = entry.get("service");
                        if(service != null) {
                            String serviceName = service.getAsString();
                            if(serviceName == null || !serviceName.equalsIgnoreCase("CLOUDFRONT")) {
                                continue;
                            }
                            JsonElement ipPrefix = entry.get("ip_prefix");
                            if(ipPrefix != null) {
                                String prefix = ipPrefix.getAsString();
                                if(prefix == null) {
                                    continue;
                                }
                                String normalized = IpRanges.normalizeCidr(prefix);
                                if(normalized != null) {
                                    collected.add(normalized);
                                }
                            }
                        }
                    }
                }
                return jg0.E0(collected);
            }
        }
        return CollectionsKt.emptyList();
    }

    /**
     * kotlinx disposes the handle when the job completes, or right away if the job has already
     * completed.
     */
    public static final void addObserver(Job job, DisposableHandle callback) {
        JobKt.disposeOnCompletion(job, callback);
    }

    /**
     * NaN goes to pm.f with a message and yields 0 if that call returns. Values beyond the int
     * range saturate to Integer.MAX_VALUE or Integer.MIN_VALUE before Math.round, so the cast of
     * its long result never wraps. Math.round rounds halves up: 2.5 gives 3, -2.5 gives -2, and
     * 3e9 gives Integer.MAX_VALUE.
     */
    public static int roundToInt(double value) {
        if(!Double.isNaN(value)) {
            if(value > 2.147483647E09) {
                return Integer.MAX_VALUE;
            }
            if(value < -2.147483648E09) {
                return Integer.MIN_VALUE;
            }
            return (int) Math.round(value);
        }
        pm.f("Cannot round NaN value.");
        return 0;
    }

    /**
     * Math.round(float) already saturates at the int limits, so only NaN needs its own branch,
     * which is handled the same way as in roundToInt.
     */
    public static int roundFloatToInt(float value) {
        if(!Float.isNaN(value)) {
            return Math.round(value);
        }
        pm.f("Cannot round NaN value.");
        return 0;
    }

    /**
     * Math.round(double) saturates at the long limits. NaN follows the same pm.f path and yields
     * 0L if that call returns.
     */
    public static long roundToLong(double value) {
        if(!Double.isNaN(value)) {
            return Math.round(value);
        }
        pm.f("Cannot round NaN value.");
        return 0L;
    }

    /**
     * runBlocking occupies the calling thread until block finishes and then returns its result.
     * With EmptyCoroutineContext, block runs on an event loop in this same thread.
     * InterruptedException is thrown if that thread is interrupted while waiting.
     */
    public static Object runWithDefaultDispatcher(vp1 block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /**
     * Shows a ring with a number and a stage label. percent is first clamped to 5..100, and both
     * the number and the sweep are animated toward it with 420 ms tweens. The sweep is clamped /
     * 100 * 360 degrees, so 50 gives 180, and 2 becomes 5 and gives 18. The orbit angle animates
     * from 0 to 360 every 1400 ms only when b52.V(composer) is true, and stays 0 otherwise.
     */
    public static final void showActivationProgress(int percent, String stage, xq1 composer, int changed) {
        composer.d0(352026713);
        // percent contributes 4 or 2 depending on composer.d(percent), and stage contributes 32 or
        // 16 from composer.f(stage). The test (dirty & 0x13) != 18 is false only when bit 0 is
        // clear and both checks gave their lower value. With changed 0, 2 | 16 = 18, so composer.S
        // receives false. If percent gives 4 instead, dirty is 20, 20 & 0x13 = 16, and the test is
        // true.
        int dirty = changed | (composer.d(percent) ? 4 : 2) | (composer.f(stage) ? 32 : 16);
        if(composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            int clampedPercent = RangesKt.coerceIn(percent, 5, 100);
            BezierEasing easing = j71.a;
            // Mask 2 leaves both the 420 ms duration and easing j71.a in place, because tweenSpec
            // reads only bits 1 and 4 of its mask.
            TweenSpec percentSpec = tweenSpec(420, easing, 2);
            SpringSpec defaultSpring = AnimationSpecKt.spring(1.0F, 1500.0F, null);
            lk4 animatedPercent = zf.c(clampedPercent, k62.D, percentSpec, null, "activation_pct_int", composer, 24576, 8);
            lk4 animatedSweep = zf.b(clampedPercent / 100.0F * 360.0F, tweenSpec(420, easing, 2), "activation_sweep", composer, 3072, 20);
            float orbitAngle;
            if(b52.V(composer)) {
                composer.b0(-1081682257);
                // The infinite spec wraps tweenSpec(1400, j71.c, 2) through createRestartScope
                // with mask 4, so each cycle starts again at 0 instead of reversing.
                orbitAngle = ((Number) dy1.j(dy1.H("activation_spin", composer, 0), 0.0F, 360.0F,
                        createRestartScope(tweenSpec(1400, j71.c, 2), RepeatMode.Restart, 4), "activation_orbit", composer, 29112, 0).Y.getValue())
                        .floatValue();
                composer.p(false);
            }
            else {
                composer.b0(-1081312987);
                composer.p(false);
                orbitAngle = 0.0F;
            }
            String stageLabel;
            // Each stage key maps to one string. classify shows the ping string, and every other
            // key, including an empty one, shows R.string.qsn3d_step_redeeming. A null stage
            // throws NullPointerException, as any switch on a null String does.
            switch(stage) {
                case "proof":
                    stageLabel = db1.n(composer, -1004707696, R.string.novapulse_activate_stage_proof, composer, false);
                    break;
                case "classify":
                    stageLabel = db1.n(composer, -1004702673, R.string.novapulse_activate_stage_ping, composer, false);
                    break;
                case "configs":
                    stageLabel = db1.n(composer, -1004705230, R.string.novapulse_activate_stage_configs, composer, false);
                    break;
                case "challenge":
                    stageLabel = db1.n(composer, -1004710220, R.string.novapulse_activate_stage_challenge, composer, false);
                    break;
                default:
                    stageLabel = db1.n(composer, -1004700410, R.string.qsn3d_step_redeeming, composer, false);
                    break;
            }
            ov2 modifierCompanion = ov2.W;
            rv2 columnModifier = mc0.K(zf4.d(modifierCompanion, 1.0F), 0.0F, 8.0F, 1);
            vw centerHorizontally = nv1.k0;
            gh0 columnPolicy = eh0.a(p9.d, centerHorizontally, composer, 48);
            // Every layout node in this file is built in one order. compositeKey, the local map
            // and the materialized modifier are read first. Then composer.f0() runs, followed by
            // composer.k(nodeFactory) when composer.S is true or composer.o0() otherwise. Next
            // come gz1.J for the measure policy, the local map and the key, then gz1.I (br0.v
            // covers the key and gz1.I together in later nodes), and finally gz1.J for the
            // modifier.
            int compositeKey = Long.hashCode(composer.T);
            qf3 localMap = composer.l();
            rv2 materializedModifier = iz2.Q(composer, columnModifier);
            pl0 nodeFactory = vk0.b;
            composer.f0();
            if(composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.o0();
            }
            lf setMeasurePolicy = vk0.f;
            gz1.J(columnPolicy, setMeasurePolicy, composer);
            lf setLocalMap = vk0.e;
            gz1.J(localMap, setLocalMap, composer);
            Integer keyHash = compositeKey;
            lf setCompositeKey = vk0.g;
            gz1.J(keyHash, setCompositeKey, composer);
            v8 applyCompositeKey = vk0.h;
            gz1.I(composer, applyCompositeKey);
            lf setModifier = vk0.d;
            gz1.J(materializedModifier, setModifier, composer);
            rv2 ringModifier = zf4.j(modifierCompanion, 112.0F);
            js2 boxPolicy = jy.c(nv1.b0, false);
            int ringKey = Long.hashCode(composer.T);
            qf3 ringLocals = composer.l();
            rv2 ringMaterialized = iz2.Q(composer, ringModifier);
            composer.f0();
            if(composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.o0();
            }
            gz1.J(boxPolicy, setMeasurePolicy, composer);
            gz1.J(ringLocals, setLocalMap, composer);
            br0.v(ringKey, composer, setCompositeKey, composer, applyCompositeKey);
            gz1.J(ringMaterialized, setModifier, composer);
            bg1 fillModifier = zf4.c;
            // The drawer is rebuilt only when composer.c(orbitAngle) or composer.f(animatedSweep)
            // is true, or when the value from composer.P() is cl0.a. In those cases the new drawer
            // is passed to composer.l0; otherwise the earlier drawer is reused. Every cached value
            // in this file follows the same pattern with its own checks.
            boolean arcChanged = composer.c(orbitAngle) | composer.f(animatedSweep);
            Object cachedArc = composer.P();
            if(arcChanged || cachedArc == cl0.a) {
                cachedArc = new ActivationRingDrawer(orbitAngle, animatedSweep);
                composer.l0(cachedArc);
            }
            k62.a(fillModifier, (hp1) cachedArc, composer, 6);
            // The text reads animatedPercent's current value rather than clampedPercent.
            String percentText = ((Number) animatedPercent.getValue()).intValue() + "%";
            f05 percentStyle = gr3.a;
            iz4.b(percentText, null, fr3.j, m02.z(24), null, km1.e0, null, 0L, null, 0L, 0, false, 0, 0, percentStyle, composer, 1597440, 0,
                    130986);
            br0.z(composer, true, modifierCompanion, 12.0F, composer);
            iz4.b(stageLabel, null, fr3.s, m02.z(14), null, km1.c0, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                    262058);
            composer.p(true);
        }
        else {
            composer.V();
        }
        // The restart object receives changed rather than dirty. Its arguments come in a different
        // order from this method's: stage first, then percent.
        ju3 scope = composer.t();
        if(scope != null) {
            scope.d = new ActivationProgressRestart(stage, percent, changed, 5);
        }
    }

    public static Object createEmptyState() {
        throw new UnsupportedOperationException("th4: a library copy whose class no file holds; nothing calls it");
    }

    public static final void animateEnterExitContent(Transition transition, hp1 visible, rv2 modifier, EnterTransition enter, ExitTransition exit, vp1 shouldDisposeBlock, qj0 content, xq1 composer, int changed) {
        // This is a plain pass-through that adds null for the parameter before content and the
        // fixed defaults mask 64.
        AnimatedVisibilityKt.AnimatedEnterExitImpl(transition, visible, modifier, enter, exit, shouldDisposeBlock, null, (Function3) content, composer, changed, 64);
    }

    /**
     * Each mask bit restores one default: bit 1 gives damping 1.0, bit 2 gives stiffness 1500, and
     * bit 4 gives a null visibility threshold. Example: mask 3 gives spring(1.0, 1500,
     * visibilityThreshold) whatever the first two inputs are.
     */
    public static SpringSpec springSpec(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        float resolvedDamping = (defaults & 1) != 0 ? 1.0F : dampingRatio;
        float resolvedStiffness = (defaults & 2) != 0 ? 1500.0F : stiffness;
        Object resolvedThreshold = (defaults & 4) != 0 ? null : visibilityThreshold;
        return AnimationSpecKt.spring(resolvedDamping, resolvedStiffness, resolvedThreshold);
    }

    public static final void animatedVisibility(boolean visible, rv2 modifier, EnterTransition enter, ExitTransition exit, String label, qj0 content, xq1 composer, int changed) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, (Function3) content, composer, changed, 0);
    }

    /**
     * Marks the intent with the wakeful extra and starts the service. wakeLockHolder.a() is called
     * only when the service was found and the extra was not already true, so passing an
     * already-marked intent again does not call a() a second time. When startService returns null,
     * null is returned and the extra stays true on the caller's intent.
     */
    public static ComponentName startServiceCompat(Context context, Intent intent) {
        synchronized(WAKE_LOCK_LOCK) {
            // The holder is created on first use from this context while WAKE_LOCK_LOCK is held,
            // and that lock is what keeps ensureWakeLockHolder from building two holders.
            ensureWakeLockHolder(context);
            boolean wasWakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            ComponentName componentName = context.startService(intent);
            if(componentName != null) {
                if(!wasWakeful) {
                    wakeLockHolder.a();
                }
                return componentName;
            }
        }
        return null;
    }

    /** {@link #animatedVisibility} under the name ActionButtonRow calls, on its transition holders. */
    public static final void c(boolean visible, rv2 modifier, oa1 enter, sc1 exit, String label, Content content, xq1 composer, int changed) {
        // enter.transition and exit.transition unwrap the holder types into the EnterTransition
        // and ExitTransition that AnimatedVisibility takes, and 0 is passed as the defaults mask.
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter.transition, exit.transition, label, (Function3) content, composer, changed, 0);
    }

    public static final void animatedVisibilityWithDefaults(boolean visible, rv2 modifier, EnterTransition enter, ExitTransition exit, String label, qj0 content, xq1 composer, int changed, int defaults) {
        // Unlike animatedVisibility, which always passes 0, this forwards the caller's defaults
        // mask unchanged.
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, (Function3) content, composer, changed, defaults);
    }

    /**
     * Maps the transition to PreEnter, Visible or PostExit for the given target. Visible is
     * returned whenever visible holds for targetState. PreEnter is returned when neither the
     * target nor the earlier visibility test used by that branch holds.
     */
    public static final EnterExitState resolveTransitionState(Transition transition, hp1 visible, Object targetState, xq1 composer) {
        composer.Z(-422486745, transition);
        boolean seeking = transition.isSeeking();
        EnterExitState result = EnterExitState.PreEnter;
        EnterExitState postExit = EnterExitState.PostExit;
        EnterExitState visibleState = EnterExitState.Visible;
        // When transition.isSeeking() holds, PostExit needs the current state to be visible. Otherwise
        // PostExit needs a remembered flag that any earlier pass saw the current state visible.
        if(seeking) {
            composer.b0(-212166497);
            composer.p(false);
            if((Boolean) visible.invoke(targetState)) {
                result = visibleState;
            }
            else if((Boolean) visible.invoke(transition.getCurrentState())) {
                result = postExit;
            }
        }
        else {
            composer.b0(-211892364);
            // The flag is created once with Boolean.FALSE and is only ever set to TRUE in this
            // method. Once the current state has been visible, every later target that is not
            // visible gives PostExit instead of PreEnter.
            Object cachedHasBeenVisible = composer.P();
            if(cachedHasBeenVisible == cl0.a) {
                cachedHasBeenVisible = m02.F(Boolean.FALSE);
                composer.l0(cachedHasBeenVisible);
            }
            oy2 hasBeenVisible = (oy2) cachedHasBeenVisible;
            if((Boolean) visible.invoke(transition.getCurrentState())) {
                hasBeenVisible.setValue(Boolean.TRUE);
            }
            if((Boolean) visible.invoke(targetState)) {
                result = visibleState;
            }
            else if((Boolean) hasBeenVisible.getValue()) {
                result = postExit;
            }
            composer.p(false);
        }
        composer.p(false);
        return result;
    }

    public static final void animatedEnterExit(Transition transition, hp1 visible, rv2 modifier, EnterTransition enter, ExitTransition exit, qj0 content, xq1 composer, int changed) {
        AnimatedVisibilityKt.AnimatedVisibilityImpl(transition, visible, modifier, enter, exit, (Function3) content, composer, changed);
    }

    /**
     * Indexes BASE45_ALPHABET, whose order is the decoders' contract: 0 to 9 are digits, 10 to 35
     * are 'A' to 'Z', and 36 to 44 are space $ % * + - . / :. Any value of 45 or more raises
     * FormatException.getFormatInstance().
     */
    public static char toBase45Char(int value) throws FormatException {
        if(value >= 45) {
            throw FormatException.getFormatInstance();
        }
        return BASE45_ALPHABET[value];
    }

    public static final void backHandler(boolean enabled, fp1 onBack, xq1 composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }

    /**
     * Zero returns "0" directly. Any other value is split into eight 4-bit indices, from the top
     * nibble down, and each index is looked up in p9.a. Negative values fill the top index from
     * the sign bits, so -1 keeps all eight positions. Example: 0x1F gives the indices
     * 0,0,0,0,0,0,1,15, and the result starts at the first position whose character is not '0'.
     */
    public static final String toHexString(int value) {
        if(value == 0) {
            return "0";
        }
        char[] digits = p9.a;
        char digit7 = digits[value >> 28 & 0xf];
        char digit6 = digits[value >> 24 & 0xf];
        char digit5 = digits[value >> 20 & 0xf];
        char digit4 = digits[value >> 16 & 0xf];
        char digit3 = digits[value >> 12 & 0xf];
        char digit2 = digits[value >> 8 & 0xf];
        char digit1 = digits[value >> 4 & 0xf];
        char digit0 = digits[value & 0xf];
        char[] chars = new char[8];
        int start = 0;
        chars[0] = digit7;
        chars[1] = digit6;
        chars[2] = digit5;
        chars[3] = digit4;
        chars[4] = digit3;
        chars[5] = digit2;
        chars[6] = digit1;
        chars[7] = digit0;
        // skip leading zeros
        for(; start < 8 && chars[start] == '0'; start++) {}
        if(start >= 0) {
            if(start <= 8) {
                return new String(chars, start, 8 - start);
            }
            pm.f(db1.j("startIndex: ", start, " > endIndex: 8"));
            return null;
        }
        throw new IndexOutOfBoundsException(db1.j("startIndex: ", start, ", endIndex: 8, size: 8"));
    }

    public static final void observedImage(Object source, rv2 modifier, Object mapper, Object imageOptions, d6 alignment, ContentScale contentScale, xq1 composer, int changed) {
        throw new UnsupportedOperationException("a camera-compose viewfinder copy; camera-compose is not on the class path and nothing calls it");
    }

    /**
     * Mask bit 1 restores 300 ms and bit 4 restores easing j71.a, and the delay is always 0.
     * Example: tweenSpec(420, e, 2) keeps 420 and e, while tweenSpec(420, e, 5) gives 300 ms with
     * j71.a.
     */
    public static TweenSpec tweenSpec(int durationMillis, h71 easing, int defaults) {
        int resolvedDuration = (defaults & 1) != 0 ? 300 : durationMillis;
        h71 resolvedEasing = (defaults & 4) != 0 ? j71.a : easing;
        return AnimationSpecKt.tween(resolvedDuration, 0, resolvedEasing);
    }

    /** {@link #tweenSpec} under the name ActionButtonRow calls. */
    public static TweenSpec g0(int durationMillis, h71 easing, int defaults) {
        return tweenSpec(durationMillis, easing, defaults);
    }

    /** {@link #floatingActionButton} under the IP card's name. */
    public static final void circularProgressIndicator(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, le4 shape, long containerColor,
            long contentColor, FloatingActionButtonElevation elevation, qj0 content, Composer composer, int changed, int defaults) {
        // onClick::invoke adapts the Kotlin Function0 to fp1, and ComposedModifier.of converts the
        // Modifier. changed and defaults are passed on unchanged.
        floatingActionButton(onClick::invoke, ComposedModifier.of(modifier), shape, containerColor, contentColor, elevation, content, (xq1) composer,
                changed, defaults);
    }

    /** tween(duration, easing) (delay 0; mask bit 2: the default easing) under the IP card's name. */
    public static androidx.compose.animation.core.TweenSpec createTweenSpec(int durationMillis, androidx.compose.animation.core.Easing easing, int defaults) {
        // A null easing also falls back to FastOutSlowInEasing. Unlike tweenSpec, no mask bit
        // replaces durationMillis.
        return androidx.compose.animation.core.AnimationSpecKt.tween(durationMillis, 0,
                (defaults & 4) != 0 || easing == null ? androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing() : easing);
    }

    public static final void floatingActionButton(fp1 onClick, rv2 modifier, le4 shape, long containerColor, long contentColor, FloatingActionButtonElevation elevation, qj0 content, xq1 composer, int changed, int defaults) {
        FloatingButtons.fab(onClick, modifier, shape, containerColor, contentColor, elevation, content, defaults, composer, 0);
    }

    public static final void floatingActionButtonImpl(fp1 onClick, f05 textStyle, float minSize, rv2 modifier, le4 shape, long containerColor, long contentColor, FloatingActionButtonElevation elevation, qj0 content, xq1 composer, int changed,
            int changed1) {
        FloatingButtons.fab(onClick, modifier, shape, containerColor, contentColor, elevation, content, 0, composer, 0);
    }

    /** {@link #legendItem} under the activation gate's name. */
    public static final void showStatusRow(int changed, long color, String label, Composer composer) {
        legendItem(changed, color, label, (xq1) composer);
    }

    /**
     * Uses the same dirty test as showActivationProgress: color contributes 4 or 2 through
     * composer.e, and label contributes 32 or 16 through composer.f. The row uses a 10 spacing
     * from tm, holds a bar filled with color through pt0.o and kn.C, and then the label.
     */
    public static final void legendItem(int changed, long color, String label, xq1 composer) {
        composer.d0(218742977);
        int dirty = changed | (composer.e(color) ? 4 : 2) | (composer.f(label) ? 32 : 16);
        if(composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            ww centerVertically = nv1.h0;
            m24 rowPolicy = l24.a(new tm(10.0F, true, new pm(0)), centerVertically, composer, 54);
            int compositeKey = Long.hashCode(composer.T);
            qf3 localMap = composer.l();
            ov2 modifierCompanion = ov2.W;
            rv2 materializedModifier = iz2.Q(composer, modifierCompanion);
            pl0 nodeFactory = vk0.b;
            composer.f0();
            if(composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.o0();
            }
            gz1.J(rowPolicy, vk0.f, composer);
            gz1.J(localMap, vk0.e, composer);
            gz1.J(compositeKey, vk0.g, composer);
            gz1.I(composer, vk0.h);
            gz1.J(materializedModifier, vk0.d, composer);
            jy.a(pt0.o(l62.u(zf4.k(modifierCompanion, 4.0F, 24.0F), h14.a(2.0F)), color, kn.C), composer, 0);
            // dirty >> 3 & 0xe moves the label's group (32 or 16) down to 4 or 2 for iz4.b's first
            // argument slot. 0x6000 is a fixed addition.
            iz4.b(label, null, fr3.s, m02.z(13), null, null, null, 0L, null, m02.z(20), 0, false, 0, 0, null, composer,
                    dirty >> 3 & 0xe | 0x6000, 48, 260074);
            composer.p(true);
        }
        else {
            composer.V();
        }
        ju3 scope = composer.t();
        if(scope != null) {
            // LegendItemRestart takes color, label and the original changed, which is a different
            // order from this method's parameters.
            scope.d = new LegendItemRestart(color, label, changed);
        }
    }

    /**
     * Gets the server list for subscriptionId from the view model and hands it to serverList.
     * subscriptionId serves both as the subscription and as the stateKey, so each id has its own
     * entry in listStates and gridStates.
     */
    public static final void serverListContent(String subscriptionId, ServersViewModel viewModel, String selectedGuid, boolean gridMode, boolean compactMode, String searchQuery, Map listStates, Map gridStates,
            hp1 onSelect, vp1 onPrimaryAction, vp1 onSecondaryAction, vp1 onOverflowAction, hp1 onTestAction, cb3 contentPadding, xq1 composer, int changed) {
        composer.d0(-1735854665);
        // Arguments occupy 3-bit groups from bit 1 upward, and each group holds the higher value
        // (4, 32, 256, ...) or the lower value (2, 16, 128, ...) depending on its composer check.
        // The groups at bits 19 and 22, where listStates and gridStates sit, get no check. The
        // second argument to composer.S is therefore true unless changed itself supplies those
        // bits. dirty1 holds only onTestAction's 256 or 128 plus the fixed 0xc36.
        int dirty = changed | (composer.f(subscriptionId) ? 4 : 2) | (composer.h(viewModel) ? 32 : 16) | (composer.f(selectedGuid) ? 256 : 128) | (composer.g(gridMode) ? 2048 : 1024)
                | (composer.g(compactMode) ? 16384 : 8192) | (composer.f(searchQuery) ? 131072 : 65536) | (composer.h(onSelect) ? 67108864 : 33554432)
                | (composer.h(onPrimaryAction) ? 536870912 : 268435456);
        int dirty1 = (composer.h(onTestAction) ? 256 : 128) | 0xc36;
        if(composer.S(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x493) != 1170)) {
            // idBits is subscriptionId's group. Its value is 4 when composer.f(subscriptionId) is
            // true or when changed supplies 4. Only then, or when the slot holds cl0.a, is the
            // flow looked up again.
            int idBits = dirty & 0xe;
            int idChanged = idBits == 4 ? 1 : 0;
            Object cachedFlow = composer.P();
            Object empty = cl0.a;
            if(idChanged != 0 || cachedFlow == empty) {
                ConcurrentHashMap flowCache = viewModel.getFlowsByKey();
                EmptyListFlowFactory emptyFactory = new EmptyListFlowFactory(14);
                // computeIfAbsent keeps one flow per subscription id across calls. An unseen id
                // gets a flow from EmptyListFlowFactory(14).
                Object flow = flowCache.computeIfAbsent(subscriptionId, new JavaFunctionAdapter(2, emptyFactory));
                // The cached object is the vu0.G result, and iz2.p reads it as a StateFlow below.
                cachedFlow = vu0.G((MutableStateFlow) flow);
                composer.l0(cachedFlow);
            }
            lk4 servers = iz2.p((kotlinx.coroutines.flow.StateFlow) cachedFlow, composer);
            // An empty subscriptionId or any search text turns reordering off.
            boolean reorderable = subscriptionId.length() > 0 && searchQuery.length() == 0;
            List serverItems = (List) servers.getValue();
            // The move action is rebuilt when viewModel's group is 32 or composer.h(viewModel) is
            // true, or when subscriptionId's group is 4. ServerMoveAction binds both values.
            int moveChanged = ((dirty & 0x70) != 32 && !composer.h(viewModel) ? 0 : 1) | (idBits == 4 ? 1 : 0);
            Object cachedMove = composer.P();
            if(moveChanged != 0 || cachedMove == empty) {
                cachedMove = new ServerMoveAction(21, viewModel, subscriptionId);
                composer.l0(cachedMove);
            }
            vp1 onMove = (vp1) cachedMove;
            int shifted = dirty << 3;
            // subscriptionId is passed twice, once as subscriptionId and once as stateKey. The two
            // masks move each of this method's groups to the positions serverList reads, and OR in
            // the fixed bits 0x6c00000, 0x1b0 and 0x30000 for positions this method does not
            // check.
            serverList(serverItems, selectedGuid, reorderable, gridMode, subscriptionId, compactMode, subscriptionId, listStates, gridStates, onSelect, onPrimaryAction, onSecondaryAction, onOverflowAction, onTestAction, onMove, contentPadding, composer,
                    dirty >> 3 & 0x70 | dirty & 0x1c00 | dirty << 12 & 0xe000 | 0x70000 & shifted | dirty << 18 & 0x380000 | 0x6c00000
                    | shifted & 0x70000000, dirty >> 27 & 0xe | 0x1b0 | dirty1 << 3 & 0x1c00 | 0x30000);
        }
        else {
            composer.V();
        }
        ju3 scope = composer.t();
        if(scope != null) {
            scope.d = new ServerListContentRestart(subscriptionId, viewModel, selectedGuid, gridMode, compactMode, searchQuery, listStates, gridStates, onSelect, onPrimaryAction, onSecondaryAction, onOverflowAction, onTestAction, contentPadding, changed);
        }
    }

    /** {@link #labelValueRow} under the subscription details' name. */
    public static final void showTitleSubtitle(String label, String value, Composer composer, int changed) {
        labelValueRow(label, value, (xq1) composer, changed);
    }

    /**
     * Lays out one row with p9.g: label with fr3.t and m02.z(13), then value with fr3.s,
     * m02.z(14), km1.c0 and gr3.a. Uses the same dirty test as showActivationProgress: label gives
     * 4 or 2 and value gives 32 or 16.
     */
    public static final void labelValueRow(String label, String value, xq1 composer, int changed) {
        composer.d0(2030793046);
        int dirty = changed | (composer.f(label) ? 4 : 2) | (composer.f(value) ? 32 : 16);
        if(composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            rv2 rowModifier = mc0.K(zf4.d(ov2.W, 1.0F), 0.0F, 9.0F, 1);
            m24 rowPolicy = l24.a(p9.g, nv1.h0, composer, 54);
            int compositeKey = Long.hashCode(composer.T);
            qf3 localMap = composer.l();
            rv2 materializedModifier = iz2.Q(composer, rowModifier);
            pl0 nodeFactory = vk0.b;
            composer.f0();
            if(composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.o0();
            }
            gz1.J(rowPolicy, vk0.f, composer);
            gz1.J(localMap, vk0.e, composer);
            gz1.J(compositeKey, vk0.g, composer);
            gz1.I(composer, vk0.h);
            gz1.J(materializedModifier, vk0.d, composer);
            iz4.b(label, null, fr3.t, m02.z(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0x6000, 0, 262122);
            f05 valueStyle = gr3.a;
            // 0xe & dirty >> 3 moves value's group (32 or 16) into the 4 or 2 slot of iz4.b's
            // first argument.
            iz4.b(value, null, fr3.s, m02.z(14), null, km1.c0, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer,
                    0xe & dirty >> 3 | 0x186000, 0, 130986);
            composer.p(true);
        }
        else {
            composer.V();
        }
        ju3 scope = composer.t();
        if(scope != null) {
            // LabelValueRowRestart takes value last, after changed and a fixed 1.
            scope.d = new LabelValueRowRestart(label, changed, 1, value);
        }
    }

    /**
     * Lays out one scrolling column in this order: a spacer, the logo surface, a title block with
     * the app name, a badge and the tagline, an optional error card, then four b52.e cards built
     * from kn.n, LicenseCard, OutlinedButtonPair and kn.t, and a closing 12 spacer. LicenseCard
     * receives activating, the progress values, the code, and onActivate, onScan and onCodeChange.
     */
    public static final void activationGateScreen(String activationCode, boolean activating, int activationPercent, String activationStage, ExitInfo activationError, fp1 onErrorAction, hp1 onCodeChange, fp1 onActivate, fp1 onScan,
            fp1 onSupport, fp1 onSecondaryLink, xq1 composer, int changed) {
        composer.d0(-117204319);
        int dirty = changed | (composer.f(activationCode) ? 4 : 2) | (composer.g(activating) ? 32 : 16) | (composer.d(activationPercent) ? 256 : 128) | (composer.f(activationStage) ? 2048 : 1024)
                | (composer.f(activationError) ? 16384 : 8192) | (composer.h(onErrorAction) ? 131072 : 65536) | (composer.h(onCodeChange) ? 1048576 : 524288)
                | (composer.h(onActivate) ? 8388608 : 4194304) | (composer.h(onScan) ? 67108864 : 33554432)
                | (composer.h(onSupport) ? 536870912 : 268435456);
        // onSecondaryLink sits alone in dirty1 as 4 or 2. composer.S receives false only when
        // (dirty1 & 3) is 2 and the main test on dirty also fails.
        int dirty1 = !composer.h(onSecondaryLink) ? 2 : 4;
        if(composer.S(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 3) != 2)) {
            // The context is passed only into the error card's jp3 content.
            Context context = (Context) composer.j(AndroidLocals.LOCAL_CONTEXT);
            rv2 screenModifier = mc0.J(iz2.c0(zf4.c, iz2.b0(composer), true), 20.0F, 20.0F);
            vw centerHorizontally = nv1.k0;
            gh0 screenPolicy = eh0.a(new tm(16.0F, true, new pm(0)), centerHorizontally, composer, 54);
            int compositeKey = Long.hashCode(composer.T);
            qf3 localMap = composer.l();
            rv2 materializedModifier = iz2.Q(composer, screenModifier);
            pl0 nodeFactory = vk0.b;
            composer.f0();
            if(composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.o0();
            }
            lf setMeasurePolicy = vk0.f;
            gz1.J(screenPolicy, setMeasurePolicy, composer);
            lf setLocalMap = vk0.e;
            gz1.J(localMap, setLocalMap, composer);
            Integer keyHash = compositeKey;
            lf setCompositeKey = vk0.g;
            gz1.J(keyHash, setCompositeKey, composer);
            v8 applyCompositeKey = vk0.h;
            gz1.I(composer, applyCompositeKey);
            lf setModifier = vk0.d;
            gz1.J(materializedModifier, setModifier, composer);
            ov2 modifierCompanion = ov2.W;
            d12.d(composer, zf4.e(modifierCompanion, 4.0F));
            ScreenRoundedShape logoShape = h14.a(22.0F);
            long cardColor = fr3.d;
            long accentColor = fr3.j;
            xx logoBorder = l62.a(1.2F, qg0.c(0.45F, accentColor));
            bq4.a(zf4.j(modifierCompanion, 78.0F), logoShape, cardColor, 0L, 10.0F, logoBorder.stroke, kn.i_2, composer, 12779526, 24);
            gh0 titlePolicy = eh0.a(p9.d, centerHorizontally, composer, 48);
            int titleKey = Long.hashCode(composer.T);
            qf3 titleLocals = composer.l();
            rv2 titleModifier = iz2.Q(composer, modifierCompanion);
            composer.f0();
            if(composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.o0();
            }
            gz1.J(titlePolicy, setMeasurePolicy, composer);
            gz1.J(titleLocals, setLocalMap, composer);
            br0.v(titleKey, composer, setCompositeKey, composer, applyCompositeKey);
            gz1.J(titleModifier, setModifier, composer);
            ww centerVertically = nv1.h0;
            m24 titleRowPolicy = l24.a(new tm(8.0F, true, new pm(0)), centerVertically, composer, 54);
            int titleRowKey = Long.hashCode(composer.T);
            qf3 titleRowLocals = composer.l();
            rv2 titleRowModifier = iz2.Q(composer, modifierCompanion);
            composer.f0();
            if(composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.o0();
            }
            gz1.J(titleRowPolicy, setMeasurePolicy, composer);
            gz1.J(titleRowLocals, setLocalMap, composer);
            br0.v(titleRowKey, composer, setCompositeKey, composer, applyCompositeKey);
            gz1.J(titleRowModifier, setModifier, composer);
            iz4.b(g02.W(R.string.app_name, composer), null, fr3.s, m02.z(27), null, km1.e0, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 1597440, 0, 262058);
            bq4.a(null, h14.a(8.0F), qg0.c(0.16F, accentColor), 0L, 0.0F, l62.a(1.0F, qg0.c(0.42F, accentColor)).stroke, kn.j, composer, 12582912, 57);
            br0.z(composer, true, modifierCompanion, 4.0F, composer);
            iz4.b(g02.W(R.string.novapulse_gate_tagline, composer), null, fr3.t, m02.z(13), null, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 24576, 0, 262122);
            composer.p(true);
            LicenseInfo errorInfo = null;
            // LicenseErrors.describeError(code, message) is tried first. If it returns null, a
            // LicenseInfo is built only when km4.i0 is false for message. message becomes the
            // support contact, title becomes the text (with a fixed fallback when km4.i0 holds for
            // it), and the action is always ActionType.SUPPORT. With no error, or with a null
            // describeError result and a message for which km4.i0 holds, no error card is shown.
            if(activationError != null) {
                String supportContact = activationError.message;
                String errorCode = activationError.code;
                LicenseInfo knownError = LicenseErrors.describeError(errorCode, supportContact);
                if(knownError == null) {
                    if(km4.i0(supportContact)) {
                        supportContact = null;
                    }
                    if(supportContact != null) {
                        String errorId = activationError.code;
                        String errorMessage = activationError.title;
                        String message = km4.i0(errorMessage)
                                ? "\u0639\u062f\u0645 \u062f\u0633\u062a\u0631\u0633\u06cc \u0627\u0634\u062a\u0631\u0627\u06a9"
                                : errorMessage;
                        // Only the codes panel_disabled, revoked_deleted and app_too_old make a
                        // built error blocking. A blocking error colors the card with fr3.m
                        // instead of fr3.n.
                        boolean blocking = gn.w0(new String[]{"panel_disabled", "revoked_deleted", "app_too_old"})
                                .contains(errorCode);
                        errorInfo = new LicenseInfo(errorId, message, supportContact, ActionType.SUPPORT, blocking);
                    }
                }
                else {
                    errorInfo = knownError;
                }
            }
            if(errorInfo != null) {
                composer.b0(2127172515);
                long errorColor;
                if(errorInfo.blocking) {
                    errorColor = fr3.m;
                }
                else {
                    errorColor = fr3.n;
                }
                b52.e(null, 0.0F, qg0.c(0.55F, errorColor), cardColor, 0.0F, 16.0F, 5, null, null,
                        k62.H(-521880329, new jp3(errorInfo, onErrorAction, errorColor, activationError, onSupport, context), composer), composer, 807075840, 403);
                composer.p(false);
            }
            else {
                composer.b0(2131250999);
                composer.p(false);
            }
            b52.e(null, 0.0F, qg0.c(0.35F, fr3.k), cardColor, 0.0F, 15.0F, 3, null, null, kn.n, composer, 807075840, 403);
            b52.e(null, 0.0F, qg0.c(0.55F, accentColor), 0L, 0.0F, 18.0F, 7, null, null,
                    k62.H(-2080506469, new LicenseCard(activating, activationPercent, activationStage, activationCode, onActivate, onScan, onCodeChange), composer), composer, 807075840, 411);
            b52.e(null, 0.0F, qg0.c(0.35F, fr3.l), cardColor, 0.0F, 15.0F, 13, null, null,
                    k62.H(2096824058, new OutlinedButtonPair(onSupport, onSecondaryLink, 0), composer), composer, 807075840, 403);
            long footerColor = fr3.c;
            b52.e(null, 0.0F, qg0.c(0.22F, accentColor), footerColor, 0.0F, 13.0F, 18, null, null, kn.t, composer, 807075840, 403);
            d12.d(composer, zf4.e(modifierCompanion, 12.0F));
            composer.p(true);
        }
        else {
            composer.V();
        }
        ju3 scope = composer.t();
        if(scope != null) {
            scope.d = new ActivationGateRestart(activationCode, activating, activationPercent, activationStage, activationError, onErrorAction, onCodeChange, onActivate, onScan, onSupport, onSecondaryLink, changed);
        }
    }

    /**
     * Quota card built from the quota of the entry chosen by jg0.p0 on uiState.subscriptions. A missing quota
     * shows placeholders and defaults: 0 used, 100% remaining, 1 of 1 devices.
     */
    public static final void subscriptionQuotaCard(UpdateUiState uiState, fp1 onRefresh, fp1 onRenew, fp1 onDetails, xq1 composer, int changed) {
        composer.d0(1468970742);
        int dirty;
        // Each argument here is checked only when its group in changed is 0. A non-zero group is
        // kept as it is, and the composer check for that argument is skipped. Bit 8 of changed
        // selects composer.h instead of composer.f for uiState.
        if((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(uiState) : composer.h(uiState)) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if((changed & 0x30) == 0) {
            dirty |= composer.h(onRefresh) ? 32 : 16;
        }
        if((changed & 0x180) == 0) {
            dirty |= composer.h(onRenew) ? 256 : 128;
        }
        if((changed & 0xc00) == 0) {
            dirty |= composer.h(onDetails) ? 2048 : 1024;
        }
        // 0x493 covers bit 0 and the lower markers 2, 16, 128 and 1024 of the four groups, and
        // 1170 is 2 + 16 + 128 + 1024. The test is therefore false only when all four groups hold
        // their lower value and bit 0 is clear.
        if(composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            // jg0.p0 picks one entry of uiState.subscriptions. Its quotaInfo feeds every value
            // below, and the entry itself is the fallback source for the updated time.
            DataHolder latestEntry = (DataHolder) jg0.p0(uiState.subscriptions);
            SubscriptionQuotaInfo quota;
            if(latestEntry != null) {
                quota = latestEntry.quotaInfo;
            }
            else {
                quota = null;
            }
            String gbUnit = g02.W(R.string.novapulse_unit_gb, composer);
            String mbUnit = g02.W(R.string.novapulse_unit_mb, composer);
            // Every quota-derived value has a fallback for a null quota, and boxed getters such as
            // remaining bytes, the percentages and the fraction are unboxed only after their null
            // check.
            long usedBytes = quota != null ? quota.getUsedBytes() : 0L;
            long totalBytes;
            if(quota != null) {
                totalBytes = quota.getTotalBytes();
            }
            else {
                totalBytes = 0L;
            }
            Long remainingBytes;
            if(quota != null) {
                remainingBytes = quota.getRemainingBytes();
            }
            else {
                remainingBytes = null;
            }
            long uploadBytes = quota != null ? quota.getUploadBytes() : 0L;
            long downloadBytes = quota != null ? quota.getDownloadBytes() : 0L;
            Integer usagePercentValue;
            int usagePercent;
            if(quota != null && (usagePercentValue = quota.getUsagePercent()) != null) {
                usagePercent = usagePercentValue;
            }
            else {
                usagePercent = 0;
            }
            Integer remainingPercentValue;
            int remainingPercent;
            if(quota != null && (remainingPercentValue = quota.getRemainingPercent()) != null) {
                remainingPercent = remainingPercentValue;
            }
            else {
                remainingPercent = 100;
            }
            Float usageFractionValue;
            float usageFraction;
            if(quota != null && (usageFractionValue = quota.getUsageFraction()) != null) {
                usageFraction = usageFractionValue;
            }
            else {
                usageFraction = 0.0F;
            }
            String licenseStatus;
            String trimmedStatus;
            String status;
            // The status is compared after km4.D0 and lower-casing with Locale.US, so ACTIVE and
            // Active both match. An empty or missing status also counts as valid, so a card with
            // no quota is treated as valid.
            if(quota != null && (licenseStatus = quota.getLicenseStatus()) != null
                    && (trimmedStatus = km4.D0(licenseStatus).toString()) != null) {
                Locale locale = Locale.US;
                status = trimmedStatus.toLowerCase(locale);
            }
            else {
                status = null;
            }
            if(status == null) {
                status = "";
            }
            boolean licenseValid;
            if(status.length() == 0 || status.equals("active") || status.equals("ok") || status.equals("valid")) {
                licenseValid = true;
            }
            else {
                licenseValid = false;
            }
            String remainingText;
            // The remaining text is the placeholder when there is no quota, the unlimited string
            // when totalBytes is 0 or less, and formatDataSize of remainingBytes when that value
            // is present; otherwise it is the placeholder again. A quota with a positive total but
            // no remaining value therefore shows the placeholder rather than a computed
            // difference.
            if(quota == null) {
                composer.b0(686548667);
                composer.p(false);
                remainingText = "\u2014";
            }
            else if(totalBytes <= 0L) {
                remainingText = db1.n(composer, -1363325918, R.string.novapulse_unlimited, composer, false);
            }
            else if(remainingBytes != null) {
                composer.b0(-1363323710);
                composer.p(false);
                remainingText = formatDataSize(remainingBytes, gbUnit, mbUnit);
            }
            else {
                composer.b0(686705403);
                composer.p(false);
                remainingText = "\u2014";
            }
            long expireAtSeconds;
            if(quota != null) {
                expireAtSeconds = quota.getExpireAtSeconds();
            }
            else {
                expireAtSeconds = 0L;
            }
            String createdText;
            if(quota != null) {
                // The created date is shown only when createdAtSeconds is positive. The seconds
                // are multiplied by 1000 for Date and formatted with DateFormat style 2 (MEDIUM)
                // in the default locale.
                long createdAtSeconds = quota.getCreatedAtSeconds();
                Number created = createdAtSeconds;
                if(createdAtSeconds <= 0L) {
                    created = null;
                }
                if(created != null) {
                    long createdValue = created.longValue();
                    createdText = DateFormat.getDateInstance(2, Locale.getDefault()).format(new Date(createdValue * 1000L));
                    if(createdText == null) {
                        createdText = "\u2014";
                    }
                }
                else {
                    createdText = "\u2014";
                }
            }
            else {
                createdText = "\u2014";
            }
            // The sign of expireAtSeconds selects the text. A positive value is an instant in
            // seconds, shown as a MEDIUM date with SHORT time. A negative value shows
            // R.string.novapulse_starts_on_first_use, and 0 shows the unlimited string.
            int expirySign = expireAtSeconds < 0L ? -1 : expireAtSeconds == 0L ? 0 : 1;
            String expiryText;
            if(expirySign > 0) {
                composer.b0(-1363309134);
                composer.p(false);
                expiryText = DateFormat.getDateTimeInstance(2, 3, Locale.getDefault()).format(new Date(expireAtSeconds * 1000L));
            }
            else if(expirySign < 0) {
                expiryText = db1.n(composer, -1363307444, R.string.novapulse_starts_on_first_use, composer, false);
            }
            else {
                expiryText = db1.n(composer, -1363305182, R.string.novapulse_unlimited, composer, false);
            }
            Context context = (Context) composer.j(AndroidLocals.LOCAL_CONTEXT);
            long currentTimeMillis = System.currentTimeMillis();
            String unlimitedLabel = context.getString(R.string.novapulse_unlimited);
            context.getString(R.string.novapulse_starts_on_first_use);
            // remainingTimeText starts as the expired label. It keeps that label only when the
            // expiry is positive but already in the past; every other branch below replaces it.
            String remainingTimeText = context.getString(R.string.novapulse_expired_label);
            boolean daysFormatterChanged = composer.h(context);
            Object cachedDaysFormatter = composer.P();
            Object empty = cl0.a;
            // Each of the three formatters is rebuilt when composer.h(context) is true or its slot
            // holds cl0.a, so all three follow a context change together.
            if(daysFormatterChanged || cachedDaysFormatter == empty) {
                cachedDaysFormatter = new q(25, context);
                composer.l0(cachedDaysFormatter);
            }
            vp1 daysHoursFormatter = (vp1) cachedDaysFormatter;
            boolean hoursFormatterChanged = composer.h(context);
            Object cachedHoursFormatter = composer.P();
            if(hoursFormatterChanged || cachedHoursFormatter == empty) {
                cachedHoursFormatter = new QuotaTimeFormatter(context, 2);
                composer.l0(cachedHoursFormatter);
            }
            hp1 hoursFormatter = (hp1) cachedHoursFormatter;
            boolean startsFormatterChanged = composer.h(context);
            Object cachedStartsFormatter = composer.P();
            if(startsFormatterChanged || cachedStartsFormatter == empty) {
                cachedStartsFormatter = new QuotaTimeFormatter(context, 3);
                composer.l0(cachedStartsFormatter);
            }
            hp1 startsInFormatter = (hp1) cachedStartsFormatter;
            long minimumUnit = 1L;
            // For a future expiry, the remaining milliseconds become whole hours, which are then
            // split into days and leftover hours. Example: 25 h 30 min ahead gives totalHours 25,
            // so days 1 and hours 1 go to daysHoursFormatter. 40 minutes ahead gives totalHours 0,
            // which is raised to 1 for hoursFormatter.
            if(expirySign > 0) {
                long remainingMillis = expireAtSeconds * 1000L - currentTimeMillis;
                if(remainingMillis > 0L) {
                    long totalHours = remainingMillis / 3600000L;
                    long days = totalHours / 24L;
                    long hours = totalHours % 24L;
                    remainingTimeText = (String) (days >= 1L ? daysHoursFormatter.i(Long.valueOf(days), Long.valueOf(hours))
                            : hoursFormatter.j(Long.valueOf(totalHours >= 1L ? totalHours : minimumUnit)));
                }
            }
            else if(expirySign < 0) {
                // For a negative value, its magnitude in seconds becomes whole days, raised to at
                // least 1: -172800 gives 2, and -3600 gives 0, which becomes 1.
                long days = -expireAtSeconds / 86400L;
                remainingTimeText = (String) startsInFormatter.j(days >= 1L ? days : minimumUnit);
            }
            else {
                remainingTimeText = unlimitedLabel;
            }
            // Without a quota, both device counts default to 1. A maxDevices of 0 or less uses the
            // unlimited format, which shows only usedDevices.
            int maxDevices;
            if(quota != null) {
                maxDevices = quota.getMaxDevices();
            }
            else {
                maxDevices = 1;
            }
            int usedDevices;
            if(quota != null) {
                usedDevices = quota.getUsedDevices();
            }
            else {
                usedDevices = 1;
            }
            String devicesText;
            if(maxDevices <= 0) {
                composer.b0(688079607);
                devicesText = g02.X(R.string.novapulse_sub_devices_unlimited_fmt, new Object[]{usedDevices}, composer);
                composer.p(false);
            }
            else {
                composer.b0(688169817);
                devicesText = g02.X(R.string.novapulse_sub_devices_fmt, new Object[]{usedDevices, maxDevices}, composer);
                composer.p(false);
            }
            Number updatedAt;
            // The updated time prefers the quota's updatedAtMs and falls back to the entry's
            // fetchedAtMs, each used only when positive. Both are already in milliseconds, unlike
            // the second-based created and expiry values. The result is formatted with SHORT date
            // and SHORT time.
            resolveUpdated: {
                if(quota != null) {
                    long updatedAtMs = quota.getUpdatedAtMs();
                    updatedAt = updatedAtMs;
                    if(updatedAtMs <= 0L) {
                        updatedAt = null;
                    }
                    if(updatedAt != null) {
                        break resolveUpdated;
                    }
                }
                if(latestEntry != null) {
                    long fetchedAt = latestEntry.fetchedAtMs;
                    updatedAt = fetchedAt;
                    if(fetchedAt <= 0L) {
                        updatedAt = null;
                    }
                }
                else {
                    updatedAt = null;
                }
            }
            String updatedText;
            if(updatedAt != null) {
                long updatedValue = updatedAt.longValue();
                updatedText = DateFormat.getDateTimeInstance(3, 3, Locale.getDefault()).format(new Date(updatedValue));
                if(updatedText == null) {
                    updatedText = "\u2014";
                }
            }
            else {
                updatedText = "\u2014";
            }
            bg1 fillModifier = zf4.c;
            cb3 padding = new cb3(16.0F, 16.0F, 16.0F, 16.0F);
            tm spacing = new tm(12.0F, true, new pm(0));
            // Every value SubscriptionQuotaContent captures is listed here. A value added to SubscriptionQuotaContent must also be added
            // here, or the card keeps showing the old value.
            boolean contentChanged = (dirty & 0x380) == 256 | (dirty & 0x70) == 32 | composer.g(licenseValid) | composer.h(quota) | composer.h(latestEntry) | composer.e(totalBytes)
                    | composer.c(usageFraction) | composer.d(remainingPercent) | composer.f(remainingText) | composer.d(usagePercent) | composer.f(remainingTimeText) | composer.e(usedBytes) | composer.f(gbUnit)
                    | composer.f(mbUnit) | composer.e(downloadBytes) | composer.e(uploadBytes) | composer.f(devicesText) | composer.f(createdText) | composer.f(expiryText) | composer.f(updatedText) | (dirty & 0x1c00) == 2048;
            Object cachedContent = composer.P();
            if(contentChanged || cachedContent == empty) {
                SubscriptionQuotaContent cardContent = new SubscriptionQuotaContent(onRefresh, onRenew, licenseValid, quota, latestEntry, totalBytes, usageFraction, remainingPercent, usagePercent, remainingText, remainingTimeText, usedBytes, gbUnit, mbUnit,
                        downloadBytes, uploadBytes, devicesText, createdText, expiryText, updatedText, onDetails);
                composer.l0(cardContent);
                cachedContent = cardContent;
            }
            fy1.a(24966, 490, null, null, spacing, null, (hp1) cachedContent, composer, null, fillModifier, padding, false);
        }
        else {
            composer.V();
        }
        ju3 scope = composer.t();
        if(scope != null) {
            // SubscriptionQuotaCardRestart receives the four arguments in this method's order,
            // followed by the original changed and a fixed 5.
            scope.d = new SubscriptionQuotaCardRestart((Object) uiState, (Object) onRefresh, (fp1) onRenew, (fp1) onDetails, changed, 5);
        }
    }

    /**
     * Builds one server card with a single action button, wrapped in a column. The badge is the
     * first character of the owning subscription's remarks, looked up through
     * MmkvManager.getSubscription, and only when subscriptionFilter is empty. With a filter, an
     * unknown subscription, or null or empty remarks, the badge stays empty.
     */
    public static final void compactServerItem(ServersCache cache, String selectedGuid, String subscriptionFilter, hp1 onSelect, vp1 onPrimaryAction, vp1 onSecondaryAction, vp1 onOverflowAction, hp1 onTestAction,
            xq1 composer, int changed) {
        composer.d0(-1406714111);
        int dirty;
        if((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(cache) : composer.h(cache)) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if((changed & 0x30) == 0) {
            dirty |= composer.f(selectedGuid) ? 32 : 16;
        }
        if((changed & 0x180) == 0) {
            dirty |= composer.f(subscriptionFilter) ? 256 : 128;
        }
        if((changed & 0xc00) == 0) {
            // composer.g(true) fills the group that serverItem uses for onSelect, so every later
            // group here sits one place higher than in serverItem.
            dirty |= composer.g(true) ? 2048 : 1024;
        }
        if((changed & 0x6000) == 0) {
            dirty |= composer.h(onSelect) ? 16384 : 8192;
        }
        if((0x30000 & changed) == 0) {
            dirty |= composer.h(onPrimaryAction) ? 131072 : 65536;
        }
        if((0x180000 & changed) == 0) {
            dirty |= composer.h(onSecondaryAction) ? 1048576 : 524288;
        }
        if((0xc00000 & changed) == 0) {
            dirty |= composer.h(onOverflowAction) ? 8388608 : 4194304;
        }
        if((0x6000000 & changed) == 0) {
            dirty |= composer.h(onTestAction) ? 67108864 : 33554432;
        }
        // 0x2492493 and 38347922 (0x2492492) apply the same all-lower-values test to bit 0 and the
        // nine groups from bit 1 to bit 27.
        if(composer.S(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            ProfileItem profile = cache.getProfile();
            int filterLength = subscriptionFilter.length();
            String badgeText = "";
            if(filterLength == 0) {
                ProfileStore manager = MmkvManager.store;
                SubscriptionItem subscription = MmkvManager.getSubscription(profile.getSubscriptionId());
                if(subscription != null) {
                    String subscriptionRemarks = subscription.getRemarks();
                    if(subscriptionRemarks != null) {
                        Character initial;
                        if(subscriptionRemarks.length() == 0) {
                            initial = null;
                        }
                        else {
                            initial = subscriptionRemarks.charAt(0);
                        }
                        if(initial != null) {
                            String initialText = String.valueOf(initial.charValue());
                            if(initialText != null) {
                                badgeText = initialText;
                            }
                        }
                    }
                }
            }
            gh0 columnPolicy = eh0.a(p9.d, nv1.j0, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            qf3 localMap = composer.l();
            rv2 materializedModifier = iz2.Q(composer, ov2.W);
            pl0 nodeFactory = vk0.b;
            composer.f0();
            if(composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.o0();
            }
            gz1.J(columnPolicy, vk0.f, composer);
            gz1.J(localMap, vk0.e, composer);
            gz1.J(compositeKey, vk0.g, composer);
            gz1.I(composer, vk0.h);
            gz1.J(materializedModifier, vk0.d, composer);
            String remarks = profile.getRemarks();
            // When dz1.C turns the description into null, the subtitle falls back to
            // sf.b(profile).
            String description = dz1.C(profile.getDescription());
            String subtitle = description == null ? sf.b(profile) : description;
            String summary = buildProfileSummary(profile);
            long testDelayMillis = cache.getTestDelayMillis();
            boolean selected = l62.q(cache.getGuid(), selectedGuid);
            int cacheBits = dirty & 0xe;
            // Each callback lambda is rebuilt when its own callback group holds the higher value,
            // or when cache counts as changed: its group is 4, or bit 8 is set and
            // composer.h(cache) is true. The three gp2 lambdas capture profile, so they are also
            // rebuilt when composer.h(profile) is true.
            int selectChanged = ((dirty & 0xe000) == 16384 ? 1 : 0) | (cacheBits != 4 && ((dirty & 8) == 0 || !composer.h(cache)) ? 0 : 1);
            Object cachedSelect = composer.P();
            Object empty = cl0.a;
            if(selectChanged != 0 || cachedSelect == empty) {
                cachedSelect = new hp2(onSelect, cache, 1);
                composer.l0(cachedSelect);
            }
            fp1 onClick = (fp1) cachedSelect;
            boolean primaryChanged = (dirty & 0x70000) == 131072 | (cacheBits == 4 || (dirty & 8) != 0 && composer.h(cache)) | composer.h(profile);
            Object cachedPrimary = composer.P();
            if(primaryChanged || cachedPrimary == empty) {
                cachedPrimary = new gp2(onPrimaryAction, cache, profile, 2);
                composer.l0(cachedPrimary);
            }
            fp1 primaryClick = (fp1) cachedPrimary;
            boolean secondaryChanged = (dirty & 0x380000) == 1048576 | (cacheBits == 4 || (dirty & 8) != 0 && composer.h(cache)) | composer.h(profile);
            Object cachedSecondary = composer.P();
            if(secondaryChanged || cachedSecondary == empty) {
                cachedSecondary = new gp2(onSecondaryAction, cache, profile, 3);
                composer.l0(cachedSecondary);
            }
            fp1 secondaryClick = (fp1) cachedSecondary;
            int testChanged = ((dirty & 0xe000000) == 67108864 ? 1 : 0) | (cacheBits != 4 && ((dirty & 8) == 0 || !composer.h(cache)) ? 0 : 1);
            Object cachedTest = composer.P();
            if(testChanged != 0 || cachedTest == empty) {
                cachedTest = new hp2(onTestAction, cache, 2);
                composer.l0(cachedTest);
            }
            fp1 testClick = (fp1) cachedTest;
            boolean overflowChanged = (dirty & 0x1c00000) == 8388608 | (cacheBits == 4 || (dirty & 8) != 0 && composer.h(cache)) | composer.h(profile);
            Object cachedOverflow = composer.P();
            if(overflowChanged || cachedOverflow == empty) {
                cachedOverflow = new gp2(onOverflowAction, cache, profile, 4);
                composer.l0(cachedOverflow);
            }
            // Only the group at 0x1c00, filled by the true check, is forwarded: dirty << 9 &
            // 0x380000 moves it into serverItemContent's singleAction group. Every other group of
            // serverItemContent receives 0 and runs its own check.
            serverItemContent(remarks, subtitle, summary, testDelayMillis, selected, badgeText, true, onClick, primaryClick, secondaryClick, testClick, (fp1) cachedOverflow, null, null, composer,
                    dirty << 9 & 0x380000);
            vu0.p(0, composer);
            composer.p(true);
        }
        else {
            composer.V();
        }
        ju3 scope = composer.t();
        if(scope != null) {
            scope.d = new ServerItemRestart(cache, selectedGuid, subscriptionFilter, onSelect, onPrimaryAction, onSecondaryAction, onOverflowAction, onTestAction, changed, 1);
        }
    }

    /**
     * Works like compactServerItem, but with three action buttons, no wrapping column and no check
     * on a constant. The fixed 0x180000 (1572864) passed to serverItemContent fills its
     * singleAction group, so composer.g(singleAction) is not called there. In the three-button
     * layout, serverItemContent shows no button for the overflow lambda built here.
     */
    public static final void serverItem(ServersCache cache, String selectedGuid, String subscriptionFilter, hp1 onSelect, vp1 onPrimaryAction, vp1 onSecondaryAction, vp1 onOverflowAction, hp1 onTestAction,
            xq1 composer, int changed) {
        composer.d0(-680838567);
        int dirty;
        if((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(cache) : composer.h(cache)) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if((changed & 0x30) == 0) {
            dirty |= composer.f(selectedGuid) ? 32 : 16;
        }
        if((changed & 0x180) == 0) {
            dirty |= composer.f(subscriptionFilter) ? 256 : 128;
        }
        if((changed & 0xc00) == 0) {
            dirty |= composer.h(onSelect) ? 2048 : 1024;
        }
        if((changed & 0x6000) == 0) {
            dirty |= composer.h(onPrimaryAction) ? 16384 : 8192;
        }
        if((0x30000 & changed) == 0) {
            dirty |= composer.h(onSecondaryAction) ? 131072 : 65536;
        }
        if((0x180000 & changed) == 0) {
            dirty |= composer.h(onOverflowAction) ? 1048576 : 524288;
        }
        if((0xc00000 & changed) == 0) {
            dirty |= composer.h(onTestAction) ? 8388608 : 4194304;
        }
        if(composer.S(dirty & 1, (0x492493 & dirty) != 4793490)) {
            ProfileItem profile = cache.getProfile();
            String badgeText;
            if(subscriptionFilter.length() == 0) {
                ProfileStore manager = MmkvManager.store;
                SubscriptionItem subscription = MmkvManager.getSubscription(profile.getSubscriptionId());
                if(subscription != null) {
                    String subscriptionRemarks = subscription.getRemarks();
                    if(subscriptionRemarks != null) {
                        Character initial;
                        if(subscriptionRemarks.length() == 0) {
                            initial = null;
                        }
                        else {
                            initial = subscriptionRemarks.charAt(0);
                        }
                        if(initial == null || (badgeText = String.valueOf(initial.charValue())) == null) {
                            badgeText = "";
                        }
                    }
                    else {
                        badgeText = "";
                    }
                }
                else {
                    badgeText = "";
                }
            }
            else {
                badgeText = "";
            }
            String remarks = profile.getRemarks();
            String subtitle = dz1.C(profile.getDescription());
            if(subtitle == null) {
                subtitle = sf.b(profile);
            }
            String summary = buildProfileSummary(profile);
            long testDelayMillis = cache.getTestDelayMillis();
            boolean selected = l62.q(cache.getGuid(), selectedGuid);
            // The lambda rebuild rules match compactServerItem's, with each group one place lower
            // because there is no constant check. The int arguments given to hp2 and gp2 differ
            // from the ones compactServerItem uses.
            int selectKeyChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            int cacheBits = dirty & 0xe;
            int selectChanged = (cacheBits != 4 && ((dirty & 8) == 0 || !composer.h(cache)) ? 0 : 1) | selectKeyChanged;
            Object cachedSelect = composer.P();
            Object empty = cl0.a;
            if(selectChanged != 0 || cachedSelect == empty) {
                cachedSelect = new hp2(onSelect, cache, 3);
                composer.l0(cachedSelect);
            }
            fp1 onClick = (fp1) cachedSelect;
            boolean primaryChanged = (0xe000 & dirty) == 16384 | (cacheBits == 4 || (dirty & 8) != 0 && composer.h(cache)) | composer.h(profile);
            Object cachedPrimary = composer.P();
            if(primaryChanged || cachedPrimary == empty) {
                cachedPrimary = new gp2(onPrimaryAction, cache, profile, 5);
                composer.l0(cachedPrimary);
            }
            fp1 primaryClick = (fp1) cachedPrimary;
            boolean secondaryChanged = (0x70000 & dirty) == 131072 | (cacheBits == 4 || (dirty & 8) != 0 && composer.h(cache)) | composer.h(profile);
            Object cachedSecondary = composer.P();
            if(secondaryChanged || cachedSecondary == empty) {
                cachedSecondary = new gp2(onSecondaryAction, cache, profile, 0);
                composer.l0(cachedSecondary);
            }
            fp1 secondaryClick = (fp1) cachedSecondary;
            int testChanged = ((0x1c00000 & dirty) == 8388608 ? 1 : 0) | (cacheBits != 4 && ((dirty & 8) == 0 || !composer.h(cache)) ? 0 : 1);
            Object cachedTest = composer.P();
            if(testChanged != 0 || cachedTest == empty) {
                cachedTest = new hp2(onTestAction, cache, 0);
                composer.l0(cachedTest);
            }
            fp1 testClick = (fp1) cachedTest;
            boolean overflowChanged = (dirty & 0x380000) == 1048576 | (cacheBits == 4 || (dirty & 8) != 0 && composer.h(cache)) | composer.h(profile);
            Object cachedOverflow = composer.P();
            if(overflowChanged || cachedOverflow == empty) {
                cachedOverflow = new gp2(onOverflowAction, cache, profile, 1);
                composer.l0(cachedOverflow);
            }
            serverItemContent(remarks, subtitle, summary, testDelayMillis, selected, badgeText, false, onClick, primaryClick, secondaryClick, testClick, (fp1) cachedOverflow, null, null, composer, 1572864);
        }
        else {
            composer.V();
        }
        ju3 scope = composer.t();
        if(scope != null) {
            scope.d = new ServerItemRestart(cache, selectedGuid, subscriptionFilter, onSelect, onPrimaryAction, onSecondaryAction, onOverflowAction, onTestAction, changed, 0);
        }
    }

    /**
     * Lays out one server row. It is a clickable full-width row with a 10-wide side strip, and a
     * weighted column holding a title line with action buttons, a subtitle line with an optional
     * badge, and a footer with the summary and delay text. onClick goes to the row through iz2.o.
     * onOverflowAction is used only when singleAction is true, and the other three callbacks only
     * when it is false.
     */
    public static final void serverItemContent(String title, String subtitle, String summary, long delayMillis, boolean selected, String badgeText, boolean singleAction, fp1 onClick,
            fp1 onPrimaryAction, fp1 onSecondaryAction, fp1 onTestAction, fp1 onOverflowAction, rv2 modifier, rv2 contentModifier, xq1 composer, int changed) {
        WrappedShape circleShape = kn.C;
        composer.d0(-871085639);
        int dirty;
        if((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if((changed & 0x30) == 0) {
            dirty |= composer.f(subtitle) ? 32 : 16;
        }
        if((changed & 0x180) == 0) {
            dirty |= composer.f(summary) ? 256 : 128;
        }
        if((changed & 0xc00) == 0) {
            dirty |= composer.e(delayMillis) ? 2048 : 1024;
        }
        if((changed & 0x6000) == 0) {
            dirty |= composer.g(selected) ? 16384 : 8192;
        }
        if((0x30000 & changed) == 0) {
            dirty |= composer.f(badgeText) ? 131072 : 65536;
        }
        if((0x180000 & changed) == 0) {
            dirty |= composer.g(singleAction) ? 1048576 : 524288;
        }
        if((0xc00000 & changed) == 0) {
            dirty |= composer.h(onClick) ? 8388608 : 4194304;
        }
        if((0x6000000 & changed) == 0) {
            dirty |= composer.h(onPrimaryAction) ? 67108864 : 33554432;
        }
        // onSecondaryAction is checked only when changed has nothing in bits 28 and 29.
        // onTestAction and onOverflowAction always go through composer.h into dirty1, which also
        // carries the fixed 0xd80.
        int dirtyFull = (changed & 0x30000000) == 0 ? dirty | (composer.h(onSecondaryAction) ? 536870912 : 268435456) : dirty;
        int dirty1 = (composer.h(onTestAction) ? 4 : 2) | (composer.h(onOverflowAction) ? 32 : 16) | 0xd80;
        rv2 resolvedModifier;
        rv2 resolvedContentModifier;
        if(composer.S(dirtyFull & 1, (dirtyFull & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            // A delay of 0 shows no text. Any other value, including a negative one, goes through
            // R.string.server_test_delay_value, and a negative value is drawn with q05.d instead
            // of q05.c.
            int delaySign = delayMillis < 0L ? -1 : delayMillis == 0L ? 0 : 1;
            String delayText;
            if(delaySign == 0) {
                composer.b0(-319410153);
                composer.p(false);
                delayText = "";
            }
            else {
                composer.b0(-319384392);
                delayText = g02.X(R.string.server_test_delay_value, new Object[]{delayMillis}, composer);
                composer.p(false);
            }
            ov2 modifierCompanion = ov2.W;
            rv2 rowModifier = iz2.o(kg0.C(zf4.d(modifierCompanion, 1.0F)), false, null, onClick, 15).B0(modifierCompanion);
            qm rowArrangement = p9.b;
            ww topAlignment = nv1.g0;
            m24 rowPolicy = l24.a(rowArrangement, topAlignment, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            qf3 localMap = composer.l();
            rv2 materializedModifier = iz2.Q(composer, rowModifier);
            pl0 nodeFactory = vk0.b;
            composer.f0();
            if(composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.o0();
            }
            lf setMeasurePolicy = vk0.f;
            gz1.J(rowPolicy, setMeasurePolicy, composer);
            lf setLocalMap = vk0.e;
            gz1.J(localMap, setLocalMap, composer);
            Integer keyHash = compositeKey;
            lf setCompositeKey = vk0.g;
            gz1.J(keyHash, setCompositeKey, composer);
            v8 applyCompositeKey = vk0.h;
            gz1.I(composer, applyCompositeKey);
            lf setModifier = vk0.d;
            gz1.J(materializedModifier, setModifier, composer);
            rv2 indicatorWidth = zf4.n(modifierCompanion, 10.0F);
            bg1 fillHeight = zf4.b;
            rv2 indicatorModifier = indicatorWidth.B0(fillHeight);
            js2 indicatorPolicy = jy.c(nv1.X, false);
            int indicatorKey = Long.hashCode(composer.T);
            qf3 indicatorLocals = composer.l();
            rv2 indicatorMaterialized = iz2.Q(composer, indicatorModifier);
            composer.f0();
            if(composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.o0();
            }
            gz1.J(indicatorPolicy, setMeasurePolicy, composer);
            gz1.J(indicatorLocals, setLocalMap, composer);
            br0.v(indicatorKey, composer, setCompositeKey, composer, applyCompositeKey);
            gz1.J(indicatorMaterialized, setModifier, composer);
            // When selected, the side strip holds a 6 spacer and then a 4-wide bar, colored with
            // field a of the vg0 read from xg0.a and shaped by kn.C. The 10-wide strip itself is
            // emitted in both cases.
            if(selected) {
                composer.b0(32210243);
                m24 markerPolicy = l24.a(rowArrangement, topAlignment, composer, 0);
                int markerKey = Long.hashCode(composer.T);
                qf3 markerLocals = composer.l();
                rv2 markerMaterialized = iz2.Q(composer, modifierCompanion);
                composer.f0();
                if(composer.S) {
                    composer.k(nodeFactory);
                }
                else {
                    composer.o0();
                }
                gz1.J(markerPolicy, setMeasurePolicy, composer);
                gz1.J(markerLocals, setLocalMap, composer);
                br0.v(markerKey, composer, setCompositeKey, composer, applyCompositeKey);
                gz1.J(markerMaterialized, setModifier, composer);
                d12.d(composer, zf4.n(modifierCompanion, 6.0F));
                jy.a(pt0.o(mc0.K(zf4.n(modifierCompanion, 4.0F).B0(fillHeight), 0.0F, 10.0F, 1), ((vg0) composer.j(xg0.a)).a, circleShape), composer, 0);
                composer.p(true);
                composer.p(false);
            }
            else {
                composer.b0(32594643);
                composer.p(false);
            }
            composer.p(true);
            RowWeightScope rowScope = RowWeightScope.a;
            rv2 columnModifier = mc0.L(rowScope.a(modifierCompanion, 1.0F), 8.0F, 8.0F, 12.0F, 8.0F);
            gh0 columnPolicy = eh0.a(p9.d, nv1.j0, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            qf3 columnLocals = composer.l();
            rv2 columnMaterialized = iz2.Q(composer, columnModifier);
            composer.f0();
            if(composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.o0();
            }
            gz1.J(columnPolicy, setMeasurePolicy, composer);
            gz1.J(columnLocals, setLocalMap, composer);
            br0.v(columnKey, composer, setCompositeKey, composer, applyCompositeKey);
            gz1.J(columnMaterialized, setModifier, composer);
            rv2 titleRowModifier = zf4.d(modifierCompanion, 1.0F);
            ww centerVertically = nv1.h0;
            m24 titleRowPolicy = l24.a(rowArrangement, centerVertically, composer, 48);
            int titleRowKey = Long.hashCode(composer.T);
            qf3 titleRowLocals = composer.l();
            rv2 titleRowMaterialized = iz2.Q(composer, titleRowModifier);
            composer.f0();
            if(composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.o0();
            }
            gz1.J(titleRowPolicy, setMeasurePolicy, composer);
            gz1.J(titleRowLocals, setLocalMap, composer);
            br0.v(titleRowKey, composer, setCompositeKey, composer, applyCompositeKey);
            gz1.J(titleRowMaterialized, setModifier, composer);
            rv2 titleModifier = rowScope.a(modifierCompanion, 1.0F);
            androidx.compose.runtime.CompositionLocal typography = y75.a;
            iz4.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 2, 0,
                    f05.a(((w75) composer.j(typography)).j, 0L, 0L, null, null, 0L, 0, 0L, null, 66562, 14680063), composer, dirtyFull & 0xe,
                    24960, 110588);
            // Each button call's mask pulls that callback's own group down into the 4/2 slot. For
            // example, dirtyFull >> 27 & 0xe does this for onSecondaryAction, and dirty1 >> 3 &
            // 0xe does it for onOverflowAction.
            if(singleAction) {
                composer.b0(-1404634206);
                mc0.c(onOverflowAction, zf4.j(modifierCompanion, 36.0F), false, null, null, SINGLE_ACTION_ICON, composer, dirty1 >> 3 & 0xe | 0x180030, 60);
                composer.p(false);
            }
            else {
                composer.b0(-1404252844);
                mc0.c(onSecondaryAction, zf4.j(modifierCompanion, 36.0F), false, null, null, FIRST_ACTION_ICON, composer, dirtyFull >> 27 & 0xe | 0x180030, 60);
                mc0.c(onPrimaryAction, zf4.j(modifierCompanion, 36.0F), false, null, null, SECOND_ACTION_ICON, composer, dirtyFull >> 24 & 0xe | 0x180030, 60);
                mc0.c(onTestAction, zf4.j(modifierCompanion, 36.0F), false, null, null, THIRD_ACTION_ICON, composer, dirty1 & 0xe | 0x180030, 60);
                composer.p(false);
            }
            br0.z(composer, true, modifierCompanion, 6.0F, composer);
            rv2 subtitleRowModifier = zf4.d(modifierCompanion, 1.0F);
            m24 subtitleRowPolicy = l24.a(rowArrangement, centerVertically, composer, 48);
            int subtitleRowKey = Long.hashCode(composer.T);
            qf3 subtitleRowLocals = composer.l();
            rv2 subtitleRowMaterialized = iz2.Q(composer, subtitleRowModifier);
            composer.f0();
            if(composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.o0();
            }
            gz1.J(subtitleRowPolicy, setMeasurePolicy, composer);
            gz1.J(subtitleRowLocals, setLocalMap, composer);
            br0.v(subtitleRowKey, composer, setCompositeKey, composer, applyCompositeKey);
            gz1.J(subtitleRowMaterialized, setModifier, composer);
            // The badge appears only when km4.i0(badgeText) is false. It shows km4.C0(1,
            // badgeText) upper-cased with Locale.ROOT, so the device language does not change the
            // letter, on a background tinted at 0.2 alpha of the scheme's a color.
            if(!km4.i0(badgeText)) {
                composer.b0(695068410);
                rv2 badgeShapeModifier = l62.u(zf4.j(modifierCompanion, 24.0F), h14.a);
                androidx.compose.runtime.CompositionLocal colorScheme = xg0.a;
                rv2 badgeModifier = pt0.o(badgeShapeModifier, qg0.c(0.2F, ((vg0) composer.j(colorScheme)).a), circleShape);
                js2 badgePolicy = jy.c(nv1.b0, false);
                int badgeKey = Long.hashCode(composer.T);
                qf3 badgeLocals = composer.l();
                rv2 badgeMaterialized = iz2.Q(composer, badgeModifier);
                composer.f0();
                if(composer.S) {
                    composer.k(nodeFactory);
                }
                else {
                    composer.o0();
                }
                gz1.J(badgePolicy, setMeasurePolicy, composer);
                gz1.J(badgeLocals, setLocalMap, composer);
                br0.v(badgeKey, composer, setCompositeKey, composer, applyCompositeKey);
                gz1.J(badgeMaterialized, setModifier, composer);
                String badgeLetter = km4.C0(1, badgeText).toUpperCase(Locale.ROOT);
                long badgeFontSize = m02.z(11);
                km1 badgeWeight = km1.d0;
                iz4.b(badgeLetter, null, ((vg0) composer.j(colorScheme)).a, badgeFontSize, null, badgeWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1597440, 0, 262058);
                composer.p(true);
                composer.p(false);
            }
            else {
                composer.b0(695533534);
                composer.p(false);
            }
            rv2 subtitleModifier = rowScope.a(modifierCompanion, 1.0F);
            f05 subtitleStyle = ((w75) composer.j(typography)).k;
            iz4.b(subtitle, subtitleModifier, ((vg0) composer.j(xg0.a)).s, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer,
                    dirtyFull >> 3 & 0xe, 24960, 110584);
            br0.z(composer, true, modifierCompanion, 6.0F, composer);
            rv2 footerRowModifier = zf4.d(modifierCompanion, 1.0F);
            m24 footerRowPolicy = l24.a(p9.g, topAlignment, composer, 6);
            int footerRowKey = Long.hashCode(composer.T);
            qf3 footerRowLocals = composer.l();
            rv2 footerRowMaterialized = iz2.Q(composer, footerRowModifier);
            composer.f0();
            if(composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.o0();
            }
            gz1.J(footerRowPolicy, setMeasurePolicy, composer);
            gz1.J(footerRowLocals, setLocalMap, composer);
            br0.v(footerRowKey, composer, setCompositeKey, composer, applyCompositeKey);
            gz1.J(footerRowMaterialized, setModifier, composer);
            f05 summaryStyle = ((w75) composer.j(typography)).l;
            iz4.b(summary, null, q05.e, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, summaryStyle, composer, dirtyFull >> 6 & 0xe, 24960,
                    110586);
            f05 delayStyle = ((w75) composer.j(typography)).l;
            iz4.b(delayText, null, delaySign < 0 ? q05.d : q05.c, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, delayStyle, composer, 0,
                    24960, 110586);
            composer.p(true);
            composer.p(true);
            composer.p(true);
            // When the body ran, both modifiers handed to the restart object become ov2.W. When it
            // was skipped, the caller's modifier and contentModifier are kept instead.
            resolvedModifier = modifierCompanion;
            resolvedContentModifier = resolvedModifier;
        }
        else {
            composer.V();
            resolvedModifier = modifier;
            resolvedContentModifier = contentModifier;
        }
        ju3 scope = composer.t();
        if(scope != null) {
            scope.d = new jp2(title, subtitle, summary, delayMillis, selected, badgeText, singleAction, onClick, onPrimaryAction, onSecondaryAction, onTestAction, onOverflowAction, resolvedModifier, resolvedContentModifier, changed);
        }
    }

    /**
     * Shows servers in a two-column grid when gridMode is true, and in a list otherwise. The grid
     * or list state comes from gridStates or listStates under stateKey. A missing entry is created
     * as dd2(0, 0) or lf2(0, 0) and stored back into the caller's map, so later calls with the
     * same key get the same state object. With reorderable true, a drag state built around onMove
     * is added; otherwise the drag state is null.
     */
    public static final void serverList(List servers, String selectedGuid, boolean reorderable, boolean gridMode, String subscriptionId, boolean compactMode, String stateKey, Map listStates,
            Map gridStates, hp1 onSelect, vp1 onPrimaryAction, vp1 onSecondaryAction, vp1 onOverflowAction, hp1 onTestAction, vp1 onMove, cb3 contentPadding, xq1 composer, int changed, int changed1) {
        composer.d0(-119325545);
        int dirtyWithList = (composer.f(servers) ? 4 : 2) | changed;
        int dirtyWithGuid = (changed & 0x30) == 0 ? dirtyWithList | (composer.f(selectedGuid) ? 32 : 16) : dirtyWithList;
        boolean reorderableChanged = composer.g(reorderable);
        int dirtyWithReorder = dirtyWithGuid | (reorderableChanged ? 256 : 128);
        boolean gridChanged = composer.g(gridMode);
        int dirty = dirtyWithReorder | (gridChanged ? 2048 : 1024);
        if((changed & 0x6000) == 0) {
            dirty |= composer.f(subscriptionId) ? 16384 : 8192;
        }
        if((changed & 0x180000) == 0) {
            dirty |= composer.f(stateKey) ? 1048576 : 524288;
        }
        if((changed & 0xc00000) == 0) {
            dirty |= ((changed & 0x1000000) == 0 ? composer.f(listStates) : composer.h(listStates)) ? 8388608 : 4194304;
        }
        if((changed & 0x6000000) == 0) {
            dirty |= ((changed & 0x8000000) == 0 ? composer.f(gridStates) : composer.h(gridStates)) ? 67108864 : 33554432;
        }
        if((changed & 0x30000000) == 0) {
            dirty |= composer.h(onSelect) ? 536870912 : 268435456;
        }
        int dirty1;
        if((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.h(onPrimaryAction) ? 4 : 2);
        }
        else {
            dirty1 = changed1;
        }
        if((changed1 & 0x30) == 0) {
            dirty1 |= composer.h(onSecondaryAction) ? 32 : 16;
        }
        if((changed1 & 0x180) == 0) {
            dirty1 |= composer.h(onOverflowAction) ? 256 : 128;
        }
        if((changed1 & 0xc00) == 0) {
            dirty1 |= composer.h(onTestAction) ? 2048 : 1024;
        }
        if((changed1 & 0x6000) == 0) {
            dirty1 |= composer.h(onMove) ? 16384 : 8192;
        }
        int dirty1Full = (0x30000 & changed1) == 0 ? dirty1 | (composer.f(contentPadding) ? 131072 : 65536) : dirty1;
        if(composer.S(dirty & 1, (dirty & 0x12482493) != 306717842 || (0x12493 & dirty1Full) != 74898)) {
            Object empty = cl0.a;
            if(gridMode) {
                composer.b0(1406317012);
                // The map is read again only when stateKey's group is 1048576 or the slot holds
                // cl0.a. A different state put into the map under the same key is not picked up
                // until then.
                int keyChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
                Object cachedGridState = composer.P();
                if(keyChanged != 0 || cachedGridState == empty) {
                    Object storedState = gridStates.get(stateKey);
                    if(storedState == null) {
                        storedState = new dd2(0, 0);
                        gridStates.put(stateKey, storedState);
                    }
                    cachedGridState = (dd2) storedState;
                    composer.l0(cachedGridState);
                }
                dd2 gridState = (dd2) cachedGridState;
                ex3 dragState;
                if(reorderable) {
                    composer.b0(1406434905);
                    int moveChanged = (dirty1Full & 0xe000) == 16384 ? 1 : 0;
                    Object cachedMove = composer.P();
                    if(moveChanged != 0 || cachedMove == empty) {
                        cachedMove = new ReorderMoveBlock(onMove, null, 0);
                        composer.l0(cachedMove);
                    }
                    xp1 moveBlock = (xp1) cachedMove;
                    composer.b0(1209098259);
                    cb3 scrollPadding = new cb3(0.0F, 0.0F, 0.0F, 0.0F);
                    composer.b0(-1246997158);
                    boolean stateChanged = composer.f(gridState);
                    Object cachedInfo = composer.P();
                    if(stateChanged || cachedInfo == empty) {
                        cachedInfo = new tc(19, gridState);
                        composer.l0(cachedInfo);
                    }
                    fp1 layoutInfoBlock = (fp1) cachedInfo;
                    composer.p(false);
                    ReorderScroller layoutInfo = dz1.J(gridState, layoutInfoBlock, composer);
                    bz0 density = (bz0) composer.j(ql0.h);
                    float scrollThreshold = density.F(48.0F);
                    Object cachedScope = composer.P();
                    // The coroutine scope is created once for this slot, with no key, and held in
                    // a CompositionScopeCanceller. The drag state reads it from field W.
                    if(cachedScope == empty) {
                        CoroutineScope createdScope = vu0.K(composer);
                        CompositionScopeCanceller scopeHolder = new CompositionScopeCanceller(createdScope);
                        composer.l0(scopeHolder);
                        cachedScope = scopeHolder;
                    }
                    CoroutineScope coroutineScope = ((CompositionScopeCanceller) cachedScope).W;
                    oy2 moveState = m02.H(moveBlock, composer);
                    androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer.j(ql0.n);
                    float startPadding = density.F(mc0.p(scrollPadding, layoutDirection));
                    float endPadding = density.F(mc0.o(scrollPadding, layoutDirection));
                    float topPadding = density.F(0.0F);
                    float bottomPadding = density.F(0.0F);
                    sh.calvin.reorderable.AbsolutePixelPadding dragPadding = new sh.calvin.reorderable.AbsolutePixelPadding(startPadding, endPadding, topPadding, bottomPadding);
                    composer.b0(-1246964004);
                    boolean scopeChanged = composer.f(coroutineScope) | composer.f(gridState) | composer.c(48.0F);
                    boolean dragChanged = composer.f(scrollPadding) | scopeChanged | composer.f(layoutInfo);
                    Object cachedDrag = composer.P();
                    if(dragChanged || cachedDrag == empty) {
                        LazyGridCollectionState scroller = new LazyGridCollectionState(gridState);
                        ReorderSwapMode swapMode = ReorderSwapMode.SWAP;
                        // Reordering in the grid swaps items (ReorderSwapMode.SWAP). The drag state is rebuilt
                        // when the scope, the grid state, the padding or the layout info changes.
                        cachedDrag = new ex3(scroller, coroutineScope, moveState, scrollThreshold, dragPadding, layoutInfo, swapMode, layoutDirection, null, 768);
                        composer.l0(cachedDrag);
                    }
                    dragState = (ex3) cachedDrag;
                    composer.p(false);
                    composer.p(false);
                    composer.p(false);
                }
                else {
                    composer.b0(1406581286);
                    composer.p(false);
                    dragState = null;
                }
                // Fixed(2) means the grid always has two columns, whatever the width.
                GridCells gridCells = new GridCells.Fixed(2);
                bg1 fillModifier = zf4.c;
                rv2 gridModifier = fy1.Y(fillModifier, gridState);
                // The item block is rebuilt when the group of servers, selectedGuid,
                // subscriptionId, onSelect, any of the four action callbacks, or reorderable holds
                // its higher value, or when composer.f(dragState) is true. gridMode, stateKey,
                // compactMode, onMove and contentPadding are not part of this test.
                boolean itemsChanged = (dirty & 0xe) == 4 | (dirty & 0x70) == 32 | (dirty & 0xe000) == 16384
                        | (dirty & 0x70000000) == 536870912 | (dirty1Full & 0xe) == 4 | (dirty1Full & 0x70) == 32 | (dirty1Full & 0x380) == 256
                        | (dirty1Full & 0x1c00) == 2048 | (dirty & 0x380) == 256 | composer.f(dragState);
                Object cachedItems = composer.P();
                if(itemsChanged || cachedItems == empty) {
                    lp2 itemsBlock = new lp2(servers, reorderable, dragState, selectedGuid, subscriptionId, onSelect, onPrimaryAction, onSecondaryAction, onOverflowAction, onTestAction, 0);
                    composer.l0(itemsBlock);
                    cachedItems = itemsBlock;
                }
                // dirty1Full >> 6 & 0x1c00 moves contentPadding's group (131072 or 65536) down to
                // 2048 or 1024 for dz1.a.
                dz1.a(gridCells, gridModifier, gridState, contentPadding, null, null, null, false, null, (hp1) cachedItems, composer, dirty1Full >> 6 & 0x1c00);
                composer.p(false);
            }
            else {
                composer.b0(1408168797);
                int keyChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
                Object cachedListState = composer.P();
                if(keyChanged != 0 || cachedListState == empty) {
                    Object storedState = listStates.get(stateKey);
                    if(storedState == null) {
                        storedState = new lf2(0, 0);
                        listStates.put(stateKey, storedState);
                    }
                    cachedListState = (lf2) storedState;
                    composer.l0(cachedListState);
                }
                lf2 listState = (lf2) cachedListState;
                boolean alwaysTrue;
                ix3 dragState;
                if(reorderable) {
                    composer.b0(1408269113);
                    int moveChanged = (dirty1Full & 0xe000) == 16384 ? 1 : 0;
                    Object cachedMove = composer.P();
                    // alwaysTrue is true on every path, so its term in itemsChanged reduces to
                    // onTestAction's group being 2048.
                    if(moveChanged == 0 && cachedMove != empty) {
                        alwaysTrue = true;
                    }
                    else {
                        alwaysTrue = true;
                        cachedMove = new ReorderMoveBlock(onMove, null, 1);
                        composer.l0(cachedMove);
                    }
                    // The list's drag state comes from dy1.I with the list state and the cached
                    // move block, whereas the grid path builds ex3 itself with
                    // ReorderSwapMode.SWAP.
                    dragState = dy1.I(listState, (xp1) cachedMove, composer);
                    composer.p(false);
                }
                else {
                    alwaysTrue = true;
                    composer.b0(1408415494);
                    composer.p(false);
                    dragState = null;
                }
                rv2 listModifier = fy1.Y(zf4.c, listState);
                boolean itemsChanged = (dirty & 0xe) == 4 | (dirty & 0x380) == 256 | composer.f(dragState) | (dirty & 0x70) == 32
                        | (dirty & 0xe000) == 16384 | (dirty & 0x70000000) == 536870912 | (dirty1Full & 0xe) == 4
                        | (dirty1Full & 0x70) == 32 | (dirty1Full & 0x380) == 256 | ((dirty1Full & 0x1c00) != 2048 ? false : alwaysTrue);
                Object cachedItems = composer.P();
                if(itemsChanged || cachedItems == empty) {
                    // lp2 receives 1 as its last argument here and 0 in the grid branch.
                    lp2 itemsBlock = new lp2(servers, reorderable, dragState, selectedGuid, subscriptionId, onSelect, onPrimaryAction, onSecondaryAction, onOverflowAction, onTestAction, 1);
                    composer.l0(itemsBlock);
                    cachedItems = itemsBlock;
                }
                // dirty1Full >> 9 & 0x380 moves contentPadding's group down to 256 or 128 for
                // fy1.a.
                fy1.a(dirty1Full >> 9 & 0x380, 504, null, null, null, null, (hp1) cachedItems, composer, listState, listModifier, contentPadding, false);
                composer.p(false);
            }
        }
        else {
            composer.V();
        }
        ju3 scope = composer.t();
        if(scope != null) {
            scope.d = new ServerListRestart(servers, selectedGuid, reorderable, gridMode, subscriptionId, compactMode, stateKey, listStates, gridStates, onSelect, onPrimaryAction, onSecondaryAction, onOverflowAction, onTestAction, onMove, contentPadding, changed, changed1);
        }
    }

    public static final void addPageScrollActions(AccessibilityNodeInfoCompat info, SemanticsNode node) {
        throw new UnsupportedOperationException("Compose UI's own addPageActions is not public; nothing calls this copy");
    }

    /**
     * Compares byteCount bytes of first, starting at firstOffset, with second, starting at
     * secondOffset, and stops at the first difference. A byteCount of 0 or less returns true
     * without reading anything. Callers must keep both ranges inside their arrays, since an
     * out-of-range position throws ArrayIndexOutOfBoundsException.
     */
    public static final boolean arrayRangeEquals(int firstOffset, int secondOffset, int byteCount, byte[] first, byte[] second) {
        for(int index = 0; index < byteCount; index++) {
            if(first[index + firstOffset] != second[index + secondOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * calculateTargetValue runs the decay from initialValue with initialVelocity and returns the
     * value at which it comes to rest.
     */
    public static final float evaluateInitialComponent(DecayAnimationSpec animation, float initialValue, float initialVelocity) {
        return DecayAnimationSpecKt.calculateTargetValue(animation, initialValue, initialVelocity);
    }

    /**
     * Callers must hold WAKE_LOCK_LOCK, as startServiceCompat does, because the null check and the
     * assignment form one step only under that lock. holder.g is set to true while holder.a is
     * held, before this method returns.
     */
    public static void ensureWakeLockHolder(Context context) {
        if(wakeLockHolder == null) {
            WakefulIntentWakeLock holder = new WakefulIntentWakeLock(context);
            wakeLockHolder = holder;
            synchronized(holder.a) {
                holder.g = true;
                return;
            }
        }
    }

    /**
     * Throws unless 0 <= offset <= size and byteCount fits in the rest. (offset | byteCount) < 0
     * catches either value being negative in one test, because a negative long has its sign bit
     * set. size - offset < byteCount avoids computing offset + byteCount, which could overflow.
     * Example: size 10, offset 8 and byteCount 3 fail because 2 < 3, while offset 10 with
     * byteCount 0 passes.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static final oy2 collectInteractionState(InteractionSource interactionSource, xq1 composer, int changed) {
        throw new UnsupportedOperationException("one of foundation's collectIs*AsState (o31 kind 1, whose body no file holds); nothing calls this copy");
    }

    /**
     * A value with bit 0 set sorts first. Between values with the same bit 0, the floats in the
     * high halves decide, except that when both floats are 0 or more and only one value has bit 1
     * set, that value sorts first. Example: 3.0 with bit 1 against 2.0 without it gives -1,
     * although 3.0 is larger. If either float is negative, the float order stands. A NaN float
     * makes the difference NaN, which casts to an order of 0.
     */
    public static final int comparePacked(long first, long second) {
        boolean firstFlag = hasFirstFlag(first);
        if(firstFlag != hasFirstFlag(second)) {
            if(firstFlag) {
                return -1;
            }
            return 1;
        }
        int order = (int) Math.signum(unpackFloatHigh(first) - unpackFloatHigh(second));
        if(Math.min(unpackFloatHigh(first), unpackFloatHigh(second)) < 0.0F || hasSecondFlag(first) == hasSecondFlag(second)) {
            return order;
        }
        if(hasSecondFlag(first)) {
            return -1;
        }
        return 1;
    }

    /**
     * The four abstract members are this class's only instance members. Everything else is static,
     * so every subclass shares wakeLockHolder and the other static fields.
     */
    public abstract InputFilter[] transformFilters(InputFilter[] filters);

    public abstract void applyPrimaryToggle(boolean enabled);

    public abstract void applySecondaryToggle(boolean enabled);

    public abstract List resolveEntries(String key, List entries);

    /** ServiceHelper.sendCommand under the failover loop's name (SmartFailoverTask). */
    public static void sendMessage(Context context, String action, int key, String content) {
        ServiceHelper.sendCommand(context, action, key, content);
    }

    /** {@link #serverListContent} under the name its other restart block (LazyTextBlock kind 0) calls it by. */
    public static void renderServerItem(String subscriptionId, ServersViewModel viewModel, String selectedGuid, boolean gridMode, boolean compactMode, String searchQuery,
            Map listStates, Map gridStates, kotlin.jvm.functions.Function1 onSelect, Producer onPrimaryAction, Producer onSecondaryAction, Producer onOverflowAction,
            kotlin.jvm.functions.Function1 onTestAction, ContentPadding contentPadding, Composer composer, int changed) {
        // Each Kotlin function and Producer is adapted with a method reference to invoke,
        // contentPadding goes through cb3.of, and composer goes through Composer.of. changed is
        // passed on unchanged.
        serverListContent(subscriptionId, viewModel, selectedGuid, gridMode, compactMode, searchQuery, listStates, gridStates, (hp1) onSelect::invoke,
                (vp1) onPrimaryAction::invoke, (vp1) onSecondaryAction::invoke, (vp1) onOverflowAction::invoke, (hp1) onTestAction::invoke, cb3.of(contentPadding),
                Composer.of(composer), changed);
    }
}
