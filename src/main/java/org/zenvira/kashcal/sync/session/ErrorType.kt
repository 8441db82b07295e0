/*
 * Defines five serializable failure categories; kotlinx.serialization encodes each by constant
 * name, so renaming one changes its stored form.
 */
package org.zenvira.kashcal.sync.session

import kotlinx.serialization.Serializable

/**
 * Error types for classification.
 */
@Serializable
enum class ErrorType {
    NETWORK,
    AUTH,
    PARSE,
    TIMEOUT,
    SERVER
}
