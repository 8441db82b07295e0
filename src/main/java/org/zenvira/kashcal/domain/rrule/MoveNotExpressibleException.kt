/*
 * Thrown when a repeat rule cannot represent a requested move.
 */
package org.zenvira.kashcal.domain.rrule

public class MoveNotExpressibleException : IllegalStateException(
    "The repeat rule can't express this move")
