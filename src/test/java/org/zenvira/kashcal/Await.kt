package org.zenvira.kashcal

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper ([idle]) until [done] holds, as the app would while its background work
 * finishes, or until a minute has passed on the clock: a loaded machine only makes it slower.
 * Whether [done] holds; the caller then asserts what it reads.
 */
fun awaitMain(idle: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() }, done: () -> Boolean): Boolean {
    val end = System.nanoTime() + 60_000_000_000L
    while (true) {
        idle()
        if (done()) return true
        if (System.nanoTime() > end) return false
        Thread.sleep(10)
    }
}
