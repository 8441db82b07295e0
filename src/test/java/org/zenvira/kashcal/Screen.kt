package org.zenvira.kashcal

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import org.robolectric.Shadows.shadowOf

/** Reads a Compose screen under Robolectric as text (one semantics node a line) and plays steps on it. */
object Screen {
    /**
     * Runs the main looper, waiting (up to 5 s) for a started MainActivity's read of the app-lock setting.
     * A node whose new size cannot resize the window (e.g. inside the drawer's full-size box) asks for its
     * layout through a draw, which Robolectric never makes: such pending layouts are run here, as a frame would.
     */
    fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end &&
            windows().any { ((it.context as? MainActivity)?.appLockCheck?.isActive) == true }
        ) { Thread.sleep(5); looper.idle() }
        repeat(5) {
            val pending = composeRoots().filter { it.hasPendingMeasureOrLayout }
            if (pending.isEmpty()) return
            pending.forEach { it.measureAndLayoutForTest() }
            looper.idle()
        }
    }

    /** Every window's root view (the activity's and any dialog's), newest last. */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }

    private fun composeRoots(): List<ViewRootForTest> = windows().flatMap { find(it) }

    private fun find(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(): List<Pair<SemanticsNode, Int>> {
        val out = mutableListOf<Pair<SemanticsNode, Int>>()
        fun walk(node: SemanticsNode, depth: Int) {
            out += node to depth
            node.children.forEach { walk(it, depth + 1) }
        }
        composeRoots().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode, 0) }
        return out
    }

    private fun texts(node: SemanticsNode): List<String> {
        val c = node.config
        return (c.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            listOfNotNull(c.getOrNull(SemanticsProperties.EditableText)?.text) +
            c.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
    }

    /** The screen, one node a line: its texts, then [click], [input], its state. */
    fun lines(): List<String> = nodes().mapNotNull { (node, depth) ->
        val c = node.config
        val marks = listOfNotNull(
            c.getOrNull(SemanticsProperties.ToggleableState)?.let { "[$it]" },
            c.getOrNull(SemanticsProperties.Selected)?.let { if (it) "[selected]" else null },
            if (c.getOrNull(SemanticsActions.SetText) != null) "[input]" else null,
            if (c.getOrNull(SemanticsActions.OnClick) != null) "[click]" else null,
        )
        val text = texts(node)
        if (text.isEmpty() && marks.isEmpty()) null else "  ".repeat(depth) + (text + marks).joinToString(" ")
    }

    private fun node(text: String, action: (SemanticsNode) -> Boolean): SemanticsNode {
        val all = nodes().map { it.first }
        val hit = all.lastOrNull { n -> (texts(n).any { it == text } || n.config.getOrNull(SemanticsProperties.TestTag) == text) && action(n) }
            ?: all.lastOrNull { n -> texts(n).any { it.contains(text, ignoreCase = true) } && action(n) }
        if (hit != null) return hit
        // A text inside a clickable row: walk up to the nearest node that takes the action.
        var parent = all.lastOrNull { n -> texts(n).any { it.contains(text, ignoreCase = true) } }?.parent
        while (parent != null && !action(parent)) parent = parent.parent
        return parent ?: throw AssertionError("no node \"$text\" on screen:\n" + lines().joinToString("\n"))
    }

    fun click(text: String) {
        node(text) { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun type(label: String, value: String) {
        node(label) { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    fun back(activity: Activity) {
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** Plays one step: click:TEXT, type:LABEL=TEXT or back. */
    fun play(activity: Activity, step: String) = when {
        step == "back" -> back(activity)
        step.startsWith("click:") -> click(step.removePrefix("click:"))
        step.startsWith("type:") -> step.removePrefix("type:").split("=", limit = 2).let { type(it[0], it[1]) }
        else -> throw IllegalArgumentException("unknown step: $step")
    }

    /** Draws the newest window into a PNG; false where Robolectric cannot draw on this machine. */
    fun screenshot(file: File): Boolean = runCatching {
        val view = windows().last()
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.isSuccess
}
