package unnamed

/**
 * Copy [requestMessage] with its entries replaced by the current selections.
 *
 * Only includes selections whose value is currently in [selectedIds].
 *
 * @param requestMessage The original message to copy
 * @return A CacheRequestMessage with the selected entries
 */
fun SelectionTracker.saveSelections(
    requestMessage: CacheRequestMessage,
): CacheRequestMessage {
    val saveSelectionsBuilder: CacheRequestMessage.Builder = requestMessage.toBuilder().apply {
        count = count
        // Existing entries are dropped so the copy holds only selections that are still in
        // selectedIds.
        clearEntries()

        selections.forEach {
            val key = it.key
            val value = it.value.toInt()
            // Values are compared as Int; selections whose value is not in selectedIds are left
            // out.
            if (value in selectedIds) {
                val entryBuilder = SelectionEntry.newEntry().apply {
                    this.key = key
                    this.value = value
                }
                addEntry(entryBuilder.build())
            }
        }
    }

    return saveSelectionsBuilder.build()
}
