/*
 * Builds the editing screen for a proxy-chain profile from stored data. onCreate loads every
 * stored profile through MmkvManager and fills three fields. allRemarks is a distinct list
 * produced by a chain of filters and a mapping. initialRemarks holds the edited profile's remarks,
 * and initialMembers holds its comma-separated chain entries. renderContent then reads these
 * fields, along with the held id and chain flag, remembers three callbacks and hands everything to
 * UrlUtils.renderProxyChain, so it depends on onCreate having set the fields first.
 */
package com.belvetec.ang.ui.server;

import android.os.Bundle;

import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.ui.base.BaseComponentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.core.ActivityLambda;
import app.core.ActivityProducer;
import app.core.ArrayCopy;
import app.core.CollectionSizes;
import app.core.ConfigType;
import app.core.DispatchFunction;
import app.core.EmptySlot;
import app.core.FilteringSequence;
import app.core.IndexedMapper;
import app.core.LazyHolder;
import app.core.LineSource;
import app.core.MappingSequence;
import app.core.MmkvManager;
import app.core.NullChecks;
import app.core.ProfileStore;
import app.core.Producer;
import app.core.ScopeUpdater;
import app.core.SequenceOps;
import app.core.StringUtils;
import app.core.UiComposer;
import app.core.UrlUtils;
import app.core.ValueSupplier;

public final class ServerProxyChainActivity extends BaseComponentActivity {
    /**
     * Id of the profile being edited; onCreate passes it to MmkvManager.findProfile, and
     * renderContent forwards it to the renderer.
     */
    public final LazyHolder profileId;
    /**
     * renderContent unboxes this value as a Boolean, so a null from its source would throw
     * NullPointerException during composition.
     */
    public final LazyHolder proxyChainEnabled;
    /**
     * Set only in onCreate; renderContent raises the NullChecks uninitialized error if it is still
     * null.
     */
    public List allRemarks;
    public String initialRemarks;
    /**
     * After onCreate this is never null: either the trimmed non-empty chain entries, or a
     * two-element list of empty strings.
     */
    public List initialMembers;

    public static final int DEFAULT_POSITION = 0;
    public final LazyHolder extraLazy;

    /**
     * Only the holders are built here; each value comes from the ActivityLambda case bound to this
     * activity (0, 1 and 2), not from the constructor.
     */
    public ServerProxyChainActivity() {
        ActivityLambda profileIdSource = new ActivityLambda(this, 0);
        profileId = new LazyHolder(profileIdSource);
        ActivityLambda proxyChainSource = new ActivityLambda(this, 1);
        proxyChainEnabled = new LazyHolder(proxyChainSource);
        ActivityLambda extraSource = new ActivityLambda(this, 2);
        extraLazy = new LazyHolder(extraSource);
    }

    /**
     * Casts the holder's value to String, so a non-String value fails here with
     * ClassCastException.
     */
    public final String profileId() {
        return (String) profileId.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Profiles whose config type is in this set are dropped by the type filter below.
        Set excludedTypes = ArrayCopy.toSet(new ConfigType[]{
                ConfigType.CUSTOM,
                ConfigType.POLICYGROUP,
                ConfigType.PROXYCHAIN
        });
        ProfileStore store = MmkvManager.INSTANCE;
        ArrayList profiles = MmkvManager.loadProfiles();
        // Pipeline: stored profiles, an IndexedMapper case 8 filter, the type exclusion, a mapping
        // by case 9 and a case 10 filter; duplicates are then removed and the result becomes
        // allRemarks.
        FilteringSequence loaded = SequenceOps.filter(new LineSource(1, profiles), new IndexedMapper(8));
        DispatchFunction dispatch = new DispatchFunction(23, excludedTypes);
        FilteringSequence ofOtherTypes = new FilteringSequence(loaded, true, dispatch);
        IndexedMapper mapper = new IndexedMapper(9);
        MappingSequence mapped = new MappingSequence(4, ofOtherTypes, mapper);
        IndexedMapper finalFilter = new IndexedMapper(10);
        allRemarks = SequenceOps.toList(SequenceOps.distinct(new FilteringSequence(mapped, true, finalFilter)));

        // A null result leaves initialRemarks as the empty string and sends initialMembers to the
        // two-blank default at the end.
        ProfileItem profile = MmkvManager.findProfile(profileId());
        String remarks = "";
        if (profile != null) {
            String r = profile.getRemarks();
            if (r != null) {
                remarks = r;
            }
        }
        initialRemarks = remarks;
        if (profile != null) {
            String chainProfiles = profile.getProxyChainProfiles();
            if (chainProfiles != null) {
                // Example: "a, b,,c " splits on commas into "a", " b", "" and "c "; trimming gives
                // "a", "b", "" and "c", and the length filter keeps "a", "b" and "c".
                Iterable names = StringUtils.split(chainProfiles, new String[]{","}, 6);
                ArrayList trimmed = new ArrayList(CollectionSizes.capacityFor(names, 10));
                for (String name : (Iterable<String>) names) {
                    trimmed.add(StringUtils.trim(name).toString());
                }
                ArrayList keep = new ArrayList();
                for (Object o : trimmed) {
                    if (((String) o).length() > 0) keep.add(o);
                }
                // An empty or comma-only string still ends here with an empty list, because the
                // early return skips the two-blank default.
                initialMembers = keep;
                return;
            }
        }
        // Reached when the profile is missing or has no chain string, so the editor starts with
        // two empty member slots.
        initialMembers = CollectionSizes.listOf(new String[]{"", ""});
    }

