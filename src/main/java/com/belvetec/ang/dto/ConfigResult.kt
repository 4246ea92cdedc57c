package com.belvetec.ang.dto

/** A generated core config: whether it succeeded, and the JSON. */
data class ConfigResult(val status: Boolean, val content: String = "")
