/*
 * Supplies Android facts for debug reports: process exit history with bounded trace text, runtime
 * permission grants, power and standby state, and logcat lines. Each call queries system services
 * through the application context when it runs, and nothing is cached between calls. Exit reasons
 * and standby buckets are turned into names. Numbers with no name are kept as REASON_n or
 * BUCKET_n. Log reading is handed to ProcessLineReader with logcat placed before the caller's
 * arguments.
 */
package org.zenvira.kashcal.domain.diagnostics

import android.Manifest
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.ApplicationExitInfo
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AndroidDebugReportPlatform @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val lineReader: ProcessLineReader
) : DebugReportPlatform {
    override fun exitRecords(): List<ExitRecord> {
        val activityManager = context.getSystemService(ActivityManager::class.java)
        // Passing 0 as pid and as the maximum count asks for every retained exit record of any
        // process in this package.
        val reasonList = activityManager.getHistoricalProcessExitReasons(context.packageName, 0, 0)
        return reasonList.map { info ->
            ExitRecord(
                timestampMs = info.timestamp,
                reason = reasonName(info.reason),
                status = info.status,
                description = info.description,
                trace = trace(info)
            )
        }
    }

    /**
     * Only ANR and native crash exits yield trace text, and other reasons or a missing trace
     * stream give null. The use block closes the stream on every branch. An IOException from
     * opening or reading becomes a short note naming the exception class, e.g. "trace unreadable
     * (EOFException)".
     */
    private fun trace(info: ApplicationExitInfo): String? = try {
        info.traceInputStream?.use { stream ->
            when (info.reason) {
                ApplicationExitInfo.REASON_ANR -> readTextPrefix(stream)
                ApplicationExitInfo.REASON_CRASH_NATIVE ->
                    "${countBytes(stream)} bytes, binary tombstone, not included"
                else -> null
            }
        }
    } catch (e: IOException) {
        // A failed trace read is reported in place of the trace.
        "trace unreadable (${e.javaClass.simpleName})"
    }

    // Streams the binary tombstone to count its bytes only; the content is not kept.
    private fun countBytes(stream: InputStream): Long {
        val buf = ByteArray(8192)
        var total = 0L
        // Example: a 20000-byte tombstone is read as 8192, then 8192, then 3616 bytes, then read
        // returns -1 and 20000 is returned.
        while (true) {
            val n = stream.read(buf)
            if (n < 0) return total
            total += n
        }
    }

    // Reads at most MAX_TRACE_BYTES of the text trace; the rest of the stream is not drained.
    private fun readTextPrefix(stream: InputStream): String {
        val buf = ByteArray(MAX_TRACE_BYTES)
        var total = 0
        while (total < buf.size) {
            // read may return fewer bytes than asked, so the loop keeps filling from offset total
            // until the buffer is full or the stream ends. A 100 KB trace yields its first 65536
            // bytes, and a 3000-byte trace yields all 3000.
            val n = stream.read(buf, total, buf.size - total)
            if (n < 0) break
            total += n
        }
        // Only the filled part of the buffer is decoded, so a short trace carries no trailing zero
        // bytes.
        return String(buf, 0, total, Charsets.UTF_8)
    }

    override fun permissionStates(): List<PermissionState> {
        // The order of this list is the order of the returned states. The four calendar and
        // contacts grants are always checked, and the other two only from the SDK level in their
        // condition.
        val toCheck = buildList {
            add(Manifest.permission.READ_CALENDAR)
            add(Manifest.permission.WRITE_CALENDAR)
            add(Manifest.permission.READ_CONTACTS)
            add(Manifest.permission.WRITE_CONTACTS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }
            if (Build.VERSION.SDK_INT >= LOCAL_NETWORK_MIN_SDK) {
                add("android.permission.ACCESS_LOCAL_NETWORK")
            }
        }
        return toCheck.map { permission ->
            PermissionState(
                name = permission.substringAfterLast('.'),
                granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            )
        }
    }

    override fun powerState(): PowerState {
        val alarm = context.getSystemService(AlarmManager::class.java)
        val power = context.getSystemService(PowerManager::class.java)
        val usage = context.getSystemService(UsageStatsManager::class.java)
        val activityManager = context.getSystemService(ActivityManager::class.java)
        return PowerState(
            canScheduleExactAlarms = alarm.canScheduleExactAlarms(),
            ignoringBatteryOptimizations = power.isIgnoringBatteryOptimizations(context.packageName),
            standbyBucket = bucketName(usage.appStandbyBucket),
            backgroundRestricted = activityManager.isBackgroundRestricted
        )
    }

    override suspend fun readLog(args: List<String>, maxLines: Int, onLine: (String) -> Unit) {
        // The command is logcat followed by args in caller order, and maxLines and onLine pass to
        // ProcessLineReader unchanged.
        lineReader.read(listOf("logcat") + args, maxLines, onLine)
    }

    /**
     * Values outside this table keep their number, e.g. 99 gives REASON_99, so no reason is
     * dropped or merged with another.
     */
    private fun reasonName(reason: Int): String = when (reason) {
        ApplicationExitInfo.REASON_UNKNOWN -> "UNKNOWN"
        ApplicationExitInfo.REASON_EXIT_SELF -> "EXIT_SELF"
        ApplicationExitInfo.REASON_SIGNALED -> "SIGNALED"
        ApplicationExitInfo.REASON_LOW_MEMORY -> "LOW_MEMORY"
        ApplicationExitInfo.REASON_CRASH -> "CRASH"
        ApplicationExitInfo.REASON_CRASH_NATIVE -> "CRASH_NATIVE"
        ApplicationExitInfo.REASON_ANR -> "ANR"
        ApplicationExitInfo.REASON_INITIALIZATION_FAILURE -> "INITIALIZATION_FAILURE"
        ApplicationExitInfo.REASON_PERMISSION_CHANGE -> "PERMISSION_CHANGE"
        ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE -> "EXCESSIVE_RESOURCE_USAGE"
        ApplicationExitInfo.REASON_USER_REQUESTED -> "USER_REQUESTED"
        ApplicationExitInfo.REASON_USER_STOPPED -> "USER_STOPPED"
        ApplicationExitInfo.REASON_DEPENDENCY_DIED -> "DEPENDENCY_DIED"
        ApplicationExitInfo.REASON_OTHER -> "OTHER"
        REASON_FREEZER -> "FREEZER"
        REASON_PACKAGE_STATE_CHANGE -> "PACKAGE_STATE_CHANGE"
        REASON_PACKAGE_UPDATED -> "PACKAGE_UPDATED"
        else -> "REASON_$reason"
    }

    /**
     * Standby buckets outside this table keep their number, e.g. 99 gives BUCKET_99.
     */
    private fun bucketName(bucket: Int): String = when (bucket) {
        STANDBY_BUCKET_EXEMPTED -> "EXEMPTED"
        UsageStatsManager.STANDBY_BUCKET_ACTIVE -> "ACTIVE"
        UsageStatsManager.STANDBY_BUCKET_WORKING_SET -> "WORKING_SET"
        UsageStatsManager.STANDBY_BUCKET_FREQUENT -> "FREQUENT"
        UsageStatsManager.STANDBY_BUCKET_RARE -> "RARE"
        UsageStatsManager.STANDBY_BUCKET_RESTRICTED -> "RESTRICTED"
        else -> "BUCKET_$bucket"
    }

    companion object {
        /**
         * Compared with Build.VERSION.SDK_INT to decide whether ACCESS_LOCAL_NETWORK is added to
         * the checked permissions.
         */
        private const val LOCAL_NETWORK_MIN_SDK = 37
        /**
         * Caps ANR trace text at 65536 bytes, which is also the buffer size allocated in
         * readTextPrefix.
         */
        const val MAX_TRACE_BYTES = 64 * 1024
        private const val STANDBY_BUCKET_EXEMPTED = 5

        // Raw exit reason values, used by number rather than by SDK constant.
        private const val REASON_FREEZER = 14
        private const val REASON_PACKAGE_STATE_CHANGE = 15
        private const val REASON_PACKAGE_UPDATED = 16
    }
}
