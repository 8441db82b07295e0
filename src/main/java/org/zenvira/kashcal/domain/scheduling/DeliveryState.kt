package org.zenvira.kashcal.domain.scheduling

/** Who delivers the scheduling message. */
enum class DeliveryState {
    /** The scheduling server owns delivery. We do not post our own. */
    ServerOwnsDelivery,

    /** The client posts the message to the outbox itself. */
    ClientMustDeliver,

    /** Nothing is delivered, nothing expected; no remedy, no post. */
    NoReceipt
}
