/*
 * Compose content for the subscription details dialog, chosen by kind. Kind 0 draws a card tinted
 * with the secondary color and fills it with a second instance of this class at kind 1. Any other
 * kind draws a title and five label-and-value rows, separated by dividers: devices, start date,
 * expiry date, remaining time and last sync. The five strings are fixed at construction and passed
 * unchanged to the nested instance.
 */
package app.core;

import com.quietstorm.ng.R;
import kotlin.Unit;

public final class SubscriptionDetailsContent implements ComposeFunction3 {
    public final int kind;
    public final String devices;
    public final String startDate;
    public final String expiryDate;
    public final String remainingTime;
    public final String lastSynced;

    public SubscriptionDetailsContent(String devices, String startDate, String expiryDate, String remainingTime, int kind, String lastSynced) {
        this.kind = kind;
        this.devices = devices;
        this.startDate = startDate;
        this.expiryDate = expiryDate;
        this.remainingTime = remainingTime;
        this.lastSynced = lastSynced;
    }

    @Override
    public final Object invoke(Object obj, Object p1, Object p2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                KeyFactory cardScope = (KeyFactory) obj;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // getClass is called only so that a null scope throws at once; its result is
                // unused.
                cardScope.getClass();
                // The composer decides from the changed flags whether to draw; when it does not,
                // skipToGroupEnd still closes the group.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // The nested instance gets the same strings with kind 1, so the card body
                    // comes from the default branch below.
                    AppHelper.drawCard(null, 0.0f, Colors.withAlpha(0.30f, AppColors.SECONDARY), 0L, 0.0f, 0.0f, 14, null, null, ArrayUtils.composableLambda(1311119983, new SubscriptionDetailsContent(devices, startDate, expiryDate, remainingTime, 1, lastSynced), composer), composer, 806879232, 443);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                KeyFactory showSubscriptionDetailsDialog = (KeyFactory) obj;
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                showSubscriptionDetailsDialog.getClass();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 0x11) != 16)) {
                    String title = ParcelWriter.stringResource(R.string.novapulse_sub_dates_title, composer2);
                    long titleColor = AppColors.HEADING;
                    TextWeight titleWeight = TextWeight.TITLE;
                    TextLabels.drawText(title, null, titleColor, TextSizes.fontSize(15), null, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597440, 0, 262058);
                    // The devices row gets a 10-unit spaced title from the devices label; the
                    // later rows use plain string resources.
                    UiHelpers.showTitleSubtitle(ProfileTextUtil.spacedStringResource(10.0f, R.string.novapulse_devices_label, composer2, composer2, EmptyModifier.INSTANCE), devices, composer2, 0);
                    // Every divider uses the divider color at 60% alpha; one goes between each
                    // pair of rows, four in all.
                    long withAlpha = Colors.withAlpha(0.60f, AppColors.DIVIDER);
                    BuildersKt.drawSpacer(null, 0.0f, withAlpha, composer2, 0, 3);
                    UiHelpers.showTitleSubtitle(ParcelWriter.stringResource(R.string.novapulse_sub_start_date, composer2), startDate, composer2, 0);
                    BuildersKt.drawSpacer(null, 0.0f, Colors.withAlpha(0.60f, AppColors.DIVIDER), composer2, 0, 3);
                    UiHelpers.showTitleSubtitle(ParcelWriter.stringResource(R.string.novapulse_sub_expiry_date, composer2), expiryDate, composer2, 0);
                    BuildersKt.drawSpacer(null, 0.0f, Colors.withAlpha(0.60f, AppColors.DIVIDER), composer2, 0, 3);
                    UiHelpers.showTitleSubtitle(ParcelWriter.stringResource(R.string.novapulse_sub_remaining_time, composer2), remainingTime, composer2, 0);
                    BuildersKt.drawSpacer(null, 0.0f, Colors.withAlpha(0.60f, AppColors.DIVIDER), composer2, 0, 3);
                    UiHelpers.showTitleSubtitle(ParcelWriter.stringResource(R.string.novapulse_sub_last_synced, composer2), lastSynced, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
