package org.zenvira.kashcal.domain.scheduling

/**
 * The remedy that goes with a [DeliveryState].
 */
enum class DeliveryAction {
    /** The server owns delivery. No client remedy. */
    ServerHandles,

    /** Client must deliver: post the message to the outbox. */
    ClientOutboxPost,

    /** Nothing delivered, no remedy offered. */
    NoRemedy
}
