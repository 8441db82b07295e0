package unnamed

import kotlin.sequences.SequenceScope

private suspend fun <K, V> SequenceScope<ImmutableMapEntry<K, V>>.BitSetScanContinuation(map: ImmutableMapStorage<K, V>) {
    // Iterate over the 'control' bytes in a long (8 bytes at a time).
    // For each byte, if the high-bit is 0, it means the slot is occupied.
    // The index into the 'keys' and 'values' arrays is:
    //     (controlIndex shl 3) + byte position
    val control = map.controlBlock.control
    // The loop stops at the second-to-last long; the last long is never read.
    val lastIndex = control.size - 2

    // Nothing to scan, so early end here
    if (lastIndex < 0) return

    for (controlIndex in 0..lastIndex) {
        // Look at 8 bytes at a time
        var slot = control[controlIndex]

        // Skip groups that the mask shows to be entirely empty.
        if ((slot.inv() shl 7) and slot and EmptyControl != EmptyControl) {
            // The last group covers only seven slots.
            val slotLimit = WIDTH - (((controlIndex - lastIndex).inv() ushr 31))
            // Each long holds eight slots, so controlIndex 3 covers slot indexes 24 to 31.
            val baseOffset = controlIndex shl 3
            for (slotIndex in 0 until slotLimit) {
                // Only the low byte is tested; a byte below 0x80 has its high bit clear.
                if (slot and 0xFFL < 0x80L) {
                    val index = (baseOffset + slotIndex)
                    // Yield suspends the scan until the next entry is requested.
                    yield(
                        ImmutableMapEntry(
                            map.controlBlock.keys[index],
                            map.controlBlock.values[index],
                            2,
                        )
                    )
                }
                // Shifting brings the next slot's control byte into the low eight bits.
                slot = slot shr 8
            }
            // A seven-slot group is only the final one, so scanning ends.
            if (slotLimit != WIDTH) return
        }
    }
}

/**
 * The number of control bytes packed into one long.
 */
private val WIDTH: Int = 8

/**
 * The high bit of each of the eight control bytes in a long.
 */
private val EmptyControl: Long = -0x7f7f7f7f7f7f7f80
