package org.zenvira.kashcal.ui.viewmodels

/**
 * Thrown when a move of an event instance is refused.
 */
internal class MoveRefusedException(message: String) : IllegalStateException(message)
