package unnamed

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

// androidx.core notification names under the code's own names (used by
// InviteNotificationManager only). Each member hands on to the real builder/style/manager.

/** NotificationManagerCompat of [context]; [a] is the manager (it answers the notification state). */
class kj3(context: Context) {
    val a: NotificationManagerCompat = NotificationManagerCompat.from(context)
}

/** NotificationCompat.Builder with its fields' setters under the renamed names. */
class jj3(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    /** The notification's small icon (`v.icon`). */
    inner class SmallIcon {
        var icon: Int = 0
            set(value) { field = value; setSmallIcon(value) }
    }

    val v = SmallIcon()
    var e: CharSequence? = null
        set(value) { field = value; setContentTitle(value) }
    var f: CharSequence? = null
        set(value) { field = value; setContentText(value) }
    var g: android.app.PendingIntent? = null
        set(value) { field = value; setContentIntent(value) }
    var h: Int = NotificationCompat.PRIORITY_DEFAULT
        set(value) { field = value; setPriority(value) }
    var o: String? = null
        set(value) { field = value; setCategory(value) }
    var r: Boolean = true
        set(value) { field = value; setShowWhen(value) }

    fun e(style: NotificationCompat.Style?): NotificationCompat.Builder = setStyle(style)
    fun d(flag: Int): NotificationCompat.Builder = setAutoCancel(flag == android.app.Notification.FLAG_AUTO_CANCEL)
    fun b(): android.app.Notification = build()

    companion object {
        fun c(text: CharSequence?): CharSequence? = limitCharSequenceLength(text)
    }
}

/** NotificationCompat.BigTextStyle; [c] is its big text. */
class ij3(@Suppress("UNUSED_PARAMETER") kind: Byte) : NotificationCompat.BigTextStyle() {
    var c: CharSequence? = null
        set(value) { field = value; bigText(value) }
}
