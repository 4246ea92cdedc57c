package np.core

import app.core.LogoutResponse
import com.belvetec.ang.senpai.SubscriptionQuotaInfo

/** What a licence redeem or status check gives back (also called LicenseResponse). */
sealed class LicenseResult

/**
 * The licence is valid: the subscription to import, its remarks, and the quota the server sent
 * with the licence, if any.
 */
data class LicenseSuccess(
    @JvmField val subscriptionUrl: String,
    @JvmField val configRemarks: String,
    @JvmField val quota: SubscriptionQuotaInfo? = null
) : LicenseResult()

/**
 * The licence was refused or could not be checked. code is the HTTP status (0 when no answer
 * came), status the server's status word, errorCode its canonical LicenseErrors code; terminal
 * means retrying with the same key cannot help.
 */
data class LicenseError(
    @JvmField val message: String,
    @JvmField val terminal: Boolean = false,
    @JvmField val code: Int = 0,
    @JvmField val status: String = "",
    @JvmField val errorCode: String = "",
    @JvmField val minimumVersion: Int = 0,
    @JvmField val fallbackTelegramUrl: String = ""
) : LicenseResult()

/** No licence server address is set (also called LicenseNotConfigured). */
object NoServerConfigured : LicenseResult()

/** Result of checking a typed licence key before anything is sent. */
sealed class LicenseKeyValidation

object LicenseKeyEmpty : LicenseKeyValidation()

data class InvalidLicenseKey(val message: String) : LicenseKeyValidation()

/** key is the trimmed, upper-cased key. */
data class ValidLicenseKey(val key: String) : LicenseKeyValidation()

/** Result of releasing this device's session on the server. */
sealed class LogoutResult : LogoutResponse

/** The server logged the session out; usedDevices is the licence's device count after it. */
data class LogoutDone(val usedDevices: Int) : LogoutResult(), LogoutResponse.Success

/** The server no longer knows the session (or none was held locally); status says why. */
data class LogoutRevoked(val status: String) : LogoutResult(), LogoutResponse.Rejected

/** The server could not be reached or gave no usable answer; the logout may be retried. */
data class LogoutFailed(override val message: String) : LogoutResult(), LogoutResponse.NetworkError
