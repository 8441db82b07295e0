package org.zenvira.kashcal.sync.contacts

/** Coarse classification for contact provider write failures. */
enum class ContactWriteFailure {
    /**
     * Constant names become ContactWriteException messages, so renaming one changes them.
     */
    PERMISSION_DENIED,
    PROVIDER_ERROR,
    /** Only part of a write was applied. */
    PARTIAL_APPLY,
}
