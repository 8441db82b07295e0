package org.zenvira.kashcal.ui.viewmodels

import androidx.annotation.StringRes

/**
 * The message of a failed CalDAV sign-in, the form field it marks, and the form's state after an
 * attempt.
 */
sealed interface ErrorMessage {
    /** A string resource with its format arguments. */
    data class Resource(@StringRes val id: Int, val args: List<Any> = emptyList()) : ErrorMessage

    /** Text shown as given (a server's message). */
    data class Text(val text: String) : ErrorMessage
}

/** The sign-in form field an error is shown on. */
enum class FieldKey { SERVER, DISPLAY_NAME, CREDENTIALS }

/** What the CalDAV form shows below its fields: an error with the entered input, or the connection hint. */
sealed interface CalDavFieldErrors

/** The entered input kept beside [error]; the no-argument value is the empty form without error. */
data class FieldErrorState(
    @JvmField val serverUrl: String = "",
    val displayName: String = "",
    val username: String = "",
    val password: String = "",
    val trustInsecure: Boolean = false,
    val error: ErrorMessage? = null,
    val errorField: FieldKey? = null,
) : CalDavFieldErrors

/** Shown while discovery runs: the server and user being tried. */
data class ConnectionHint(val serverUrl: String, val username: String) : CalDavFieldErrors
