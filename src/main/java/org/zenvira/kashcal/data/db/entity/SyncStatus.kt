package org.zenvira.kashcal.data.db.entity

/**
 * Event sync status for CalDAV synchronization.
 */
enum class SyncStatus {
    /**
     * Every state other than SYNCED marks a change still owed to the server.
     */
    SYNCED,          // Successfully synced with CalDAV server
    PENDING_CREATE,  // Created locally, not yet uploaded
    PENDING_UPDATE,  // Modified locally, not yet uploaded
    PENDING_DELETE   // Marked for deletion, not yet deleted on server
}
