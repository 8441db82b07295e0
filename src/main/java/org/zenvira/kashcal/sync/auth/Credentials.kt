package org.zenvira.kashcal.sync.auth

/** Username and password (or app-specific password) of one account. */
data class Credentials(
    val username: String,
    val password: String
)
