package org.zenvira.kashcal

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): launches an activity under Robolectric, prints its screen, plays the steps and
 * prints the screen after each. System properties: activity (a class name, MainActivity by default),
 * intent (view:FILE, send:TEXT, uri:URI or extra:NAME, a true boolean extra) and steps (click:TEXT|type:LABEL=TEXT|back, split by '|').
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val cls = Class.forName(System.getProperty("activity")?.takeIf { it.isNotBlank() } ?: MainActivity::class.java.name)
        val intent = Intent().setComponent(ComponentName("org.zenvira.kashcal", cls.name))
        val spec = System.getProperty("intent").orEmpty()
        when {
            spec.startsWith("view:") -> intent.setAction(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(File(spec.removePrefix("view:")).absoluteFile), "text/calendar")
            spec.startsWith("send:") -> intent.setAction(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, spec.removePrefix("send:"))
            spec.startsWith("uri:") -> intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(spec.removePrefix("uri:")))
            spec.startsWith("extra:") -> intent.putExtra(spec.removePrefix("extra:"), true)
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get()
        Screen.idle()
        show("start", 0)
        System.getProperty("steps").orEmpty().split('|').filter { it.isNotBlank() }.forEachIndexed { i, step ->
            Screen.play(activity, step.trim())
            show(step.trim(), i + 1)
        }
    }

    private fun show(title: String, n: Int) {
        println("== $title ==")
        Screen.lines().forEach(::println)
        val png = File("target/screens/screen-$n.png")
        if (Screen.screenshot(png)) println("(screenshot: $png)")
    }
}
