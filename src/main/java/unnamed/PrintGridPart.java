/*
 * Immutable value holding an optional number, two strings, a colour int, three minute ints, two
 * float fractions, a depth and four flags. equals, hashCode and toString each cover all fourteen
 * fields, so two instances built from the same arguments compare equal, hash alike and print
 * alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PrintGridPart {
   /**
    * Nullable; a null number hashes as 0 and equals another null number.
    */
   public final Integer number;
   public final String title;
   public final String timeText;
   public final int color;
   public final int startMinute;
   public final int endMinute;
   public final int textEndMinute;
   public final float leftFraction;
   public final float widthFraction;
   public final int depth;
   public final boolean continuesBefore;
   public final boolean continuesAfter;
   public final boolean declined;
   public final boolean cancelled;

   /**
    * Stores each argument as given, without checking ranges or ordering.
    */
   public PrintGridPart(Integer number, String title, String timeText, int color, int startMinute, int endMinute, int textEndMinute, float leftFraction, float widthFraction, int depth, boolean continuesBefore, boolean continuesAfter, boolean declined, boolean cancelled) {
      super();
      this.number = number;
      this.title = title;
      this.timeText = timeText;
      this.color = color;
      this.startMinute = startMinute;
      this.endMinute = endMinute;
      this.textEndMinute = textEndMinute;
      this.leftFraction = leftFraction;
      this.widthFraction = widthFraction;
      this.depth = depth;
      this.continuesBefore = continuesBefore;
      this.continuesAfter = continuesAfter;
      this.declined = declined;
      this.cancelled = cancelled;
   }

   /**
    * Checks fields in declaration order and returns false at the first mismatch.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PrintGridPart)) {
         return false;
      } else {
         PrintGridPart grid = (PrintGridPart)other;
         // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
         // number, title or timeText compares without a NullPointerException.
         if (!Intrinsics.areEqual(this.number, grid.number)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, grid.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.timeText, grid.timeText)) {
            return false;
         } else if (this.color != grid.color) {
            return false;
         } else if (this.startMinute != grid.startMinute) {
            return false;
         } else if (this.endMinute != grid.endMinute) {
            return false;
         } else if (this.textEndMinute != grid.textEndMinute) {
            return false;
         } else if (Float.compare(this.leftFraction, grid.leftFraction) != 0) {
            return false;
         } else if (Float.compare(this.widthFraction, grid.widthFraction) != 0) {
            return false;
         } else if (this.depth != grid.depth) {
            return false;
         } else if (this.continuesBefore != grid.continuesBefore) {
            return false;
         } else if (this.continuesAfter != grid.continuesAfter) {
            return false;
         } else if (this.declined != grid.declined) {
            return false;
         } else {
            return this.cancelled == grid.cancelled;
         }
      }
   }

   @Override
   public int hashCode() {
      Integer number = this.number;
      // Starts the 31-multiplier chain: the number hash (0 for null) times 31, then title and
      // timeText folded in.
      int textHash = KotlinSupport.mixString(KotlinSupport.mixString((number == null ? 0 : number.hashCode()) * 31, 31, this.title), 31, this.timeText);
      // Each following step folds the next field into the running hash with multiplier 31, in
      // declaration order.
      int colorHash = HashSupport.mixInt(this.color, textHash, 31);
      int startHash = HashSupport.mixInt(this.startMinute, colorHash, 31);
      int endHash = HashSupport.mixInt(this.endMinute, startHash, 31);
      int textEndHash = HashSupport.mixInt(this.textEndMinute, endHash, 31);
      int leftHash = HashSupport.mixFloat(this.leftFraction, textEndHash, 31);
      int widthHash = HashSupport.mixFloat(this.widthFraction, leftHash, 31);
      int flagsHash = KotlinSupport.mixBoolean(KotlinSupport.mixBoolean(KotlinSupport.mixBoolean(HashSupport.mixInt(this.depth, widthHash, 31), 31, this.continuesBefore), 31, this.continuesAfter), 31, this.declined);
      // cancelled is added last without a further multiply, as the final term of the chain; every
      // field that equals compares is hashed, so equal objects get equal hashes.
      return Boolean.hashCode(this.cancelled) + flagsHash;
   }

   @Override
   public String toString() {
      // Prints every field in declaration order as name=value, e.g. PrintGridPart(number=null,
      // title=..., cancelled=false).
      StringBuilder builder = new StringBuilder("PrintGridPart(number=");
      builder.append(this.number);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", timeText=");
      builder.append(this.timeText);
      builder.append(", color=");
      builder.append(this.color);
      builder.append(", startMinute=");
      builder.append(this.startMinute);
      builder.append(", endMinute=");
      builder.append(this.endMinute);
      builder.append(", textEndMinute=");
      builder.append(this.textEndMinute);
      builder.append(", leftFraction=");
      builder.append(this.leftFraction);
      builder.append(", widthFraction=");
      builder.append(this.widthFraction);
      builder.append(", depth=");
      builder.append(this.depth);
      builder.append(", continuesBefore=");
      builder.append(this.continuesBefore);
      builder.append(", continuesAfter=");
      builder.append(this.continuesAfter);
      builder.append(", declined=");
      builder.append(this.declined);
      builder.append(", cancelled=");
      builder.append(this.cancelled);
      builder.append(')');
      return builder.toString();
   }
}
