package org.zenvira.kashcal.domain.initializer

/** Why a new offline calendar's name was refused. */
enum class LocalCalendarRefusal { DUPLICATE_NAME, SIMILAR_NAME }

/**
 * Creating an offline calendar was refused: its name is taken ([LocalCalendarRefusal.DUPLICATE_NAME]) or
 * too close to another offline calendar's, [conflictingName] ([LocalCalendarRefusal.SIMILAR_NAME]).
 */
class LocalCalendarException(val refusal: LocalCalendarRefusal, val conflictingName: String? = null) :
    Exception(refusal.name)
