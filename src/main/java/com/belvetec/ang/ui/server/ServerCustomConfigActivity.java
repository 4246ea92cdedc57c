/*
 * Loads a stored profile's remarks and its raw config text in onCreate, then shows them through
 * CustomConfigScreen together with the id, the flag and three callbacks. Both strings start as ""
 * and fall back to "" when the profile, its remarks or its stored text is missing, so onCreate
 * never stores null in them.
 */
package com.belvetec.ang.ui.server;

import android.os.Bundle;

import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.ui.base.BaseComponentActivity;

import app.core.ConfigLambda;
import app.core.ConfigLambdaRef;
import app.core.CustomConfigScreen;
import app.core.EmptySlot;
import app.core.LazyHolder;
import app.core.MmkvManager;
import app.core.ProfileStore;
import app.core.ScopeUpdater;
import app.core.SlotMarker;
import app.core.ValueSupplier;

import app.core.vp1;
import app.core.xq1;

public final class ServerCustomConfigActivity extends BaseComponentActivity {
    public static final int $stable = 0;

    public final LazyHolder configId = new LazyHolder(new ConfigLambda(this, 0));
    public final LazyHolder flagValue = new LazyHolder(new ConfigLambda(this, 1));

    public String remarksText = "";
    public String decodedConfig = "";

    @Override
    public final void onCreate(Bundle bundle) {
        String str;
        super.onCreate(bundle);
        ProfileStore store = MmkvManager.instance;
        ProfileItem item = MmkvManager.findProfile(this.getConfigId());
        // Either a missing profile or a null remark gives ""; the short-circuit keeps getRemarks
        // from running on a null item.
        if (item == null || (str = item.getRemarks()) == null) {
            str = "";
        }
        this.remarksText = str;
        // The raw text is read from the store by the same id rather than from the ProfileItem, so
        // remarks and text come from two separate lookups.
        String decoded = MmkvManager.getStore().decodeString(this.getConfigId());
        if (decoded == null) {
            decoded = "";
        }
        this.decodedConfig = decoded;
    }

    @Override
    public final void renderContent(int changed, xq1 composer) {
        composer.d0(561216991);
        int dirty = (composer.h(this) ? 4 : 2) | changed;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            String id = this.getConfigId();
            boolean isSubscribe = (Boolean) this.flagValue.getValue();
            String remarks = this.remarksText;
            String configText = this.decodedConfig;
            boolean changedFirst = composer.h(this);
            Object observeValue = composer.P();
            Object empty = SlotMarker.EMPTY;
            // The three callbacks are rebuilt only when composer.h(this) is true or the value read
            // back is SlotMarker.EMPTY.
            if (changedFirst || observeValue == empty) {
                observeValue = new ConfigLambda(this, 2);
                composer.l0(observeValue);
            }
            ValueSupplier observeProfileFlow = (ValueSupplier) observeValue;
            boolean changedSecond = composer.h(this);
            Object saveValue = composer.P();
            if (changedSecond || saveValue == empty) {
                saveValue = new ConfigLambdaRef(this);
                composer.l0(saveValue);
            }
            vp1 onSave = (vp1) saveValue;
            boolean changedThird = composer.h(this);
            Object extractValue = composer.P();
            if (changedThird || extractValue == empty) {
                extractValue = new ConfigLambda(this, 3);
                composer.l0(extractValue);
            }
            ValueSupplier onExtractDefaultPort = (ValueSupplier) extractValue;
            CustomConfigScreen.show(id, isSubscribe, remarks, configText, observeProfileFlow, onSave, onExtractDefaultPort, composer, 0);
        } else {
            composer.V();
        }
        ScopeUpdater restartScope = composer.t();
        if (restartScope != null) {
            // The updater's block gets a ConfigLambdaRef holding this activity and the incoming
            // changed value, a different constructor from the save callback's
            // ConfigLambdaRef(this).
            restartScope.block = new ConfigLambdaRef(this, changed);
        }
    }

    public final String getConfigId() {
        return (String) this.configId.getValue();
    }

    @Override
    public final void renderContent(int changed, app.core.Composer composer) {
        // Forwards through Composer.of so both overloads share one body.
        renderContent(changed, app.core.Composer.of(composer));
    }
}
