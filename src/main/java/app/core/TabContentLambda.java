/*
 * Renders one list row per call to p, which receives an item scope, the row index, a composer and
 * a change mask. The kind set at construction picks the row type. Kind 0 renders an EntryItem with
 * five callbacks, each stored in the composer and rebuilt only on change. Any other kind renders a
 * String item through dy1.d, keyed by the list held in secondArg. Both kinds share the same skip
 * test and open a group with b0 that composer.p(false) closes.
 */
package app.core;

import java.util.List;
import kotlin.Unit;

public final class TabContentLambda implements xp1 {
    public final int kind;
    public final List items;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;

    /**
     * The five Object arguments change role with kind: for 0 they are hp1 and vp1 callbacks;
     * otherwise they are list state, slots and a list. p casts them without checks.
     */
    public TabContentLambda(List items, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, int kind) {
        this.kind = kind;
        this.items = items;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
    }

    @Override
    public final Object p(Object arg1, Object arg2, Object arg3, Object arg4) {
        Unit unit = r85.a;
        switch (this.kind) {
            case 0: {
                gd2 itemScope = (gd2) arg1;
                int index = ((Number) arg2).intValue();
                xq1 composer = (xq1) arg3;
                int changed = ((Number) arg4).intValue();
                vp1 fifthCallback = (vp1) this.fifthArg;
                vp1 fourthCallback = (vp1) this.fourthArg;
                hp1 thirdCallback = (hp1) this.thirdArg;
                hp1 secondCallback = (hp1) this.secondArg;
                hp1 firstCallback = (hp1) this.firstArg;
                int flags;
                // Bits 1 to 2 of the mask track the item scope and bits 4 to 5 the index. When a
                // pair is unset, it is filled from the composer's comparison. For example, changed
                // 0 with neither input changed gives 2 | 16 = 18, and 18 & 0x93 is 18, not 146.
                if ((changed & 6) == 0) {
                    flags = changed | (!composer.f(itemScope) ? 2 : 4);
                } else {
                    flags = changed;
                }
                if ((changed & 0x30) == 0) {
                    flags |= composer.d(index) ? 32 : 16;
                }
                // composer.S gets bit 0 and whether the masked flags differ from 146; when it
                // returns false, the row is skipped with composer.V().
                if (composer.S(flags & 1, (flags & 0x93) != 146)) {
                    // index must lie within items, or get throws.
                    EntryItem entry = (EntryItem) this.items.get(index);
                    composer.b0(-599113914);
                    // Each callback is remembered and only rebuilt when its inputs change
                    boolean firstChanged = composer.f(firstCallback) | composer.h(entry);
                    Object onFirst = composer.P();
                    Object empty = cl0.a;
                    if (firstChanged || onFirst == empty) {
                        onFirst = new EntryCallback(firstCallback, entry, 0);
                        composer.l0(onFirst);
                    }
                    fp1 firstAction = (fp1) onFirst;
                    boolean secondChanged = composer.f(secondCallback) | composer.h(entry);
                    Object onSecond = composer.P();
                    if (secondChanged || onSecond == empty) {
                        onSecond = new EntryCallback(secondCallback, entry, 1);
                        composer.l0(onSecond);
                    }
                    fp1 secondAction = (fp1) onSecond;
                    boolean thirdChanged = composer.f(thirdCallback) | composer.h(entry);
                    Object onThird = composer.P();
                    if (thirdChanged || onThird == empty) {
                        onThird = new EntryCallback(thirdCallback, entry, 2);
                        composer.l0(onThird);
                    }
                    fp1 thirdAction = (fp1) onThird;
                    boolean fourthChanged = composer.f(fourthCallback) | composer.h(entry);
                    Object onFourth = composer.P();
                    if (fourthChanged || onFourth == empty) {
                        // The fourth and fifth callbacks are wrapped as EntryArgCallback, an hp1
                        // that takes an argument, while the first three are fp1 EntryCallback
                        // wrappers.
                        onFourth = new EntryArgCallback(fourthCallback, entry, 0);
                        composer.l0(onFourth);
                    }
                    hp1 fourthAction = (hp1) onFourth;
                    boolean fifthChanged = composer.f(fifthCallback) | composer.h(entry);
                    Object onFifth = composer.P();
                    if (fifthChanged || onFifth == empty) {
                        onFifth = new EntryArgCallback(fifthCallback, entry, 1);
                        composer.l0(onFifth);
                    }
                    EntryRows.entryRow(entry, firstAction, secondAction, thirdAction, fourthAction, (hp1) onFifth, composer, 0);
                    // Closes the group opened by b0 for this row.
                    composer.p(false);
                } else {
                    composer.V();
                }
                return unit;
            }
            default: {
                gd2 itemScope = (gd2) arg1;
                int index = ((Number) arg2).intValue();
                xq1 composer = (xq1) arg3;
                int changed = ((Number) arg4).intValue();
                int flags;
                if ((changed & 6) == 0) {
                    flags = changed | (!composer.f(itemScope) ? 2 : 4);
                } else {
                    flags = changed;
                }
                if ((changed & 0x30) == 0) {
                    flags |= composer.d(index) ? 32 : 16;
                }
                if (composer.S(flags & 1, (flags & 0x93) != 146)) {
                    // The key comes from the list in secondArg at the same index, so that list
                    // must be at least as long as items.
                    String s = (String) this.items.get(index);
                    composer.b0(-966691183);
                    ix3 listState = (ix3) this.firstArg;
                    Object key = ((List) ((oy2) this.secondArg).getValue()).get(index);
                    // The row content is wrapped by k62.H with a fixed key, and only the scope
                    // bits of flags (& 0xe) are passed on.
                    dy1.d(itemScope, listState, key, null, false, null,
                            k62.H(-735493457, new OrderedItemContent(index, s, (List) this.thirdArg, (oy2) this.fourthArg, (oy2) this.secondArg, (oy2) this.fifthArg), composer),
                            composer, (flags & 0xe) | 0x180000);
                    composer.p(false);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }
}
