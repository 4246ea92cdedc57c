package com.belvetec.ang.dto.entities

/** WebDAV backup settings: the server's URL, the account, the folder the archive goes to, and the client's timeout. */
data class WebDavConfig(
    val url: String = "",
    val user: String = "",
    val password: String = "",
    val path: String = "",
    val timeoutSeconds: Long = 30L,
)
