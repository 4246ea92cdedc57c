package np.core

/**
 * Where the licence server is. No address is kept in the app: a run or test sets the system
 * property [PROPERTY] (for example to a stand-in on 127.0.0.1). Unset means no server is
 * configured, and the callers' "not configured" path runs.
 */
object ServerConfig {
    const val PROPERTY = "np.license.base_url"

    /** The configured base URL, or "" when none is set. */
    @JvmStatic
    val encodedBaseUrl: String
        get() = System.getProperty(PROPERTY).orEmpty()

    /** Hands the setting back as it is: nothing is decoded. */
    @JvmStatic
    fun decode(value: String): String = value
}
