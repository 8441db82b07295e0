/*
 * Composes every WhatsNewHero entry's art in one column at a fixed time, and passes if none of
 * them throws while composing. It then checks the sample backup listing built from the same time:
 * the latest file names, one new copy and two older copies with UTC timestamps 12 hours apart, and
 * an empty list of removed files.
 */
package org.zenvira.kashcal.ui.components

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.zenvira.kashcal.domain.whatsnew.WhatsNewHero

/** Every What's New hero draws its resting frame; the backup hero's folder holds the files a backup run leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WhatsNewHeroesTest {
    /**
     * A fixed time in the device zone makes the sample files' timestamps repeatable.
     */
    private val now = LocalDateTime.of(2026, 3, 5, 14, 37).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun heroesDrawAndTheBackupFolderShowsTheRunsFiles() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Each entry gets the same "HH:mm" format, time and flags.
            MaterialTheme { Column { WhatsNewHero.entries.forEach { WhatsNewHeroArt(it, "HH:mm", now, true, false) } } }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val files = whatsNewSampleBackupFiles(activity.resources, now)
        assertEquals("Garden.ics", files.latest)
        assertEquals("Local.ics", files.builtInLatest)
        // runAt is read in UTC to match the 'Z' that ends the file stamps.
        val utcRun = java.time.Instant.ofEpochMilli(files.runAt).atZone(java.time.ZoneOffset.UTC)
        // For a run at 20260305T143700Z, stamp(12) is Garden_20260305T023700Z.ics.
        val stamp = { hoursBack: Long -> "Garden_" + java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").format(utcRun.minusHours(hoursBack)) + ".ics" }
        assertEquals(stamp(12), files.newCopy)
        // The older copies are listed newest first, 24 hours and then 36 hours before the run.
        assertEquals(listOf(stamp(24), stamp(36)), files.oldCopies)
        // Three copies are within "copies to keep" (3), so the run removes none of them.
        assertEquals(emptyList<String>(), files.removed)
    }
}
