/*
 * Draws one text string through iz4.b in a style chosen by switchId, acting as a two-argument
 * function. i casts its first argument to xq1 and its second to Integer. Every branch first calls
 * composer.S with the low bit and with whether the low two bits differ from 2; when that returns
 * false, it calls composer.V and draws nothing. All branches return Unit, and a switchId outside 0
 * to 11 takes the default style.
 */
package app.core;

import kotlin.Unit;

public final class ProfileTextComposable implements vp1 {
    /**
     * Picks the branch in i; ids 3 to 6 and 8 to 10 all draw the same plain text.
     */
    public final int switchId;
    /**
     * May be null; only branches 1 and 7 check for it, while the others hand it straight to iz4.b
     * or br0.i.
     */
    public final String textValue;

    public ProfileTextComposable(String textValue, int switchId) {
        this.switchId = switchId;
        this.textValue = textValue;
    }

    @Override
    public final Object i(Object first, Object second) {
        int id = switchId;
        ov2 sizeSpec = ov2.W;
        Unit unit = r85.a;
        // Never changes, so the ternary with it equals a plain "low two bits differ from 2" test.
        // With second = 6, 6 & 3 is 2 and the test is false; with 5 it is 1 and true, and 5 & 1
        // passes 1.
        boolean defaultFlag = false;
        switch (id) {
            case 0: {
                xq1 composer = (xq1) first;
                // A second argument that is not an Integer throws ClassCastException here, and
                // unboxing a null Integer throws NullPointerException.
                int intValue = (Integer) second;
                if (composer.S(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                    String label = br0.i("\ud83d\udcf6 ", textValue);
                    long colorBest = ScanPanels.colorBest;
                    long textSize = m02.z(12);
                    TypefaceOptions typeface = TypefaceOptions.d0;
                    iz4.b(label, UiHelpers2.paddingSymmetric(sizeSpec, 10.0f, 4.0f), colorBest, textSize, null, typeface, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597872, 0, 262056);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 1: {
                xq1 composer = (xq1) first;
                int intValue = (Integer) second;
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // Both outcomes call b0 with their own key and then share the p(false) below,
                    // so a null text still makes the same pair of calls.
                    if (textValue != null) {
                        composer.b0(9113741);
                        // The style is a ControllerRef built from field s of the composer's xg0.a
                        // value and m02.z(16); the other parameters keep iz4.b's defaults.
                        iz4.b(textValue, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, new ControllerRef(((vg0) composer.j(xg0.a)).s, m02.z(16), null, null, 0L, 0, 0, 0L, 16777212), composer, 0, 0, 131070);
                    } else {
                        composer.b0(282627839);
                    }
                    composer.p(false);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 2: {
                xq1 composer = (xq1) first;
                int intValue = (Integer) second;
                if (composer.S(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                    // Like branch 1 without the null check, but the style comes from field k of
                    // the composer's y75.a value.
                    iz4.b(textValue, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((w75) composer.j(y75.a)).k, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 3: {
                xq1 composer = (xq1) first;
                int intValue = (Integer) second;
                if (composer.S(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                    // Plain call shared by ids 3, 4, 5, 6, 8, 9 and 10; only the text and composer
                    // are given.
                    iz4.b(textValue, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 4: {
                xq1 composer = (xq1) first;
                int intValue = (Integer) second;
                if (composer.S(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                    iz4.b(textValue, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 5: {
                xq1 composer = (xq1) first;
                int intValue = (Integer) second;
                if (composer.S(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                    iz4.b(textValue, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 6: {
                xq1 composer = (xq1) first;
                int intValue = (Integer) second;
                if (composer.S(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                    iz4.b(textValue, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 7: {
                xq1 composer = (xq1) first;
                int intValue = (Integer) second;
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // Same null handling as branch 1, with its own two b0 keys, but the text keeps
                    // iz4.b's default style.
                    if (textValue != null) {
                        composer.b0(1257696671);
                        iz4.b(textValue, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.b0(333907476);
                    }
                    composer.p(false);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 8: {
                xq1 composer = (xq1) first;
                int intValue = (Integer) second;
                if (composer.S(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                    iz4.b(textValue, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 9: {
                xq1 composer = (xq1) first;
                int intValue = (Integer) second;
                if (composer.S(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                    iz4.b(textValue, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 10: {
                xq1 composer = (xq1) first;
                int intValue = (Integer) second;
                if (composer.S(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                    iz4.b(textValue, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 11: {
                xq1 composer = (xq1) first;
                int intValue = (Integer) second;
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    rv2 paddingSymmetric = UiHelpers2.paddingSymmetric(sizeSpec, 10.0f, 9.0f);
                    // jy.c with nv1.b0 and false gives the policy written into slot vk0.f below.
                    js2 boxPolicy = jy.c(nv1.b0, false);
                    // Long.hashCode folds the long into an int as high half XOR low half: T =
                    // 0x0000000100000002 gives 1 ^ 2 = 3.
                    int current = Long.hashCode(composer.T);
                    qf3 localMap = composer.l();
                    rv2 materialized = iz2.Q(composer, paddingSymmetric);
                    wk0.j.getClass();
                    pl0 factory = vk0.b;
                    // f0 is paired with p(true) after the text. Between them come, in this order,
                    // k(factory) or o0 chosen by the composer's S field, the gz1 writes and the
                    // text.
                    composer.f0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.o0();
                    }
                    // Writes the policy, the local map, the hashed key and the materialized
                    // padding modifier into vk0 slots f, e, g and d, with gz1.I on slot h between
                    // the last two.
                    gz1.J(boxPolicy, vk0.f, composer);
                    gz1.J(localMap, vk0.e, composer);
                    gz1.J(Integer.valueOf(current), vk0.g, composer);
                    gz1.I(composer, vk0.h);
                    gz1.J(materialized, vk0.d, composer);
                    // Text here uses fr3.s colour, typeface c0 and m02.z(13), unlike the d0
                    // typeface of branch 0 and the default branch.
                    long color = fr3.s;
                    long sp = m02.z(13);
                    TypefaceOptions typeface = TypefaceOptions.c0;
                    iz4.b(textValue, null, color, sp, null, typeface, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241578);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            default: {
                xq1 composer = (xq1) first;
                int intValue = (Integer) second;
                if (composer.S(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                    // Used for any switchId other than 0 to 11, including negatives. It is the
                    // only branch that passes both a padding modifier and an explicit style to
                    // iz4.b.
                    ControllerRef controllerRef = gr3.a;
                    long color = fr3.k;
                    long sp = m02.z(13);
                    TypefaceOptions typeface = TypefaceOptions.d0;
                    rv2 paddingSymmetric = UiHelpers2.paddingSymmetric(sizeSpec, 11.0f, 6.0f);
                    iz4.b(textValue, paddingSymmetric, color, sp, null, typeface, null, 0L, null, 0L, 0, false, 0, 0, controllerRef, composer, 1597488, 0, 130984);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }
}
