/*
 * Emits each occupied slot element to the collector. It reads the mapping's metadata as Long words
 * of eight control bytes, and each word covers eight slots.
 */
package unnamed

object MapEntryScanLambda {
    // Walks the table's control bytes group by group and emits every occupied slot.
    @Suppress("unused")
    suspend fun MapEntryScanLambda(scope: SuspendFlow2Collector, scanner: GroupScanner) {
        val mapping = scanner.mapping

        val slots = mapping.elements
        val control = mapping.metadata
        // The final metadata word is never scanned as a group. With fewer than two words, nothing
        // is emitted.
        val lastGroup = control.size - 2

        if (lastGroup < 0) {
            return
        }

        var groupIndex = 0
        while (true) {
            var bits = control[groupIndex]
            // groups whose slots are all empty or deleted are skipped
            if ((bits.inv() shl 7 and bits and -9187201950435737472L) != -9187201950435737472L) {
                // Gives 8 slots for every group except the last, which gets 7. For example, with
                // lastGroup 2, group 0 gives 8 - 0 and group 2 gives 8 - 1.
                val limit = 8 - (groupIndex - lastGroup).inv().ushr(31)
                var offset = 0
                while (offset < limit) {
                    // A low byte below 128 has its high bit clear, which marks the slot as
                    // occupied.
                    if ((bits and 255) < 128) {
                        scope.emit(slots[(groupIndex shl 3) + offset])
                    }
                    bits = bits shr 8
                    offset++
                }

                // Only the last group has a limit of 7, so the scan ends there.
                if (limit != 8) {
                    return
                }
            }

            if (groupIndex == lastGroup) {
                return
            }

            groupIndex++
        }
    }
}
