package unnamed

// Stores what the receiver converts [value] to in [consumed].
class ConsumedValueSetter(private val consumed: FloatRef, private val value: Float) {
    suspend operator fun invoke(receiver: FloatConverter) {
        // Overwrites whatever consumed held before, so the last call wins.
        consumed.element = receiver.convert(value)
    }
}
