package org.zenvira.kashcal.sync.contacts

/**
 * Result of an outbound push pass.
 *
 * [clean] tells whether the pass was clean; [pullUnsafe] tells whether the
 * inbound pull is unsafe after this pass.
 */
data class ContactPushOutcome(val clean: Boolean, val pullUnsafe: Boolean) {
    /**
     * These presets cover every pairing except clean with pullUnsafe, so a clean preset never
     * marks the pull unsafe.
     */
    companion object {
        /** Clean pass; pull is safe. */
        val CLEAN = ContactPushOutcome(clean = true, pullUnsafe = false)

        /** Not clean; pull is safe. */
        val DEFERRED = ContactPushOutcome(clean = false, pullUnsafe = false)

        /** Not clean; pull is unsafe. */
        val PULL_UNSAFE = ContactPushOutcome(clean = false, pullUnsafe = true)
    }
}
