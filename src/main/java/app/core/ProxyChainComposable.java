/*
 * Composable callback reused for three UI stages, chosen by stage. Stage 0 renders a chain item
 * through ChainItemContent. Stage 1 renders a RememberHelper block labelled "CUSTOM" around a
 * ProxyChainBody lambda, and every other stage does the same under the label "PROXYCHAIN". The
 * untyped fields delegate, stateA, stateB and stateC hold different objects in each stage and are
 * cast back in invoke, so the constructor used must match the stage.
 */
package app.core;

import app.core.ChainHandle.Handle;

public final class ProxyChainComposable implements BinaryFunction {
	public final int stage;
	public final ValueSupplier item;
	public final boolean enableMux;
	public final Object delegate;
	public final Object stateA;
	public final Object stateB;
	public final Object stateC;

	public ProxyChainComposable(Content content, ValueSupplier item, LocalValue chainHandles,
								boolean enableMux, ProxyConfig configHolder, SourceConfig coreHolder, int flags) {
		this.stage = 0;
		this.delegate = content;
		this.item = item;
		this.stateA = chainHandles;
		this.enableMux = enableMux;
		this.stateB = configHolder;
		this.stateC = coreHolder;
	}

	/**
	 * Stores the stage as given: 1 selects the CUSTOM branch, and any value other than 0 or 1
	 * selects the PROXYCHAIN branch.
	 */
	public ProxyChainComposable(ValueSupplier item, boolean enableMux, BinaryFunction content, Handle toggleHandle,
								Object dispConfig, Handle coreHandle, int stage) {
		this.stage = stage;
		this.item = item;
		this.enableMux = enableMux;
		this.delegate = content;
		this.stateA = toggleHandle;
		this.stateB = dispConfig;
		this.stateC = coreHandle;
	}

	@Override
	public Object invoke(Object p1, Object p2) {
		switch (stage) {
			case 0: {
				Content content = (Content) delegate;
				LocalValue chainHandles = (LocalValue) stateA;
				ProxyConfig configHolder = (ProxyConfig) stateB;
				SourceConfig coreHolder = (SourceConfig) stateC;
				UiComposer composer0 = (UiComposer) p1;
				((Integer) p2).getClass();
				// Changed flags come from ChangedFlags.update(7); p2 is only cast-checked, not
				// used.
				int changedFlags = ChangedFlags.update(7);
				ChainItemContent.render(content, item, chainHandles, enableMux, configHolder, coreHolder, composer0, changedFlags);
				return UnitValue.INSTANCE;
			}
			case 1:
				Handle toggleHandle = (Handle) stateA;
				Object dispConfig = stateB;
				Handle modelHandle = (Handle) stateC;
				UiComposer composer = (UiComposer) p1;
				int flags2 = ((Integer) p2).intValue();
				// The two low bits of p2 decide whether to recompose. Bit 0 goes in as the dirty
				// flag, and a masked value of 2 passes false. For example, flags 2 gives dirty 0
				// and mask 2, so shouldUpdate is called with (0, false).
				int dirty = flags2 & 1;
				int mask = flags2 & 3;
				if (composer.shouldUpdate(dirty, mask != 2)) {
					// In this branch stateB is cast to ChainHandle, while the last branch casts it
					// to Handle.
					Content composableBody = LambdaFactory.composableLambda(361353897, new ProxyChainBody(enableMux, delegate, toggleHandle, (ChainHandle) dispConfig, modelHandle), composer);
					Content modifier = composableBody;
					RememberHelper.render("CUSTOM", item, false, false, null, null, null, null, null, modifier, composer, 805306368, 508);
				} else {
					// When no update is needed, the group is skipped and nothing is rendered.
					composer.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
			default:
				Handle toggle2Handle = (Handle) stateA;
				Handle dispHandle = (Handle) stateB;
				Handle modelHandle2 = (Handle) stateC;
				UiComposer composer2 = (UiComposer) p1;
				int flags3 = ((Integer) p2).intValue();
				int dirty2 = flags3 & 1;
				int mask2 = flags3 & 3;
				if (composer2.shouldUpdate(dirty2, mask2 != 2)) {
					Content composableBody2 = LambdaFactory.composableLambda(-1990773397, new ProxyChainBody(enableMux, delegate, toggle2Handle, dispHandle, modelHandle2), composer2);
					Content modifier2 = composableBody2;
					RememberHelper.render("PROXYCHAIN", item, false, false, null, null, null, null, null, modifier2, composer2, 805306368, 508);
				} else {
					composer2.skipToGroupEnd();
				}
				return UnitValue.INSTANCE;
		}
	}
}
