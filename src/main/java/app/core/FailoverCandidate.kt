package app.core

import com.belvetec.ang.dto.entities.ProfileItem

/** A stored profile that answered the failover probe: its guid, profile, delay in ms and badge. */
data class FailoverCandidate(
    @JvmField val guid: String,
    @JvmField val profile: ProfileItem,
    @JvmField val delayMs: Long,
    @JvmField val badge: String,
)
