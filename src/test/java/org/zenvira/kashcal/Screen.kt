package org.zenvira.kashcal

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Reads a Compose screen under Robolectric as text (one semantics node a line) and plays steps on it. */
object Screen {
    /** Run before each idle and through a wait (the start reports the network here). */
    var tick: () -> Unit = {}

    private val looper get() = shadowOf(Looper.getMainLooper())
    private val frameScheduled = Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }

    /**
     * Runs the main looper, waiting (up to 5 s) for a started MainActivity's read of the app-lock setting.
     * With the choreographer paused (the start), frames run while one is due, up to 2 s of them: an animation
     * (a menu or dialog opening) ends, an endless one stops there. A node whose new size cannot resize the window
     * (e.g. inside the drawer's full-size box) asks for its layout through a draw, which Robolectric never makes:
     * such pending layouts are run here, as a frame would.
     */
    fun idle() {
        tick()
        looper.idle()
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end &&
            windows().any { ((it.context as? MainActivity)?.appLockCheck?.isActive) == true }
        ) { Thread.sleep(5); looper.idle() }
        if (ShadowChoreographer.isPaused()) {
            val choreographer = Choreographer.getInstance()
            for (i in 1..120) if (frameScheduled.getBoolean(choreographer)) looper.idleFor(ShadowChoreographer.getFrameDelay()) else break
        }
        repeat(5) {
            val pending = composeRoots().filter { it.hasPendingMeasureOrLayout }
            if (pending.isEmpty()) return
            pending.forEach { it.measureAndLayoutForTest() }
            looper.idle()
        }
    }

    /** Lets the main looper and the app's background work run for [seconds], the looper's clock moving with the time. */
    fun wait(seconds: Double) {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            val now = System.currentTimeMillis()
            tick()
            looper.idleFor(Duration.ofMillis(now - last))
            last = now
        }
        idle()
    }

    /** Every shown window's root view (the activity's, a menu's or a dialog's), newest first. */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }
        .filter { it.visibility == View.VISIBLE }.asReversed()

    private fun composeRoots(): List<ViewRootForTest> = windows().flatMap { find(it) }

    private fun find(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(root: ViewRootForTest): List<Pair<SemanticsNode, Int>> {
        val out = mutableListOf<Pair<SemanticsNode, Int>>()
        fun walk(node: SemanticsNode, depth: Int) {
            out += node to depth
            node.children.forEach { walk(it, depth + 1) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode, 0)
        return out
    }

    private fun texts(node: SemanticsNode): List<String> {
        val c = node.config
        return (c.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            listOfNotNull(c.getOrNull(SemanticsProperties.EditableText)?.text) +
            c.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
    }

    /** The screen, newest window first, one node a line: its texts, then [click], [input], its state. */
    fun lines(): List<String> = composeRoots().flatMap(::nodes).mapNotNull { (node, depth) ->
        val c = node.config
        val marks = listOfNotNull(
            c.getOrNull(SemanticsProperties.ToggleableState)?.let { "[$it]" },
            c.getOrNull(SemanticsProperties.Selected)?.let { if (it) "[selected]" else null },
            if (c.getOrNull(SemanticsActions.SetText) != null) "[input]" else null,
            if (c.contains(SemanticsProperties.Disabled)) "[disabled]" else if (c.getOrNull(SemanticsActions.OnClick) != null) "[click]" else null,
        )
        val text = texts(node)
        if (text.isEmpty() && marks.isEmpty()) null else "  ".repeat(depth) + (text + marks).joinToString(" ")
    }

    /**
     * The node showing [text] that takes [action] (itself or the nearest row around it), with its compose root:
     * a text (or test tag) that matches exactly wins over one that only contains it, on every window, the newest first.
     */
    internal fun node(text: String, action: (SemanticsNode) -> Boolean = { true }): Pair<SemanticsNode, ViewRootForTest> {
        fun taker(node: SemanticsNode): SemanticsNode? = generateSequence(node) { it.parent }.firstOrNull(action)
        for (match in listOf<(String) -> Boolean>({ it == text }, { it.contains(text, ignoreCase = true) })) {
            for (root in composeRoots()) {
                val hit = nodes(root).map { it.first }.lastOrNull { n ->
                    (texts(n) + listOfNotNull(n.config.getOrNull(SemanticsProperties.TestTag))).any(match) && taker(n) != null
                }
                if (hit != null) return taker(hit)!! to root
            }
        }
        throw AssertionError("no node \"$text\" on screen:\n" + lines().joinToString("\n"))
    }

    /** Clicks the node showing [text], as a finger would: a disabled node does nothing. */
    fun click(text: String) {
        val target = node(text) { it.config.getOrNull(SemanticsActions.OnClick) != null }.first.config
        if (SemanticsProperties.Disabled in target) println("(\"$text\" is disabled: nothing happens)")
        else target[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Flips the switch or checkbox of the row that holds the node showing [text]: the row itself where it toggles
     * (a settings row), else the switch in it after the label (the form's All day), else its first.
     */
    fun toggle(text: String) {
        val toggleable = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val label = node(text).first
        val row = generateSequence(label) { it.parent }.first { all(it).any(toggleable) }
        val kids = all(row)
        (row.takeIf(toggleable) ?: kids.drop(kids.indexOfFirst { it.id == label.id } + 1).firstOrNull(toggleable) ?: kids.first(toggleable))
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun type(label: String, value: String) {
        node(label) { it.config.getOrNull(SemanticsActions.SetText) != null }.first.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** The keyboard's action key (a search field's search key) on the field LABEL. */
    fun ime(label: String) {
        node(label) { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.first.config[SemanticsActions.OnImeAction].action!!.invoke()
        idle()
    }

    /** Back, as the device's key sends it to the newest window: a menu or dialog closes first, then the activity goes back. */
    fun back(activity: Activity) {
        val window = windows().first()
        if (window === activity.window.decorView) (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        else for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) window.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        idle()
    }

    /**
     * The centre of the node showing [text] in its window, and that window's root view. A node out of view is
     * first scrolled to, as a user would: its nearest scrolling container moves its centre to the container's; one
     * still out of view (no part of it on screen, e.g. in a box the layout gives no height) fails: no finger reaches it.
     */
    private fun at(text: String): Pair<Offset, View> {
        val (node, root) = node(text)
        val scroller = generateSequence(node.parent) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
        if (!node.boundsInWindow.isEmpty || scroller == null) return node.boundsInWindow.center to root.view.rootView
        val d = node.positionInWindow + Offset(node.size.width / 2f, node.size.height / 2f) - scroller.boundsInWindow.center
        scroller.config[SemanticsActions.ScrollBy].action!!.invoke(d.x, d.y)
        idle()
        return node(text).let { (n, r) -> if (n.boundsInWindow.isEmpty) throw AssertionError("\"$text\" is out of view:\n" + lines().joinToString("\n")); n.boundsInWindow.center to r.view.rootView }
    }

    /** One touch event of fingers [points] (window coordinates) to [window], as the touch screen sends it. */
    private fun touch(window: View, action: Int, down: Long, points: List<Offset>) {
        val props = Array(points.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].x; y = points[it].y; pressure = 1f; size = 1f } }
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, points.size, props, coords, 0, 0, 1f, 1f, 0, 0,
            InputDevice.SOURCE_TOUCHSCREEN, 0)
        window.dispatchTouchEvent(event)
        event.recycle()
    }

    /** Fingers put down at [from], held [holdMs], moved to [to] in [moves] frames and lifted. */
    private fun gesture(window: View, from: List<Offset>, to: List<Offset>, holdMs: Long = 16, moves: Int = 10) {
        val frame = Duration.ofMillis(16)
        val down = SystemClock.uptimeMillis()
        val second = MotionEvent.ACTION_POINTER_INDEX_SHIFT.let { 1 shl it }
        touch(window, MotionEvent.ACTION_DOWN, down, from.take(1))
        if (from.size > 1) touch(window, MotionEvent.ACTION_POINTER_DOWN or second, down, from)
        // A hold lasts in real time too: pointer-input timeouts (a long press) run on a real-time delay.
        repeat((holdMs / 16).toInt().coerceAtLeast(1)) { Thread.sleep(16); looper.idleFor(frame) }
        for (i in 1..moves) {
            touch(window, MotionEvent.ACTION_MOVE, down, from.zip(to) { a, b -> a + (b - a) * (i / moves.toFloat()) })
            looper.idleFor(frame)
        }
        if (to.size > 1) touch(window, MotionEvent.ACTION_POINTER_UP or second, down, to)
        touch(window, MotionEvent.ACTION_UP, down, to.take(1))
        idle()
    }

    /** A swipe from the node showing [text], half the window's width or a third of its height towards [direction] (a pull half its height down). */
    fun swipe(text: String, direction: String, moves: Int = 10) {
        val (c, window) = at(text)
        val d = when (direction) {
            "left" -> Offset(-window.width / 2f, 0f)
            "right" -> Offset(window.width / 2f, 0f)
            "up" -> Offset(0f, -window.height / 3f)
            "down" -> Offset(0f, window.height / 3f)
            // A pull goes half the window's height: pull to refresh moves half as far as the finger and
            // fires past 80 dp, which a third of a default (mdpi) window never reaches.
            "pull" -> Offset(0f, window.height / 2f)
            else -> throw IllegalArgumentException("swipe direction: $direction")
        }
        gesture(window, listOf(c), listOf(c + d), moves = moves)
    }

    /**
     * Long-presses the node showing [text] and drags it by `dx,dy` dp, or up or down until its top is level with
     * the middle of the node showing [target] (an event onto an hour's label).
     */
    fun drag(text: String, target: String) {
        val (c, window) = at(text)
        val dp = window.resources.displayMetrics.density
        val by = Regex("(-?[\\d.]+),(-?[\\d.]+)").matchEntire(target)?.let { Offset(it.groupValues[1].toFloat() * dp, it.groupValues[2].toFloat() * dp) }
            ?: Offset(0f, node(target).first.let { it.positionInWindow.y + it.size.height / 2f } - node(text).first.positionInWindow.y)
        gesture(window, listOf(c), listOf(c + by), holdMs = ViewConfiguration.getLongPressTimeout() + 100L, moves = 20)
    }

    /** A tap [by] `dx,dy` dp from the top left of the node showing [text] (an empty slot of the time grid, beside its hour). */
    fun tap(text: String, by: String) {
        val window = at(text).second
        val (dx, dy) = by.split(',').map { it.trim().toFloat() * window.resources.displayMetrics.density }
        val p = node(text).first.positionInWindow + Offset(dx, dy)
        gesture(window, listOf(p), listOf(p), moves = 0)
    }

    /** Two fingers on the node showing [text] spread apart (out) or close together (in), sideways or, with `-vertical`, up and down. */
    fun pinch(text: String, way: String) {
        val (c, window) = at(text)
        val step = window.width / 16f
        val near = if (way.endsWith("-vertical")) Offset(0f, step) else Offset(step, 0f)
        val far = near * 4f
        val (from, to) = if (way.startsWith("out")) near to far else far to near
        gesture(window, listOf(c - from, c + from), listOf(c - to, c + to))
    }

    /**
     * Plays one step: click:TEXT, type:LABEL=TEXT, back, wait:SECONDS, swipe:TEXT=left|right|up|down, pull:TEXT,
     * drag:TEXT=TARGET (a text or dx,dy in dp), pinch:TEXT=in|out[-vertical] or tap:TEXT=DX,DY (dp from its top left).
     */
    fun play(activity: Activity, step: String) {
        val arg = step.substringAfter(':')
        val (name, value) = arg.substringBeforeLast('=') to arg.substringAfterLast('=', "")
        when (step.substringBefore(':')) {
            "back" -> back(activity)
            "click" -> click(arg)
            "toggle" -> toggle(arg)
            "type" -> arg.split("=", limit = 2).let { type(it[0], it[1]) }
            "ime" -> ime(arg)
            "wait" -> wait(arg.toDouble())
            "swipe" -> swipe(name, value)
            "pull" -> swipe(arg, "pull", moves = 30)
            "drag" -> drag(name, value)
            "pinch" -> pinch(name, value)
            "tap" -> tap(name, value)
            else -> throw IllegalArgumentException("unknown step: $step")
        }
    }

    /** Draws the newest window into a PNG; false where Robolectric cannot draw on this machine. */
    fun screenshot(file: File): Boolean = runCatching {
        val view = windows().first()
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.isSuccess
}
