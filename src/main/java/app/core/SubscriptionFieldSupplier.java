/*
 * Wraps one field of a subscription item in a state, chosen by index. Index 0 is remarks, 1
 * filter, 2 enabled, 3 auto-update, 4 update interval, 5 the insecure-URL flag, 6 the previous
 * profile, 7 the next profile, 8 the URL, 9 the user agent, and any other index the request
 * headers. Each call reads the item's current value.
 */
package app.core;

import com.belvetec.ang.dto.entities.SubscriptionItem;

public final class SubscriptionFieldSupplier implements ValueSupplier {
    /**
     * Any value outside 0 to 9 falls through to the request headers.
     */
    public final int index;
    public final SubscriptionItem item;

    public SubscriptionFieldSupplier(SubscriptionItem item, int index) {
        this.index = index;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        return getValue2();
    }

    @Override
    public final Object getValue2() {
        int index = this.index;
        // Shared fallback that turns a null string field into an empty string; for example, index
        // 8 with no URL gives a state holding "".
        String remarks = "";
        SubscriptionItem item = this.item;
        switch (index) {
            case 0:
                String remarks2 = item.getRemarks();
                if (remarks2 != null) {
                    remarks = remarks2;
                }
                return UiUtil.stateOf(remarks);
            case 1:
                String filter = item.getFilter();
                if (filter != null) {
                    remarks = filter;
                }
                return UiUtil.stateOf(remarks);
            case 2:
                // Boolean fields are passed as returned, with no null fallback.
                return UiUtil.stateOf(item.getEnabled());
            case 3:
                return UiUtil.stateOf(item.getAutoUpdate());
            case 4:
                // The interval is turned into text, for example 60 becomes "60", so this state
                // holds a string.
                return UiUtil.stateOf(String.valueOf(item.getUpdateInterval()));
            case 5:
                return UiUtil.stateOf(item.getAllowInsecureUrl());
            case 6:
                String prevProfile = item.getPrevProfile();
                if (prevProfile != null) {
                    remarks = prevProfile;
                }
                return UiUtil.stateOf(remarks);
            case 7:
                String nextProfile = item.getNextProfile();
                if (nextProfile != null) {
                    remarks = nextProfile;
                }
                return UiUtil.stateOf(remarks);
            case 8:
                String url = item.getUrl();
                if (url != null) {
                    remarks = url;
                }
                return UiUtil.stateOf(remarks);
            case 9:
                String ua = item.getUserAgent();
                if (ua != null) {
                    remarks = ua;
                }
                return UiUtil.stateOf(remarks);
            default:
                String requestHeaders = item.getRequestHeaders();
                if (requestHeaders != null) {
                    remarks = requestHeaders;
                }
                return UiUtil.stateOf(remarks);
        }
    }
}
