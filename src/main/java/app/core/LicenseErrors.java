/*
 * Maps raw license failure fields onto a fixed set of canonical codes, and turns a code into
 * user-facing info. normalizeErrorCode tries the error code first, then falls back to the status,
 * and uses the sub-reason only to split session revocations. describeError then picks a title, a
 * default message, an action type and a flag for each canonical code, and keeps any caller message
 * that is not blank.
 */
package app.core;

import java.util.Locale;
import java.util.Set;

public abstract class LicenseErrors {

    /**
     * These are the canonical codes normalizeErrorCode can return besides the empty string. An
     * error code already in this set is returned as is after trimming and lowercasing.
     */
    public static final Set<String> KNOWN_CODES = ArrayCopy.setOf(new String[]{"quota_exceeded", "expired", "panel_disabled", "revoked_deleted", "device_limit", "invalid_code", "app_too_old"});

    /**
     * Returns a canonical code, or an empty string when nothing matches or a session ended for a
     * listed neutral reason. For example, error_code "Expired " returns "expired" at once, and
     * error_code "foo" with status "exhausted" returns "quota_exceeded".
     */
    public static String normalizeErrorCode(String error_code, String status, String sub_reason) {
        String reason = null;
        String lowerCase = null;
        if (error_code != null) {
            String trimmedCode = StringUtils.trim(error_code).toString();
            if (trimmedCode != null) {
                String lowerCode = trimmedCode.toLowerCase(Locale.ROOT);
                lowerCode.getClass();
                lowerCase = lowerCode;
            }
        }
        // A null code becomes empty, which is not in the set, so the status is consulted next.
        if (lowerCase == null) {
            lowerCase = "";
        }
        if (KNOWN_CODES.contains(lowerCase)) {
            return lowerCase;
        }
        String trimmedStatus = StringUtils.trim(status).toString();
        if (trimmedStatus != null) {
            String lowerStatus = trimmedStatus.toLowerCase(Locale.ROOT);
            lowerStatus.getClass();
            lowerCase = lowerStatus;
        } else {
            lowerCase = null;
        }
        if (lowerCase == null) {
            lowerCase = "";
        }
        if (sub_reason != null) {
            String trimmedReason = StringUtils.trim(sub_reason).toString();
            if (trimmedReason != null) {
                String lowerReason = trimmedReason.toLowerCase(Locale.ROOT);
                lowerReason.getClass();
                reason = lowerReason;
            }
        }
        // The sub-reason is only read in the session_revoked branch. Null becomes empty so that
        // switch never receives null, which would throw.
        if (reason != null) {
            sub_reason = reason;
        } else {
            sub_reason = "";
        }
        // Several status aliases collapse into one code; for example, disabled and inactive both
        // give panel_disabled, and exhausted gives quota_exceeded.
        switch (lowerCase) {
            case "expired":
                return "expired";
            case "quota_exceeded":
            case "exhausted":
                return "quota_exceeded";
            case "disabled":
            case "inactive":
                return "panel_disabled";
            case "panel_client_deleted":
                return "revoked_deleted";
            case "revoked":
                return "revoked_deleted";
            case "device_limit":
                return "device_limit";
            case "session_revoked":
                // A revocation caused by a device limit is reported as device_limit. Upgrade,
                // logout and update-nudge revocations return empty, the same result as an unknown
                // status. Any other sub-reason counts as revoked_deleted.
                switch (sub_reason) {
                    case "replaced_on_device_limit":
                    case "device_limit":
                        return "device_limit";
                    case "superseded_by_modern_upgrade":
                    case "user_logout":
                    case "legacy_update_nudge":
                        return "";
                    default:
                        return "revoked_deleted";
                }
            case "invalid_license":
            case "invalid_code":
            case "invalid_license_format":
                return "invalid_code";
            case "app_too_old":
                return "app_too_old";
            default:
                return "";
        }
    }

