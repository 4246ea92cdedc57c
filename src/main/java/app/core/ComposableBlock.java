/*
 * Holds the arguments for a composable lambda and, when called with a composer and change flags,
 * emits a padded box that wraps an info-style notice card. The first constructor stores notice
 * colors, three strings, a layout direction, two callbacks and a parsed announcement, and sets
 * selector 0, the only case that draws. The second constructor sets selector 1, for which i
 * throws.
 */
package app.core;

import com.quietstorm.ng.R;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;

public final class ComposableBlock implements vp1 {
	public final int selector;
	public final Object first;
	public final Object second;
	public final Object fifth;
	public final Object third;
	public final fp1 firstLambda;
	public final fp1 secondLambda;
	public final Object sixth;
	public final Object fourth;

	public ComposableBlock(NoticeColors c33Var, String str, LayoutDirection ua2Var, String str2, fp1 fp1Var, fp1 fp1Var2, ParsedAnnouncement qd3Var, String str3) {
		this.selector = 0;
		this.first = c33Var;
		this.second = str;
		this.fifth = ua2Var;
		this.third = str2;
		this.firstLambda = fp1Var;
		this.secondLambda = fp1Var2;
		this.sixth = qd3Var;
		this.fourth = str3;
	}

	@Override
	public final Object i(Object obj, Object obj2) {
		int i = this.selector;
		Unit unit = r85.a;
		switch (i) {
			case 0: {
				NoticeColors c33Var = (NoticeColors) this.first;
				String str = (String) this.second;
				LayoutDirection ua2Var = (LayoutDirection) this.fifth;
				String str2 = (String) this.third;
				ParsedAnnouncement qd3Var = (ParsedAnnouncement) this.sixth;
				String str3 = (String) this.fourth;
				xq1 composer = (xq1) obj;
				int intValue = ((Integer) obj2).intValue();
				// The body runs only when S agrees, given bit 0 of the flags and whether bits 0–1
				// differ from 2; otherwise V is called and nothing is emitted.
				if (composer.S(intValue & 1, (intValue & 3) != 2)) {
					rv2 modifier = mc0.J(pt0.o(zf4.c, xj5.d(3087140110L), kn.C), 12.0f, 14.0f);
					js2 c = jy.c(nv1.b0, false);
					int hashCode = Long.hashCode(composer.T);
					qf3 l = composer.l();
					rv2 Q = iz2.Q(composer, modifier);
					wk0.j.getClass();
					pl0 pl0Var = vk0.b;
					composer.f0();
					// When composer.S is true the node is created with k from vk0.b, otherwise o0
					// is called; the property writes below run on both paths.
					if (composer.S) {
						composer.k(pl0Var);
					} else {
						composer.o0();
					}
					gz1.J(c, vk0.f, composer);
					gz1.J(l, vk0.e, composer);
					gz1.J(hashCode, vk0.g, composer);
					gz1.I(composer, vk0.h);
					gz1.J(Q, vk0.d, composer);
					String badge = g02.W(R.string.novapulse_notice_badge_info, composer);
					// Method references to the two callbacks are passed on rather than the fp1
					// objects themselves, so ScreenContent only sees them as plain functions.
					qj0 content = k62.H(-1934241598, new ScreenContent(str2, c33Var, this.firstLambda::invoke, this.secondLambda::invoke, qd3Var, str3), composer);
					// NoticeCard gets the INFO kind, the localized badge, four nulls, the layout
					// direction, the content lambda and the packed flags 819683382.
					UpdateNoticeKt.NoticeCard(c33Var, NoticeKind.INFO, badge, str, null, null, null, null, ua2Var, content, composer, 819683382);
					composer.p(true);
				} else {
					composer.V();
				}
				return unit;
			}
			default: {
				// Selector 1 was the restart block of kg0.b, a composable (two state flows and their
				// callbacks) that exists nowhere; nothing of the app builds it.
				throw new UnsupportedOperationException("ComposableBlock selector 1");
			}
		}
	}

	/**
	 * Here sixth holds a callback, not a ParsedAnnouncement, so the casts in case 0 are only valid
	 * when selector is 0.
	 */
	public ComposableBlock(kotlinx.coroutines.flow.StateFlow mk4Var, kotlinx.coroutines.flow.StateFlow mk4Var2, hp1 hp1Var, fp1 fp1Var, hp1 hp1Var2, fp1 fp1Var2, hp1 hp1Var3, fp1 fp1Var3, int i) {
		this.selector = 1;
		this.first = mk4Var;
		this.second = mk4Var2;
		this.third = hp1Var;
		this.firstLambda = fp1Var;
		this.fourth = hp1Var2;
		this.secondLambda = fp1Var2;
		this.fifth = hp1Var3;
		this.sixth = fp1Var3;
	}
}
