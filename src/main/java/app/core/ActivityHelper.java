package app.core;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** List helpers under the name the subscription migration calls; the edge scan's ISP profile store. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** Moves the item at from to index to; false when either index is out of range. */
    public static boolean moveItem(List list, int from, int to) {
        if (from < 0 || from >= list.size() || to < 0 || to >= list.size()) return false;
        list.add(to, list.remove(from));
        return true;
    }

    /** Unregisters a node leaving its tree. */
    public static void unregister(Node node) {
        node.unregister();
    }

    /** The ISP profiles the edge scan lists (CfScanActivity.ispOptions): those saved, in order. */
    public static List<IspInfo> getIsps(Context context) {
        return loadProfiles(context);
    }

    /** The ISP profiles saved under "profiles" in the prefs "isp_profiles"; none when unreadable. */
    public static List<IspInfo> loadProfiles(Context context) {
        List<IspInfo> out = new ArrayList<>();
        String text = context.getSharedPreferences("isp_profiles", 0).getString("profiles", null);
        if (text == null) return out;
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                out.add(new IspInfo(o.getString("name"), strings(o.optJSONArray("ranges")), strings(o.optJSONArray("manualRanges")),
                        strings(o.optJSONArray("detectedRanges")), o.optInt("incompleteCount")));
            }
        } catch (JSONException e) {
            return new ArrayList<>();
        }
        return out;
    }

    /** The JSON text loadProfiles reads back. */
    public static String serializeProfiles(List<IspInfo> profiles) {
        JSONArray array = new JSONArray();
        try {
            for (IspInfo info : profiles) {
                array.put(new JSONObject().put("name", info.name).put("ranges", new JSONArray(info.ranges))
                        .put("manualRanges", new JSONArray(info.manualRanges)).put("detectedRanges", new JSONArray(info.detectedRanges))
                        .put("incompleteCount", info.incompleteCount));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    private static List<String> strings(JSONArray array) throws JSONException {
        List<String> out = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) out.add(array.getString(i));
        }
        return out;
    }

    /**
     * The list that LazyTextBlock kind 1 restarts (no file holds its body): the items, each marked
     * when the set holds it ({@link ListRows#marked}); its flags and actions are not read.
     */
    public static void renderList(List items, boolean first, java.util.Set marked, boolean second, kotlin.jvm.functions.Function0 a1, kotlin.jvm.functions.Function1 a2,
            kotlin.jvm.functions.Function0 a3, kotlin.jvm.functions.Function1 a4, kotlin.jvm.functions.Function1 a5, kotlin.jvm.functions.Function0 a6,
            kotlin.jvm.functions.Function0 a7, kotlin.jvm.functions.Function0 a8, kotlin.jvm.functions.Function0 a9, kotlin.jvm.functions.Function0 a10,
            androidx.compose.runtime.Composer composer, int changed) {
        ListRows.marked(items, marked, composer);
    }

    /** The servers screen's top bar (PlansScreenLambda case 0): its body is in no file. */
    public static void show(boolean searching, boolean filtering, String query, kotlin.jvm.functions.Function1 onSelect, ValueSupplier onLabel,
            kotlin.jvm.functions.Function1 onFilter, ValueSupplier onClose, kotlin.jvm.functions.Function1 navigator,
            kotlin.jvm.functions.Function1 onSearch, Composer composer, int flags) {
        throw new UnsupportedOperationException("ActivityHelper.show is in no file");
    }
}
