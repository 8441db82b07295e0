/*
 * Serves as the per-page content of a week pager. For each page index it derives that page's date
 * from the selected day, the page, the first-day offset and the start date. It then renders the
 * week view with the captured week state, title, density, styles and click and page callbacks.
 */
package unnamed;

import java.time.LocalDate;

import org.zenvira.kashcal.domain.planner.PlannerWeekState;

/**
 * WeekContent - Week mode pager content
 * */
public final class PlannerWeekContent implements FourArgLambda {
   public final LocalDate startDate;
   public final PlannerWeekState weekState;
   public final long timeMillis;
   public final String title;
   public final boolean showHeader;
   public final float density;
   public final int weekCount;
   public final int firstDayOffset;
   public final EventStyle eventStyle;
   public final Integer selectedDay;
   public final DayStyle dayStyle;
   public final Callback onDayClick;
   public final Callback onEventClick;
   public final Callback onPageChange;

   /**
    * The constructor parameter order differs from the field order, so callers must follow this
    * signature. For example, selectedDay comes second here and weekCount fifth.
    */
   public PlannerWeekContent(PlannerWeekState weekState, Integer selectedDay, int firstDayOffset, LocalDate startDate, int weekCount, long timeMillis, String title, boolean showHeader, float density, DayStyle dayStyle, EventStyle eventStyle, Callback onDayClick, Callback onEventClick, Callback onPageChange) {
      super();

      this.startDate = startDate;
      this.weekState = weekState;
      this.timeMillis = timeMillis;
      this.title = title;
      this.showHeader = showHeader;
      this.density = density;
      this.weekCount = weekCount;
      this.firstDayOffset = firstDayOffset;
      this.eventStyle = eventStyle;
      this.selectedDay = selectedDay;
      this.dayStyle = dayStyle;
      this.onDayClick = onDayClick;
      this.onEventClick = onEventClick;
      this.onPageChange = onPageChange;
   }

   @Override
   public Object invoke(Object p1, Object p2, Object p3, Object p4) {
      PageScope scope = (PageScope)p1;
      int page = (Integer)p2;
      ComposerHandle composer = (ComposerHandle)p3;
      ((Integer)p4).getClass();
      scope.getClass();
      // The page index decides which date is shown, so each page has its own week.
      LocalDate date = WeekDateCalculator.dateForPage(this.selectedDay, page, this.firstDayOffset, this.startDate);
      // Flags 0 are passed, so the week view receives no change information from this lambda.
      PlannerWeekView.WeekContent(this.weekState, date, this.weekCount, this.timeMillis, this.title, this.showHeader, this.density, this.dayStyle, this.eventStyle, this.onDayClick, this.onEventClick, this.onPageChange, composer, 0);
      return UnitValue.INSTANCE;
   }
}
