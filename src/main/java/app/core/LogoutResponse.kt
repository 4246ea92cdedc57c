package app.core

/** The logout results (np.core LogoutDone, LogoutRevoked, LogoutFailed) under the names other callers use. */
interface LogoutResponse {
    interface Success : LogoutResponse
    interface Rejected : LogoutResponse
    interface NetworkError : LogoutResponse {
        val message: String
    }
}
