/*
 * Turns the iterator into a flow of windows of size items, starting a new window every step items.
 * Overlapping windows (step below size) use a ring buffer, while tumbling or gapped windows use a
 * list. With reuseBuffer, the same buffer object is emitted each time and then changed for the
 * next window. With partialWindows, shorter windows left at the end are emitted as well.
 */
package unnamed

fun Iterator<Any?>.slidingWindow(size: Int, step: Int, reuseBuffer: Boolean, partialWindows: Boolean): Flow<Any?> {
    return flow2 {
        // The buffer starts at most 1024 slots, and only the overlapping path grows it. For
        // example, with size 2000 it grows from 1024 to 1537, then to 2000 (capped from 2306).
        val bufferSize = size.coerceAtMost(1024)
        if (step - size < 0) {
            // overlapping windows; insert, consume & slide
            var buffer = RingBuffer(arrayOfNulls<Any?>(bufferSize), 0)

            this@slidingWindow.forEach {
                val capacity = buffer.capacity
                if (buffer.size == capacity) throw IllegalStateException("ring buffer is full")
                buffer.array[(buffer.startIndex + buffer.size) % capacity] = it
                buffer.size++
                if (buffer.size == capacity) {
                    if (buffer.size < size) {
                        // grow by half, but never beyond the window size
                        val newCapacity = (capacity + (capacity shr 1) + 1).coerceAtMost(size)
                        val newArray = if (buffer.startIndex == 0) buffer.array.copyOf(newCapacity) else buffer.toArray(arrayOfNulls<Any?>(newCapacity))
                        buffer = RingBuffer(newArray, buffer.size)
                        return@forEach
                    }
                    emit(if (reuseBuffer) buffer else ArrayList(buffer))
                    buffer.drop(step)
                }
            }

            if (partialWindows) {
                // E.g. size 3, step 1 over 1..5: the loop emits [1,2,3], [2,3,4], [3,4,5], and
                // this tail then emits [4,5] and [5].
                while (buffer.size > step) {
                    emit(if (reuseBuffer) buffer else ArrayList(buffer))
                    buffer.drop(step)
                }
                if (buffer.isNotEmpty()) emit(buffer)
            }
        } else {
            // step == size (tumbling) or step > size (has gaps)
            var skip = 0
            var buffer = ArrayList<Any?>(bufferSize)

            this@slidingWindow.forEach {
                if (skip > 0) {
                    skip--
                } else {
                    buffer.add(it)
                    if (buffer.size == size) {
                        emit(buffer)
                        if (reuseBuffer) buffer.clear() else buffer = ArrayList(size)
                        // E.g. size 3, step 5 over 1..8 gives [1,2,3], skips 4 and 5, then gives
                        // [6,7,8].
                        skip = step - size
                    }
                }
            }

            if (buffer.isNotEmpty() && (partialWindows || buffer.size == size)) emit(buffer)
        }
    }
}
