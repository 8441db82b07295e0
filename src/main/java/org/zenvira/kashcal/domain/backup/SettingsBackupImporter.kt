package org.zenvira.kashcal.domain.backup

/**
 * Holds a fixed label, not an email address; private, so only this file can use it.
 */
private const val ICS_ACCOUNT_EMAIL = "subscriptions"
