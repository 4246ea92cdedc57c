package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The home's per-app list (its settings tab), also named AppFilterHolder and TextActions: the
 * installed apps' package names, the filter query, the chosen packages and whether the list is open.
 */
public class ListFilterViewModel extends ViewModel implements TextActions {
    /** The apps that match {@link #query}, in name order. */
    public final MutableStateFlow<List<String>> items = StateFlowKt.MutableStateFlow(Collections.emptyList());
    public final MutableStateFlow<Boolean> loading = StateFlowKt.MutableStateFlow(false);
    /** The chosen packages, the same ones the per-app screen stores (ProxyViewModel's settings). */
    public final MutableStateFlow<Set<String>> selectedPackages = StateFlowKt.MutableStateFlow(ProxyViewModel.storedPackages());
    public final MutableStateFlow<Boolean> expanded = StateFlowKt.MutableStateFlow(false);
    public String query = "";
    public List<String> allApps = Collections.emptyList();

    /** The apps whose package name contains the query, ignoring case (all for a blank query). */
    public List<String> filterItems(String query) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        List<String> matches = new ArrayList<>();
        for (String packageName : allApps) {
            if (packageName.toLowerCase(Locale.ROOT).contains(needle)) {
                matches.add(packageName);
            }
        }
        return matches;
    }

    /** Toggles the package in the chosen set. */
    @Override
    public void handleText(String packageName) {
        Set<String> chosen = new LinkedHashSet<>(selectedPackages.getValue());
        if (!chosen.remove(packageName)) {
            chosen.add(packageName);
        }
        selectedPackages.setValue(chosen);
        MmkvManager.settings().encode(ProxyViewModel.KEY_PER_APP_SET, String.join("\n", new java.util.TreeSet<>(chosen)));
    }

    public void setExpanded(boolean open) {
        expanded.setValue(open);
    }

    /** Reads the installed apps and shows those that match the current query. */
    public void loadServers(Context context) {
        loading.setValue(true);
        List<String> names = new ArrayList<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            names.add(info.packageName);
        }
        Collections.sort(names);
        allApps = names;
        items.setValue(filterItems(query));
        loading.setValue(false);
    }
}
