package unnamed

import java.util.function.IntUnaryOperator

/**
 * One less, never below zero: ForegroundActivityTracker's started-activity count when an activity
 * stops (a stop whose start came before the tracker was registered does not take it negative).
 */
class CountDecrementer : IntUnaryOperator {
    override fun applyAsInt(operand: Int): Int = if (operand > 0) operand - 1 else 0
}
