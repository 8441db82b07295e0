/*
 * Feeds each message from queue.m() to consumer after calling cy.z(a.c), until the shared
 * AtomicInteger in d.g decrements to zero.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

suspend fun qv4.runConcurrentLoop() {
    // A counter that starts at zero would never return to zero after decrementing, so it must be
    // positive here.
    if ((d.g as AtomicInteger).get() <= 0) {
        error("Check failed.")
    }
    while (true) {
        cy.z(a.c)
        val consumer = this.b
        val queue = this.c
        val message = queue.m()
        consumer.invoke(message)
        if ((d.g as AtomicInteger).decrementAndGet() == 0) {
            return
        }
    }
}
