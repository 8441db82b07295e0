/*
 * Lists the three kinds a planner summary item can be tagged with.
 */
package org.zenvira.kashcal.domain.planner

enum class PlannerSummaryKind { STRIP, MOVED, CANCELLED }
