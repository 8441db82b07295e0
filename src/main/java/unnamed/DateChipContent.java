/*
 * Draws a date chip later, on demand. It stores the chip text, start time and index. At invoke it
 * passes them, along with the composer and change flags supplied then, to one of three chip
 * composables that kind selects.
 */
package unnamed;

import org.zenvira.kashcal.domain.share.DateChipText;
import org.zenvira.kashcal.ui.components.share.ShareCardComposableKt;

public final class DateChipContent implements BinaryFunction {
   public final byte kind;
   public final DateChipText text;
   public final int index;
   public final long startTime;

   public DateChipContent(DateChipText text, long startTime, int index, byte kind) {
      this.kind = kind;
      this.text = text;
      this.startTime = startTime;
      this.index = index;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Kind 0 casts the text to Single and kind 1 casts it to Range, so a text of the wrong
      // subtype throws ClassCastException. Any other kind takes the general dateChip path, which
      // accepts any DateChipText.
      byte kind = this.kind;
      if (kind != 0) {
         if (kind != 1) {
            ComposerContext context = (ComposerContext)composer;
            int flags = (Integer)changed;
            return ShareCardComposableKt.dateChip(this.text, this.startTime, this.index, context, flags);
         } else {
            return ShareCardComposableKt.dateChipRange((DateChipText.Range)this.text, this.startTime, this.index, (ComposerContext)composer, (Integer)changed);
         }
      } else {
         return ShareCardComposableKt.dateChipSingle((DateChipText.Single)this.text, this.startTime, this.index, (ComposerContext)composer, (Integer)changed);
      }
   }
}
