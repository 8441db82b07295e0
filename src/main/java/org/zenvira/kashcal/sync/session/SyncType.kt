/*
 * Serializable kind of sync run, either incremental or full.
 */
package org.zenvira.kashcal.sync.session

import kotlinx.serialization.Serializable

@Serializable
enum class SyncType {
    INCREMENTAL,
    FULL
}
