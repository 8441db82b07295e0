package unnamed

/** One CalDAV account row of the account settings screen. */
data class CalDavAccountItem(
    val id: Long,
    val email: String,
    val displayName: String,
    val calendarCount: Int,
    val consecutiveSyncFailures: Int,
    val lastSuccessfulSyncAt: Long?,
    val isEnabled: Boolean,
)