    /**
     * Builds display info for a code: a fixed title, the caller's trimmed message (or a built-in
     * default when it is blank), an action type and a boolean flag. Both arguments must be
     * non-null, because the getClass calls throw otherwise. The code is trimmed and lowercased
     * here too, so raw codes also match.
     */
    public static LicenseInfo describeError(String error_code, String error_message) {
        String message;
        error_code.getClass();
        error_message.getClass();
        String lowerCase = StringUtils.trim(error_code).toString().toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        String trimmedMessage = StringUtils.trim(error_message).toString();
        // Each known case keeps the lowercased code as the info's code. PLANS is offered for
        // expiry, quota and device limit, SUPPORT for panel, invalid and revoked codes, and UPDATE
        // for an outdated app.
        switch (lowerCase) {
            case "expired":
                if (!StringUtils.isBlank(trimmedMessage)) {
                    message = trimmedMessage;
                } else {
                    message = "مدت اعتبار زمانی این اشتراک به پایان رسیده است. برای تمدید و فعال\u200cسازی مجدد، پلن\u200cها را بررسی کنید یا با پشتیبانی تماس بگیرید.";
                }
                return new LicenseInfo(lowerCase, "پایان مدت اشتراک", message, ActionType.PLANS, false);
            case "quota_exceeded":
                if (!StringUtils.isBlank(trimmedMessage)) {
                    message = trimmedMessage;
                } else {
                    message = "حجم ترافیک این اشتراک به پایان رسیده است. برای ادامه استفاده، پلن\u200cهای تمدید را مشاهده کنید یا با پشتیبانی پیام دهید.";
                }
                return new LicenseInfo(lowerCase, "پایان حجم اشتراک", message, ActionType.PLANS, false);
            case "panel_disabled":
                if (!StringUtils.isBlank(trimmedMessage)) {
                    message = trimmedMessage;
                } else {
                    message = "اشتراک شما در حال حاضر در پنل غیرفعال شده است. برای پیگیری یا فعال\u200cسازی مجدد با پشتیبانی (@support_example) تماس بگیرید.";
                }
                // The final flag is true here and for revoked_deleted and app_too_old, and false
                // in every other case.
                return new LicenseInfo(lowerCase, "غیرفعال شدن اشتراک در پنل", message, ActionType.SUPPORT, true);
            case "invalid_code":
                if (!StringUtils.isBlank(trimmedMessage)) {
                    message = trimmedMessage;
                } else {
                    message = "کد لایسنس واردشده یافت نشد یا معتبر نیست. لطفاً کد خود را بررسی کنید و در صورت نیاز با پشتیبانی پیام دهید.";
                }
                return new LicenseInfo(lowerCase, "کد لایسنس نامعتبر", message, ActionType.SUPPORT, false);
            case "revoked_deleted":
                if (!StringUtils.isBlank(trimmedMessage)) {
                    message = trimmedMessage;
                } else {
                    message = "کد لایسنس یا دسترسی این دستگاه مسدود، حذف یا جایگزین شده است. برای دریافت کد جدید با پشتیبانی (@support_example) تماس بگیرید.";
                }
                return new LicenseInfo(lowerCase, "لغو یا حذف لایسنس", message, ActionType.SUPPORT, true);
            case "device_limit":
                if (!StringUtils.isBlank(trimmedMessage)) {
                    message = trimmedMessage;
                } else {
                    message = "ظرفیت دستگاه\u200cهای مجاز این لایسنس پر شده است. از یک دستگاه خارج شوید یا برای ارتقای پلن با پشتیبانی هماهنگ کنید.";
                }
                return new LicenseInfo(lowerCase, "تکمیل سقف دستگاه مجاز", message, ActionType.PLANS, false);
            case "app_too_old":
                if (!StringUtils.isBlank(trimmedMessage)) {
                    message = trimmedMessage;
                } else {
                    message = "این نسخه از نواپالس قدیمی است و دیگر پشتیبانی نمی\u200cشود. لطفاً آخرین نسخه را دانلود و نصب کنید.";
                }
                return new LicenseInfo(lowerCase, "نیاز به به\u200cروزرسانی فوری برنامه", message, ActionType.UPDATE, true);
            default:
                // An unknown code with no message yields null. With a message, it yields generic
                // info with an empty code and the support action.
                if (StringUtils.isBlank(trimmedMessage)) {
                    return null;
                }
                return new LicenseInfo("", "عدم دسترسی اشتراک", trimmedMessage, ActionType.SUPPORT, false);
        }
    }
}
