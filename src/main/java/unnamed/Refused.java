/*
 * Value holder for a PickError reason. Equality compares reasons by identity, and the text form is
 * Refused(reason=...).
 */
package unnamed;

public final class Refused {
   public final PickError reason;

   public Refused(PickError reason) {
      // getClass throws NullPointerException for a null reason, so reason is never null and
      // hashCode and toString cannot fail on it.
      reason.getClass();
      this.reason = reason;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Refused)) {
         return false;
      } else {
         Refused refused = (Refused)other;
         return this.reason == refused.reason;
      }
   }

   @Override
   public final int hashCode() {
      return this.reason.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Refused(reason=");
      builder.append(this.reason);
      builder.append(')');
      return builder.toString();
   }
}
