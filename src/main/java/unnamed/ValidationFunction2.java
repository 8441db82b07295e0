/*
 * Function that runs one of several validation or formatting steps picked by kind, with target as
 * the fixed first operand and apply's input as the second. Kinds 0 to 3 forward to library calls;
 * kind 4 turns a property's warning list into a stream of messages; kind 5, the default, formats
 * one warning.
 */
package unnamed;

import ezvcard.ValidationWarning;
import ezvcard.property.Agent;
import ezvcard.property.VCardProperty;

import java.time.temporal.Temporal;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.fortuna.ical4j.model.DateList;
import net.fortuna.ical4j.model.Period;
import net.fortuna.ical4j.model.PeriodList;
import net.fortuna.ical4j.model.TimeZoneRegistry;
import net.fortuna.ical4j.model.component.Observance;
import net.fortuna.ical4j.validate.ComponentValidator;

public final class ValidationFunction2 implements Function {
   public final byte kind;
   public final Object target;

   public ValidationFunction2(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The formatter argument is not stored; only the property and kind 5 are kept.
    */
   public ValidationFunction2(WarningsFormatter formatter, VCardProperty target) {
      this.kind = 5;
      this.target = target;
   }

   @Override
   public final Object apply(Object input) {
      byte kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            return Agent.d((String) target, (ValidationWarning) input);
         case 1:
            return ((ComponentValidator) target).validate((Observance) input);
         case 2:
            return DateList.b((TimeZoneRegistry) target, (Temporal) input);
         case 3:
            return PeriodList.a((PeriodList) target, (Period) input);
         case 4: {
            WarningsFormatter formatter = (WarningsFormatter) target;
            Map.Entry entry = (Map.Entry) input;
            VCardProperty key = (VCardProperty) entry.getKey();
            // The stream is returned unconsumed, so each message is built only when the stream is
            // read.
            return ((List) entry.getValue()).stream().map(new ValidationFunction2(formatter, key));
         }
         default: {
            VCardProperty property = (VCardProperty) target;
            ValidationWarning warning = (ValidationWarning) input;
            StringBuilder builder = new StringBuilder();
            String s = warning.a();
            // Example: property class Note, s "12" and b "bad" give "[Note] | 12: bad"; with s
            // empty, "[Note]: bad"; with no property and s empty, just "bad".
            if (property != null) {
               builder.append('[');
               builder.append(property.getClass().getSimpleName());
               builder.append(']');
               builder.append(s.isEmpty() ? ": " : " | ");
            }
            if (!s.isEmpty()) {
               builder.append(s);
               builder.append(": ");
            }
            return builder.append(warning.b).toString();
         }
      }
   }
}
