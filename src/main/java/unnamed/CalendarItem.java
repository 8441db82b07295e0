/*
 * Adapts a stored calendar to the metadata interface. The kind is the calendar's colour, the name
 * is its display name and the timestamp is its id. Equality compares the wrapped calendars through
 * areEqual, and hashing uses the calendar's own hash.
 */
package unnamed;

import org.zenvira.kashcal.data.db.entity.Calendar;

/**
 * CalendarItem — calendar selector entry backed by a stored calendar.
 * */
public final class CalendarItem extends AbstractMetadata {

   public final Calendar calendar;

   public CalendarItem(Calendar calendar) {
      super();

      this.calendar = calendar;
   }

   @Override
   public int getKind() {
      return this.calendar.getColor();
   }

   @Override
   public String getName() {
      return this.calendar.getDisplayName();
   }

   @Override
   public long getTimestamp() {
      // This returns the calendar id rather than a time, so callers of getTimestamp receive an
      // identifier.
      return this.calendar.getId();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CalendarItem)) {
         return false;
      } else {
         CalendarItem that = (CalendarItem)other;
         if (!BlendModeMapper.areEqual(this.calendar, that.calendar)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.calendar.hashCode();
   }

   @Override
   public String toString() {
      // The text shows only the wrapped calendar, with a Room label.
      return "Room(calendar=" + this.calendar + ")";
   }
}