    @Override
    public final void renderContent(int $changed, UiComposer $composer) {
        $composer.startRestartGroup(-795062817);
        int $dirty = ($composer.changedInstance(this) ? 4 : 2) | $changed;
        // With $changed 0 and this unchanged, $dirty is 2 and 3 & 2 equals 2, so the second
        // shouldExecute argument is false; if this changed, $dirty is 4 and that argument is true.
        if (!$composer.shouldExecute($dirty & 1, (3 & $dirty) != 2)) {
            $composer.skipToGroupEnd();
        } else {
            String id = profileId();
            boolean chainEnabled = (Boolean) proxyChainEnabled.getValue();
            String remarks = initialRemarks;
            if (remarks == null) {
                // Reaching this means composition ran before onCreate assigned the field.
                NullChecks.throwUninitialized("initialRemarks");
                throw null;
            }
            List chain = initialMembers;
            if (chain == null) {
                NullChecks.throwUninitialized("initialMembers");
                throw null;
            }
            List available = allRemarks;
            if (available == null) {
                NullChecks.throwUninitialized("allRemarks");
                throw null;
            }
            // The three rememberedValue reads come in a fixed order, and each value is cast back
            // to the type stored at that position, so reordering them would break the casts. Each
            // callback is rebuilt only when this instance changed or its slot is still EMPTY.
            boolean changed2 = $composer.changedInstance(this);
            Object slot1 = $composer.rememberedValue();
            if (changed2 || slot1 == EmptySlot.EMPTY) {
                slot1 = new ActivityLambda(this, 3);
                $composer.updateRememberedValue(slot1);
            }
            ValueSupplier saveChain = (ValueSupplier) slot1;
            boolean changed3 = $composer.changedInstance(this);
            Object slot2 = $composer.rememberedValue();
            if (changed3 || slot2 == EmptySlot.EMPTY) {
                slot2 = new ActivityProducer(this);
                $composer.updateRememberedValue(slot2);
            }
            Producer chainLabel = (Producer) slot2;
            boolean changed4 = $composer.changedInstance(this);
            Object slot3 = $composer.rememberedValue();
            if (changed4 || slot3 == EmptySlot.EMPTY) {
                slot3 = new ActivityLambda(this, 4);
                $composer.updateRememberedValue(slot3);
            }
            UrlUtils.renderProxyChain(id, chainEnabled, remarks, chain, available, saveChain, chainLabel, (ValueSupplier) slot3, $composer, 0);
        }
        // endRestartGroup may return null; otherwise the scope's block is given this activity and
        // the caller's $changed, which are the inputs needed to render again.
        ScopeUpdater scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ActivityProducer(this, $changed);
        }
    }

    /**
     * Adapter overload: wraps the generic Composer through Composer.of and casts the result to
     * UiComposer before delegating, so a result of any other type fails at the cast.
     */
    @Override
    public final void renderContent(int changed, app.core.Composer composer) {
        renderContent(changed, (UiComposer) app.core.Composer.of(composer));
    }
}
