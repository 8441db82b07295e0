package org.zenvira.kashcal.domain.diagnostics

/** Platform facts and logcat access for debug reports. */
interface DebugReportPlatform {
    /** Reads logcat output for [args], passing lines to [onLine]. */
    suspend fun readLog(args: List<String>, maxLines: Int, onLine: (String) -> Unit)

    /** Recent process exit records. */
    fun exitRecords(): List<ExitRecord>

    /** Runtime grants the app itself can check. */
    fun permissionStates(): List<PermissionState>

    /** Exact alarm, battery optimization, standby bucket and background restriction state. */
    fun powerState(): PowerState
}
