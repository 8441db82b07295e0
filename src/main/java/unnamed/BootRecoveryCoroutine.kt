/*
 * Calls recover on the receiver's handler and suspends until it returns.
 */
package unnamed

import org.zenvira.kashcal.reminder.receiver.BootCompletedReceiver

suspend fun bootRecoveryCoroutine(receiver: BootCompletedReceiver) {
    receiver.handler.recover()
}
