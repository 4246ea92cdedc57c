package app.core

/** np.core.SessionStore under the name other callers use. */
typealias MessageStore = np.core.SessionStore
