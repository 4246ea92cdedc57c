/*
 * Shows one stored profile in ServerScreen. onCreate looks the profile up by the id read through
 * configId, or builds a fresh ProfileItem of the type from defaultConfigType when none is found,
 * and copies two further extras into the ValueState holders. renderContent then passes the id, the
 * profile's type, the profile and the flag to ServerScreen.show together with three callbacks.
 * initialConfig is assigned only in onCreate, so rendering before onCreate reaches
 * AppUtils.throwUninitialized.
 */
package com.belvetec.ang.ui.server;

import android.os.Bundle;

import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.ui.base.BaseComponentActivity;

import app.core.AppUtils;
import app.core.Composer;
import app.core.ConfigType;
import app.core.DispatchFunction;
import app.core.EmptySlot;
import app.core.IntentExtraReader;
import app.core.LazyHolder;
import app.core.MmkvManager;
import app.core.ProfileStore;
import app.core.ScopeUpdater;
import app.core.ServerScreen;
import app.core.SlotMarker;
import app.core.UpdateScope;
import app.core.ValueState;
import app.core.ValueSupplier;

import app.core.hp1;
import app.core.xq1;

public final class ServerActivity extends BaseComponentActivity {
    public static final int $stable = 0;

    public final LazyHolder configId = new LazyHolder(new IntentExtraReader(this, 0));
    public final LazyHolder flagValue = new LazyHolder(new IntentExtraReader(this, 1));

    public ProfileItem initialConfig;

    public final LazyHolder defaultConfigType = new LazyHolder(new IntentExtraReader(this, 2));
    public final LazyHolder lazyExtra = new LazyHolder(new IntentExtraReader(this, 3));

    /** The subscription a new profile joins, and whether a save asks for a service restart (DispatchFunction 22 reads both). */
    public final ValueState subscriptionIdState = new ValueState("");
    public final ValueState restartServiceState = new ValueState(Boolean.FALSE);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ProfileStore store = MmkvManager.instance;
        ProfileItem item = MmkvManager.findProfile(this.getConfigId());
        // A null from findProfile means the id names no stored profile, and the new item takes its
        // type from defaultConfigType; otherwise the stored item is used as found.
        this.initialConfig = item == null ? ProfileItem.Companion.create((ConfigType) this.defaultConfigType.getValue()) : item;
        // Seeds the holders that DispatchFunction 22 reads, so a save sees the extras' values
        // until something else sets these states.
        this.subscriptionIdState.setValue(this.lazyExtra.getValue());
        this.restartServiceState.setValue(this.flagValue.getValue());
    }

    @Override
    public final void renderContent(int changed, xq1 composer) {
        composer.d0(-1382197627);
        // Worked example: with changed 0, dirty is 4 when composer.h(this) is true, so (dirty & 3)
        // is 0 and the second argument to S is true; when it is false, dirty is 2 and that
        // argument is false.
        int dirty = (composer.h(this) ? 4 : 2) | changed;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            String id = this.getConfigId();
            ProfileItem config = this.initialConfig;
            // Guards against rendering before onCreate has assigned initialConfig; the type and
            // the profile handed to the screen both come from this one object.
            if (config == null) {
                AppUtils.throwUninitialized("initialConfig");
                throw null;
            }
            ConfigType configType = config.getConfigType();
            ProfileItem initial = this.initialConfig;
            if (initial == null) {
                AppUtils.throwUninitialized("initialConfig");
                throw null;
            }
            boolean flag = (Boolean) this.flagValue.getValue();
            boolean changedFirst = composer.h(this);
            Object observeValue = composer.P();
            Object empty = SlotMarker.EMPTY;
            // Each of the three callbacks is built anew only when composer.h(this) is true or the
            // value read back is SlotMarker.EMPTY; otherwise the object read back is used as is.
            if (changedFirst || observeValue == empty) {
                observeValue = new IntentExtraReader(this, 4);
                composer.l0(observeValue);
            }
            ValueSupplier observeProfileFlow = (ValueSupplier) observeValue;
            boolean changedSecond = composer.h(this);
            Object saveValue = composer.P();
            if (changedSecond || saveValue == empty) {
                saveValue = new DispatchFunction(22, this);
                composer.l0(saveValue);
            }
            hp1 onSave = (hp1) saveValue;
            boolean changedThird = composer.h(this);
            Object extractValue = composer.P();
            if (changedThird || extractValue == empty) {
                extractValue = new IntentExtraReader(this, 5);
                composer.l0(extractValue);
            }
            ValueSupplier onExtractDefaultPort = (ValueSupplier) extractValue;
            ServerScreen.show(id, configType, initial, flag, observeProfileFlow, onSave, onExtractDefaultPort, composer, ProfileItem.$stable << 6);
        } else {
            composer.V();
        }
        // When composer.t() gives a non-null updater, its block receives an UpdateScope carrying
        // the same changed value this call received.
        ScopeUpdater restartScope = composer.t();
        if (restartScope != null) {
            restartScope.block = new UpdateScope(changed, 10, this);
        }
    }

    @Override
    public final void renderContent(int changed, Composer composer) {
        // Converts with Composer.of and forwards, so both overloads share the single body above.
        renderContent(changed, Composer.of(composer));
    }

    public final String getConfigId() {
        return (String) this.configId.getValue();
    }

    /** The guid the save stores under ("" for a new profile). */
    public final String getEditGuid() {
        return getConfigId();
    }
}
