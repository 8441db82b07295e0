package org.zenvira.kashcal

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.domain.writer.createEvent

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

/**
 * Runs [block] (a settings write) on another thread while the main looper runs: a write the app's start began on the
 * main thread holds the store until the looper runs it on, so a write that blocked the main thread would wait for good.
 */
fun awaitOffMain(block: suspend () -> Unit) {
    val done = java.util.concurrent.atomic.AtomicBoolean()
    kotlin.concurrent.thread { kotlinx.coroutines.runBlocking { block() }; done.set(true) }
    check(awaitMain { done.get() }) { "the write did not end" }
}

/** FileProvider keeps each authority's roots in a static, from the data directory of the test that used it first; clear it. */
internal fun resetFileProvider() {
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}

/** Writes [event] into the app's local calendar through the app's own component, for tests outside this package (its class is package-private). */
internal suspend fun KashCalApplication.createLocalEvent(event: org.zenvira.kashcal.data.db.entity.Event) {
    val component = generatedComponent() as `DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl`
    val calendar = (component.localCalendarInitializerProvider.get() as org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer).ensureLocalCalendarExists()
    (component.eventWriterProvider.get() as org.zenvira.kashcal.domain.writer.EventWriter).createEvent(event.copy(calendarId = calendar), isLocal = true, attendees = null)
}
