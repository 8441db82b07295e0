package org.zenvira.kashcal.domain.ics

/** Why an import classified as up-to-date. */
enum class UpToDateReason { SAME_VERSION, OLDER_VERSION }
