package app.core

/** The failover loop's counts (SmartFailoverTask): bad probes in a row and when it last decided to switch. */
data class CdnState(val highLatencyStrikes: Int, val stallStrikes: Int, val lastSwitchAtMs: Long)

/** One probe's verdict in the failover loop. */
sealed interface CdnDecision

object CdnHealthy : CdnDecision

object CdnCooldown : CdnDecision

data class CdnStrike(val strikes: Int) : CdnDecision

data class CdnFailure(val reason: FailureReason) : CdnDecision
