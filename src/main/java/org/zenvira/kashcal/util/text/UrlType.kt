package org.zenvira.kashcal.util.text

/**
 * Type of detected URL.
 */
enum class UrlType {
    /** Web URL */
    WEB,
    /** Meeting link */
    MEETING,
    /** Phone number */
    PHONE,
    /** Email address */
    EMAIL
}
