package org.zenvira.kashcal.sync.client.model

/**
 * Result of one CalDAV request: [Success] with the data (and the URL the server redirected the
 * request to, if any) or [Error] with the HTTP status (0 when no status was received).
 */
sealed class CalDavResult<out T> {

    data class Success<out T>(
        val data: T,
        val redirectUrl: String? = null
    ) : CalDavResult<T>()

    data class Error(
        val code: Int,
        val message: String,
        val isRetryable: Boolean = false,
        val kind: ErrorKind = ErrorKind.HTTP
    ) : CalDavResult<Nothing>()

    /** What failed, so that a timeout, a refused transport or an SSL failure stand apart. */
    enum class ErrorKind { HTTP, AUTH, NOT_FOUND, CONFLICT, NETWORK, TIMEOUT, SSL, TRANSPORT_REFUSED }

    val isSuccess: Boolean get() = this is Success

    fun getOrNull(): T? = (this as? Success)?.data

    companion object {
        fun <T> success(data: T): CalDavResult<T> = Success(data)

        fun error(code: Int, message: String, isRetryable: Boolean = false): Error =
            Error(code, message, isRetryable)

        fun authError(message: String): Error = Error(401, message, false, ErrorKind.AUTH)

        fun notFoundError(message: String): Error = Error(404, message, false, ErrorKind.NOT_FOUND)

        fun conflictError(message: String): Error = Error(412, message, false, ErrorKind.CONFLICT)

        fun networkError(message: String): Error = Error(0, message, true, ErrorKind.NETWORK)

        fun timeoutError(message: String): Error = Error(0, message, true, ErrorKind.TIMEOUT)

        fun sslError(message: String): Error = Error(0, message, false, ErrorKind.SSL)
    }
}
