package org.zenvira.kashcal

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.provider.DocumentsContract
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWebView
import org.zenvira.kashcal.stubs.CalendarProviderStandIn
import org.zenvira.kashcal.stubs.ContactsProviderStandIn
import org.zenvira.kashcal.stubs.DocumentsProviderStandIn

/**
 * The start (README): launches an activity under Robolectric, prints its screen, plays the steps and
 * prints the screen after each. System properties: activity (a class name, MainActivity by default),
 * intent (view:FILE, send:TEXT, uri:URI, extra:NAME, a true boolean extra, or insert:KEY=VALUE&..., another app's calendar
 * insert with CalendarContract's extras: numbers as longs, true/false as booleans), pick (the file an open-document
 * picker is answered with), steps (split by '|', see [Screen.play]) and deny (permissions
 * the user refuses). The device it runs on is online (until network:off), has the stand-in providers of stubs/ and a calendar
 * "Phone" kept in target/device between runs, as the app's own data (settings, database, files) and the permissions
 * allowed and the folder access taken are; the app's queued work runs; an alarm goes off when its time comes; an activity the app starts opens. The notifications shown are printed after each step (with their buttons), and new toasts;
 * notification:TEXT[=BUTTON] taps one; broadcast:ACTION[=ZONE] and network:off|on are the device's steps. widget (a widget receiver of the app): the start shows the home screen with that
 * widget placed instead of an activity. A page the app loads in a WebView finishes loading; a print job is printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [Start.Page::class, Start.Printer::class])
@LazyApplication(LazyApplication.LazyLoad.ON) // the app's data is in place before the app starts
class Start {
    /** The app's data folder, kept in target/device/app between runs as an installed app keeps it. */
    private val kept = File("target/device/app").absoluteFile
    private val data = RuntimeEnvironment.getTempDirectory().createIfNotExists("org.zenvira.kashcal-dataDir").toFile()
        .also { if (kept.isDirectory) kept.copyRecursively(it, overwrite = true) }
    private val app = RuntimeEnvironment.getApplication()
    /** The permissions the user allowed, kept as the device keeps them. */
    private val granted = File("target/device/granted").absoluteFile
    /** The folder access the app kept (its persisted URI permissions), a line each: flags (1 read, 2 write) and URI. */
    private val uris = File("target/device/uris").absoluteFile
    /** Offline after network:off, until network:on gives back the network that was active ([down]). */
    private var offline = false
    private var down: android.net.NetworkInfo? = null
    private val deny = System.getProperty("deny").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        .map { if ('.' in it) it else "android.permission.$it" }.toSet()
    private val open = mutableListOf<ActivityController<out Activity>>()
    private val answered = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<Any, Boolean>())
    private var toasts = 0
    /** -Dwidget: the launcher (the home screen, below the app's activities) and the widget views it shows. */
    private val widget = System.getProperty("widget")?.takeIf { it.isNotBlank() }
    private var home: Activity? = null
    private var drawn: View? = null

    @Test
    fun start() {
        ShadowChoreographer.setPaused(true)
        device()
        Screen.tick = { online(); alarms() }
        val cls = System.getProperty("activity")?.takeIf { it.isNotBlank() } ?: MainActivity::class.java.name
        val intent = Intent().setComponent(ComponentName(app.packageName, cls))
        val spec = System.getProperty("intent").orEmpty()
        when {
            spec.startsWith("view:") -> intent.setAction(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(File(spec.removePrefix("view:")).absoluteFile), "text/calendar")
            spec.startsWith("send:") -> intent.setAction(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, spec.removePrefix("send:"))
            spec.startsWith("uri:") -> intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(spec.removePrefix("uri:")))
            spec.startsWith("extra:") -> intent.putExtra(spec.removePrefix("extra:"), true)
            spec.startsWith("insert:") -> intent.setAction(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI).apply {
                spec.removePrefix("insert:").split('&').map { it.split('=', limit = 2) }.forEach { (k, v) ->
                    v.toLongOrNull()?.let { putExtra(k, it) } ?: v.toBooleanStrictOrNull()?.let { putExtra(k, it) } ?: putExtra(k, v)
                }
            }
        }
        try {
            if (widget != null) place(widget) else launch(intent)
            settle()
            show("start", 0)
            System.getProperty("steps").orEmpty().split('|').filter { it.isNotBlank() }.forEachIndexed { i, step ->
                if (step.trim().startsWith("notification:")) tap(step.trim().removePrefix("notification:"))
                else if (open.last().get() === home && step.trim().startsWith("click:")) tapWidget(step.trim().removePrefix("click:"))
                else if (!system(step.trim())) Screen.play(open.last().get(), step.trim())
                settle()
                show(step.trim(), i + 1)
            }
        } finally {
            // Other tests of this JVM keep theirs in memory and report no network.
            CalendarProviderStandIn.file = null
            ContactsProviderStandIn.file = null
            Screen.tick = {}
            uris.writeText(app.contentResolver.persistedUriPermissions.joinToString("") { "${(if (it.isReadPermission) 1 else 0) or (if (it.isWritePermission) 2 else 0)} ${it.uri}\n" })
            kept.deleteRecursively(); data.listFiles()!!.filter { it.name != "cache" }.forEach { it.copyRecursively(File(kept, it.name)) }
        }
    }

    /** The device's providers (stubs/): calendars (with its own calendar, kept between runs), contacts (kept too), documents. */
    private fun device() {
        CalendarProviderStandIn.file = File("target/device/calendar.db").absoluteFile.apply { parentFile.mkdirs() }
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        val resolver = app.contentResolver
        if (resolver.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null)!!.use { it.count } == 0) {
            resolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Phone")
                put(CalendarContract.Calendars.ACCOUNT_NAME, "Phone")
                put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
                put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF3F7F3F.toInt())
            })
        }
        ContactsProviderStandIn.file = File("target/device/contacts.db").absoluteFile
        Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
        DocumentsProviderStandIn.dir = File("target/device/documents").absoluteFile.apply { mkdirs() }
        granted.takeIf { it.exists() }?.let { shadowOf(app).grantPermissions(*it.readLines().toTypedArray()) }
        Robolectric.buildContentProvider(DocumentsProviderStandIn::class.java).create(DocumentsProviderStandIn.AUTHORITY)
        uris.takeIf { it.exists() }?.readLines()?.filter { ' ' in it }?.forEach {
            app.contentResolver.takePersistableUriPermission(Uri.parse(it.substringAfter(' ')), it.substringBefore(' ').toInt())
        }
    }

    /** The network is up: every listener (the app's, WorkManager's constraint trackers) hears of a usable network. */
    private fun online() {
        if (offline) return
        val capabilities = ShadowNetworkCapabilities.newInstance()
        for (capability in listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
            NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            shadowOf(capabilities).addCapability(capability)
        }
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { ShadowNetwork.newInstance(1).let { network -> it.onAvailable(network); it.onCapabilitiesChanged(network, capabilities) } }
    }

    /** An alarm whose time has come goes off, as the device's alarm service sends it. */
    private fun alarms() {
        val manager = shadowOf(app.getSystemService(android.app.AlarmManager::class.java))
        manager.scheduledAlarms.filter {
            it.triggerAtMs <= if (it.type <= android.app.AlarmManager.RTC) System.currentTimeMillis() else android.os.SystemClock.elapsedRealtime()
        }.forEach(manager::fireAlarm)
    }

    /** The device's steps: broadcast:ACTION[=ZONE] and network:off|on (README). False for a step on the screen. */
    private fun system(step: String): Boolean {
        val arg = step.substringAfter(':')
        when (step.substringBefore(':')) {
            "broadcast" -> broadcast(arg.substringBefore('='), arg.substringAfter('=', ""))
            "network" -> network(arg == "on")
            else -> return false
        }
        return true
    }

    /**
     * A system broadcast (BOOT_COMPLETED, TIMEZONE_CHANGED=ZONE, TIME_SET, DATE_CHANGED) sent to the app's receivers
     * as the device sends it: a reboot has cleared every alarm first, a new zone is the default zone first.
     */
    private fun broadcast(name: String, zone: String) {
        val intent = Intent(if ('.' in name) name else "android.intent.action.$name")
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) app.getSystemService(android.app.AlarmManager::class.java).let {
            println("(reboot: ${shadowOf(it).scheduledAlarms.size} alarms cleared)")
            it.cancelAll()
        }
        if (zone.isNotEmpty()) {
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(zone))
            intent.putExtra(Intent.EXTRA_TIMEZONE, zone)
        }
        val receivers = app.packageManager.queryBroadcastReceivers(intent, 0).map { it.activityInfo.name.substringAfterLast('.') }
        println("(broadcast ${intent.action} to ${receivers.ifEmpty { listOf("no receiver") }.joinToString()})")
        app.sendBroadcast(intent)
    }

    /** network:off: the network goes away (every listener hears it lost, no active network); network:on: it comes back. */
    private fun network(on: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        if (on == !offline) return
        offline = !on
        if (on) shadowOf(manager).setActiveNetworkInfo(down).also { shadowOf(manager).setDefaultNetworkActive(true) }
        else {
            down = manager.activeNetworkInfo
            shadowOf(manager).setActiveNetworkInfo(null)
            shadowOf(manager).setDefaultNetworkActive(false)
            shadowOf(manager).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        }
    }

    /**
     * A share or view for another app that carries a content URI (a chooser's too): the file's name, type and first
     * lines, as that app reads them.
     */
    private fun shared(intent: Intent) {
        @Suppress("DEPRECATION")
        val inner = if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: intent else intent
        @Suppress("DEPRECATION")
        val uri = inner.data ?: inner.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        if (uri?.scheme != "content") return
        val resolver = app.contentResolver
        val name = resolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
        val type = inner.type ?: resolver.getType(uri)
        println("(shared file: $name, $type)")
        if (type.orEmpty().startsWith("text/") || type.orEmpty().endsWith("json"))
            resolver.openInputStream(uri)?.bufferedReader()?.useLines { lines -> lines.take(8).forEach { println("  | $it") } }
    }

    private fun launch(intent: Intent) {
        open.lastOrNull()?.let { it.pause().stop(); it.get().window.decorView.visibility = View.INVISIBLE }
        @Suppress("UNCHECKED_CAST")
        open += Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    /**
     * After a step, as the device would: a permission the app asks for is answered (Allow, or Deny for those in
     * -Ddeny), an activity of the app that it starts opens, one that finished closes and shows the one below.
     */
    private fun settle() {
        repeat(10) {
            Screen.idle()
            val activity = open.last().get()
            val request = shadowOf(activity).lastRequestedPermission
            if (request != null && answered.add(request)) {
                val perms = request.requestedPermissions
                shadowOf(app).grantPermissions(*perms.filter { it !in deny }.toTypedArray())
                granted.appendText(perms.filter { it !in deny }.joinToString("") { it + "\n" })
                println("(asked for " + perms.joinToString { it.substringAfterLast('.') + if (it in deny) ": denied" else ": allowed" } + ")")
                activity.onRequestPermissionsResult(request.requestCode, perms,
                    perms.map { if (it in deny) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED }.toIntArray())
                return@repeat
            }
            val started = shadowOf(app).nextStartedActivity
            if (started != null) {
                val own = started.component?.packageName == app.packageName ||
                    app.packageManager.resolveActivity(started, 0)?.activityInfo?.packageName == app.packageName
                if (own) launch(started.setComponent(started.component ?: ComponentName(app.packageName,
                    app.packageManager.resolveActivity(started, 0)!!.activityInfo.name)))
                else pickerAnswer(started)?.let {
                    println("(picked ${it.data})")
                    shadowOf(activity).receiveResult(started, Activity.RESULT_OK, it)
                } ?: println("(started for another app: $started)").also { shared(started) }
                return@repeat
            }
            if (activity.isFinishing && open.size > 1) {
                open.removeAt(open.size - 1).pause().stop().destroy()
                open.last().also { it.get().window.decorView.visibility = View.VISIBLE }.restart().resume()
                return@repeat
            }
            return
        }
    }

    /**
     * A document picker's answer, as a user picking in target/device/documents: a new file under the name the app
     * suggests, the file -Dpick names (else the newest there), or the folder itself.
     */
    private fun pickerAnswer(intent: Intent): Intent? {
        val docs = DocumentsProviderStandIn.dir
        return when (intent.action) {
            Intent.ACTION_CREATE_DOCUMENT -> Intent().setData(Uri.fromFile(File(docs, intent.getStringExtra(Intent.EXTRA_TITLE) ?: "document")))
            Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_GET_CONTENT ->
                (System.getProperty("pick")?.takeIf { it.isNotBlank() }?.let { File(it).absoluteFile }
                    ?: docs.listFiles()?.filter { it.isFile }?.maxByOrNull { it.lastModified() })?.let { Intent().setData(Uri.fromFile(it)) }
            Intent.ACTION_OPEN_DOCUMENT_TREE ->
                Intent().setData(DocumentsContract.buildTreeDocumentUri(DocumentsProviderStandIn.AUTHORITY, DocumentsProviderStandIn.ROOT))
            else -> null
        }
    }

    /** The notifications shown, as the shade lists them. */
    private fun notifications() = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications

    private fun text(n: android.app.Notification) = listOfNotNull(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE),
        n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)).joinToString(" / ")

    /** notification:TEXT[=ACTION]: the user taps the shown notification whose title or text holds TEXT, or its button ACTION. */
    private fun tap(spec: String) {
        val text = spec.substringBefore('=')
        val n = notifications().lastOrNull { text(it).contains(text, ignoreCase = true) }
            ?: throw AssertionError("no notification \"$text\": " + notifications().map(::text))
        if ('=' !in spec) n.contentIntent.send()
        else n.actions.orEmpty().first { it.title.toString().equals(spec.substringAfter('='), ignoreCase = true) }.actionIntent.send()
    }

    private fun show(title: String, n: Int) {
        println("== $title ==")
        notifications().forEach { n -> println("(notification: " + text(n) + n.actions.orEmpty().joinToString("") { " [" + it.title + "]" } + ")") }
        if (shadowOf(app).shownToasts.size > toasts) println("(toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")")
        toasts = shadowOf(app).shownToasts.size
        Screen.lines().forEach(::println)
        if (open.last().get() === home) widgetLines().forEach(::println)
        val png = File("target/screens/screen-$n.png")
        if (Screen.screenshot(png)) println("(screenshot: $png)")
    }

    /**
     * -Dwidget=RECEIVER: the home screen with a widget of the app's RECEIVER (e.g. AgendaWidgetReceiver) placed, as a
     * launcher places it: its id bound to the receiver, which the system then asks to draw it.
     */
    private fun place(name: String) {
        val component = ComponentName(app.packageName, if ('.' in name) name else "${app.packageName}.widget.$name")
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        widgets.setAlwaysRecreateViewsDuringUpdate(true)
        AppWidgetProviderInfo().apply { provider = component }.let {
            widgets.addInstalledProvider(it); widgets.addInstalledProvidersForProfile(android.os.Process.myUserHandle(), it)
        }
        widgets.bindAppWidgetId(WIDGET, component)
        // Robolectric hands a broadcast for one receiver to every receiver of its action: the app's other widget receivers
        // (no widget of theirs placed) hear none, so the updates for this widget reach its receiver alone.
        shadowOf(app).registeredReceivers.map { it.broadcastReceiver }
            .filter { it is android.appwidget.AppWidgetProvider && it.javaClass.name != component.className }.forEach(app::unregisterReceiver)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(WIDGET)))
        open += Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup()
        home = open.last().get()
        redraw()
    }

    /** Waits until the app has drawn the widget anew (and half a second has passed without another draw) or opened an activity. */
    private fun redraw() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        var seen = drawn
        var quiet = 0
        awaitMain({ Screen.wait(0.1) }) {
            widgets.getViewFor(WIDGET).let { if (it !== seen) { seen = it; quiet = 0 } else quiet++ }
            (seen !== drawn && quiet >= 5) || shadowOf(app).peekNextStartedActivity() != null
        }
    }

    /** click:TEXT on the home screen: a finger taps the middle of the widget's view showing TEXT (its pending intent fires). */
    private fun tapWidget(text: String) {
        fun views(v: View): List<View> = listOf(v) + (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty()
        val view = views(drawn!!).lastOrNull { it.isShown && ((it as? TextView)?.text ?: it.contentDescription)?.toString() == text }
            ?: throw AssertionError("no \"$text\" on the widget:\n" + widgetLines().joinToString("\n"))
        val at = IntArray(2).also(view::getLocationInWindow)
        val time = android.os.SystemClock.uptimeMillis()
        val taken = listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).map {
            home!!.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        if (taken.first()) redraw() else println("(\"$text\" takes no tap)")
    }

    /** The widget's newest views on the home screen, one shown view a line: its text (or description) and [click]. */
    private fun widgetLines(): List<String> {
        shadowOf(AppWidgetManager.getInstance(app)).getViewFor(WIDGET)?.takeIf { it !== drawn }?.let { drawn = it; home!!.setContentView(it); Screen.idle() }
        fun lines(v: View, depth: Int): List<String> {
            if (v.visibility != View.VISIBLE) return emptyList()
            val line = listOfNotNull(((v as? TextView)?.text ?: v.contentDescription)?.toString()?.takeIf { it.isNotBlank() },
                "[click]".takeIf { v.hasOnClickListeners() }).joinToString(" ")
            val below = depth + if (line.isEmpty()) 0 else 1
            return listOfNotNull(line.takeIf { it.isNotEmpty() }?.let { "  ".repeat(depth) + it }) +
                (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lines(g.getChildAt(it), below) } }.orEmpty()
        }
        return drawn?.let { lines(it, 0) }.orEmpty()
    }

    /** The device's WebView: a page the app loads finishes loading (its client hears onPageFinished) and is the page a print prints. */
    @Implements(WebView::class)
    class Page : ShadowWebView() {
        @Implementation
        override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
            text = android.text.Html.fromHtml(data.orEmpty().replace(Regex("(?s)<head>.*</head>"), "").replace("</span>", " </span>"),
                android.text.Html.FROM_HTML_MODE_COMPACT).lines().map { it.trim().replace(Regex(" +"), " ") }.filter { it.isNotEmpty() }.joinToString("\n")
            android.os.Handler(android.os.Looper.getMainLooper()).post { webViewClient?.onPageFinished(realView as WebView, baseUrl ?: "about:blank") }
        }

        companion object { var text = "" }
    }

    /** The device's print service: the job the app hands it is printed (its name and its page's text). */
    @Implements(PrintManager::class)
    class Printer {
        @Implementation
        fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
            adapter.onStart()
            println("(printed \"$name\":\n" + Page.text.prependIndent("  ") + "\n)")
            adapter.onFinish()
            return null
        }
    }

    private companion object { const val WIDGET = 1 }
}
