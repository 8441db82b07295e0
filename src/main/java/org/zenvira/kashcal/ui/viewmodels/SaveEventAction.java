/*
 * Captures form state, start, end and original start times and a reminder list. It then maps each
 * Event passed to invoke through one of two HomeViewModel$saveEvent$2 helpers and returns that
 * helper's result.
 */
package org.zenvira.kashcal.ui.viewmodels;

import java.util.List;

import org.zenvira.kashcal.data.db.entity.Event;
import org.zenvira.kashcal.ui.components.EventFormState;

import kotlin.jvm.functions.Function1;

/* Delegate for the HomeViewModel save path; the byte switch selects which mapping is applied to the event. */
public final class SaveEventAction implements Function1 {
  public final byte switching_field;

  public final EventFormState $formState;

  public final long $startTime;

  public final long $endTime;

  public final long $originalStart;

  public final List $reminders;

  /**
   * The byte parameter is called kind here but stored as switching_field, and it stays fixed for
   * the object's lifetime.
   */
  public SaveEventAction(EventFormState formState, long startTime, long endTime, long originalStart, List reminders, byte kind) {
    this.switching_field = kind;
    this.$formState = formState;
    this.$startTime = startTime;
    this.$endTime = endTime;
    this.$originalStart = originalStart;
    this.$reminders = reminders;
  }

  @Override
  public final Object invoke(Object o) {
    switch (this.switching_field) {
        // Only 0 takes the rrule-copying helper; any other byte, such as 1 or -1, reaches the
        // default branch and uses copyFormToEvent.
        case  0 :
            {
                List reminders = this.$reminders;
                // The argument must be an Event, or the cast throws before any helper runs; both
                // branches pass the same captured values in the same order.
                Event event = (Event) o;
                return HomeViewModel$saveEvent$2.copyFormToEventWithRrule($formState, $startTime, $endTime, $originalStart, reminders, event);
            }
        default :
            {
                List reminders = this.$reminders;
                Event event = (Event) o;
                return HomeViewModel$saveEvent$2.copyFormToEvent($formState, $startTime, $endTime, $originalStart, reminders, event);
            }
    }
  }
}
