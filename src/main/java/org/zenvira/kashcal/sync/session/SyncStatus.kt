/*
 * Serializable outcome of a sync session: succeeded, partly succeeded or failed.
 */
package org.zenvira.kashcal.sync.session

import kotlinx.serialization.Serializable

@Serializable
enum class SyncStatus {
    SUCCESS,
    PARTIAL,
    FAILED
}
