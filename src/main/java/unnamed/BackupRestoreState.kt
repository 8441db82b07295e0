package unnamed

import org.zenvira.kashcal.domain.backup.BackupEnvelope
import org.zenvira.kashcal.domain.backup.BackupImportError
import org.zenvira.kashcal.domain.backup.BackupSummary
import org.zenvira.kashcal.domain.backup.ImportResult

/**
 * Where a settings restore stands. Idle, a preview of the picked file waiting for confirmation, a
 * failure, or done with its result.
 */
sealed interface BackupRestoreState

object BackupRestoreIdle : BackupRestoreState

class BackupRestorePreview(@JvmField val summary: BackupSummary, @JvmField val envelope: BackupEnvelope) : BackupRestoreState

class BackupRestoreFailed(@JvmField val error: BackupImportError) : BackupRestoreState

class BackupRestoreDone(@JvmField val result: ImportResult) : BackupRestoreState
