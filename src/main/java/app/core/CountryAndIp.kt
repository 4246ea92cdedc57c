package app.core

/** The exit's country code and IP address from an IP lookup; either may be unknown. */
data class CountryAndIp(val country: String?, val ip: String?)
