package org.zenvira.kashcal.domain.ics

import org.zenvira.kashcal.data.ics.ImportGroup
import org.zenvira.kashcal.data.ics.ImportMethod

/**
 * Everything needed to plan an import's treatment, as plain data.
 */
data class ImportPlanInput(
    val group: ImportGroup,
    val method: ImportMethod?,
    val stored: StoredUid?, // all stored components sharing this UID (null = none)
    val target: ImportTarget, // where the import will land
    val userAddresses: Set<String>, // addresses of the destination account
    val elsewhereInAccount: Boolean = false, // UID stored in a different calendar of the account
    val changeWaiting: Boolean = false // a pending change for this UID is already waiting
)
