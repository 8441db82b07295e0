package org.zenvira.kashcal.domain.backup

/** Outcome of parsing a backup file: an envelope or a classified error. */
public sealed class BackupParseResult {
    /**
     * Sealed, so a when over Ok and Error needs no else branch.
     */
    public data class Ok(public val envelope: BackupEnvelope) : BackupParseResult()
    public data class Error(public val error: BackupImportError) : BackupParseResult()
}
