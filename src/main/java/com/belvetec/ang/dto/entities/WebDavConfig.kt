package com.belvetec.ang.dto.entities

/** WebDAV backup settings; the client reads the timeout. */
data class WebDavConfig(val timeoutSeconds: Long = 30L)
