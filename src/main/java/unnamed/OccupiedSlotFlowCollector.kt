package unnamed

/**
 * Iterates the values of the occupied slots of [view]'s table in ascending slot order,
 * storing the index of each slot in [slotIterator] before its value is yielded.
 */
internal fun occupiedSlotValues(view: SlotTableView, slotIterator: SlotTableIterator): Iterator<Any?> = iterator {
    val table = view.table
    val metadata = table.metadata
    // The scan covers every metadata word except the final one.
    val lastIndex = metadata.size - 2
    for (i in 0..lastIndex) {
        var slot = metadata[i]
        // Skip groups in which no slot is full (a full slot has a control byte below 0x80)
        if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
            // 8 for every word but the last. When i equals lastIndex, (0).inv() ushr 31 is 1,
            // giving 7 bytes.
            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until bitCount) {
                if (slot and 0xFFL < 0x80L) {
                    // Eight slots per word, so byte 3 of word 2 is slot 19.
                    val index = (i shl 3) + j
                    slotIterator.current = index
                    yield(table.values[index])
                }
                slot = slot shr 8
            }
            // Only the last word has fewer than 8 bytes, so the scan ends here.
            if (bitCount != 8) return@iterator
        }
    }
}
