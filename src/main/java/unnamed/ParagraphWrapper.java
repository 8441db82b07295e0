/*
 * Wraps a ViewportSource paragraph together with layout state for a window of text lines, and lets
 * that window slide by a delta. Every viewport query, plus refresh, is delegated to the wrapped
 * paragraph. shiftBy moves the shared line objects in place and returns a new wrapper with the
 * adjusted start index. A null return means the shift was refused before anything was modified.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ParagraphWrapper implements ViewportSource {
   public final boolean clipped;
   public final ViewportSource paragraph;
   public final List lines;
   public final AxisOrientation orientation;
   public final int maxX;
   public final int maxLines;
   public final int minX;
   public final int gap;
   public final long packedSize;
   public final Density2 density;
   public final ScopeHandle bounds;
   public final float lineHeight;
   public final float letterSpacing;
   public final boolean hasTrailingBreak;
   public final TextLine line;
   public final int startOffset;
   public final int endOffset;
   public final int startIndex;

   public ParagraphWrapper(TextLine line, int startIndex, boolean hasTrailingBreak, float lineHeight, ViewportSource paragraph, float letterSpacing, boolean clipped, ScopeHandle bounds, Density2 density, long packedSize, int maxLines, List lines, int minX, int maxX, int gap, AxisOrientation orientation, int startOffset, int endOffset) {
      this.line = line;
      this.startIndex = startIndex;
      this.hasTrailingBreak = hasTrailingBreak;
      this.lineHeight = lineHeight;
      this.paragraph = paragraph;
      this.letterSpacing = letterSpacing;
      this.clipped = clipped;
      this.bounds = bounds;
      this.density = density;
      this.packedSize = packedSize;
      this.maxLines = maxLines;
      this.lines = lines;
      this.minX = minX;
      this.maxX = maxX;
      this.gap = gap;
      this.orientation = orientation;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
   }

   @Override
   public final Map getValues() {
      return this.paragraph.getValues();
   }

   @Override
   public final void refresh() {
      this.paragraph.refresh();
   }

   @Override
   public final int getHeight() {
      return this.paragraph.getHeight();
   }

   @Override
   public final Callback getHeader() {
      return this.paragraph.getHeader();
   }

   @Override
   public final BinaryFunction getFooter() {
      return this.paragraph.getFooter();
   }

   @Override
   public final Callback getOverlay() {
      return this.paragraph.getOverlay();
   }

   /**
    * Checks preconditions in this order: not clipped, lines non-empty, line present, startIndex
    * minus delta inside [0, line size), and neither the first nor the last line a placeholder.
    * Example: startIndex 3, delta 2 and size 10 give new index 1, while delta 4 gives -1 and
    * returns null.
    */
   public final ParagraphWrapper shiftBy(int delta, boolean updateRuns) {
      if (!this.clipped && !this.lines.isEmpty()) {
         TextLine line = this.line;
         if (line != null) {
            int size = line.getSize();
            int newStartIndex = this.startIndex;
            newStartIndex -= delta;
            if (newStartIndex >= 0 && newStartIndex < size) {
               TextLine first = (TextLine)ListUtils.first(this.lines);
               TextLine last = (TextLine)ListUtils.last(this.lines);
               if (!first.isPlaceholder && !last.isPlaceholder) {
                  int firstOffset = first.offset;
                  int maxX = this.maxX;
                  int minX = this.minX;
                  // A negative delta is refused when the smaller of (first size + offset - minX)
                  // and (last size + offset - maxX) is at most -delta. Example: a first line of
                  // size 100 at offset 0 with minX 20 leaves 80, so -80 is refused and -79 can
                  // pass.
                  if (delta < 0) {
                     int firstSize = first.getSize();
                     int lastOffset = last.offset;
                     if (Math.min(firstSize + firstOffset - minX, last.getSize() + lastOffset - maxX) <= -delta) {
                        return null;
                     }
                  } else if (Math.min(minX - firstOffset, maxX - last.offset) <= delta) {
                     return null;
                  }

                  int count = this.lines.size();
                  boolean trailingBreak = false;

                  for(int index = 0; index < count; ++index) {
                     TextLine current = (TextLine)this.lines.get(index);
                     boolean rtl = current.isRtl;
                     int[] offsets = current.offsets;
                     if (!current.isPlaceholder) {
                        current.offset += delta;
                        int length = offsets.length;

                        for(int position = 0; position < length; ++position) {
                           // Only one parity of offsets moves: odd positions for right-to-left
                           // lines, even positions otherwise. Example: a left-to-right array
                           // {10,50,60,90} with delta 5 becomes {15,50,65,90}.
                           int parity = position & 1;
                           if (rtl && parity != 0 || !rtl && parity == 0) {
                              offsets[position] += delta;
                           }
                        }

                        if (updateRuns) {
                           int runCount = current.runs.size();

                           for(int runIndex = 0; runIndex < runCount; ++runIndex) {
                              // The run cache is looked up by the line's key. When no holder is
                              // found, every run of that line is left untouched.
                              RunHolder holder = (RunHolder)current.runCache.map.get(current.key);
                              Run run;
                              if (holder != null) {
                                 run = holder.runs[runIndex];
                              } else {
                                 run = null;
                              }

                              if (run != null) {
                                 // high half and low half of the packed bounds; only the axis of the line moves
                                 long packed = run.packedBounds;
                                 int high;
                                 int low;
                                 // Right-to-left lines move the low 32 bits and other lines move
                                 // the high 32 bits. Example: high 100, low 40 and delta 5 give
                                 // high 105 for left-to-right, or low 45 for right-to-left.
                                 if (rtl) {
                                    high = (int)(packed >> 32);
                                    low = (int)(4294967295L & packed) + delta;
                                 } else {
                                    high = (int)(packed >> 32) + delta;
                                    low = (int)(4294967295L & packed);
                                 }

                                 // The low half is masked before the OR, so a negative low value
                                 // cannot sign-extend over the high half.
                                 run.packedBounds = (long)low & 4294967295L | (long)high << 32;
                              }
                           }
                        }
                     }
                  }

                  if (this.hasTrailingBreak || delta > 0) {
                     trailingBreak = true;
                  }

                  // The result shares the same line and lines list, so a later shift starts from
                  // the offsets already moved here.
                  return new ParagraphWrapper(this.line, newStartIndex, trailingBreak, (float)delta, this.paragraph, this.letterSpacing, this.clipped, this.bounds, this.density, this.packedSize, this.maxLines, this.lines, this.minX, this.maxX, this.gap, this.orientation, this.startOffset, this.endOffset);
               } else {
                  return null;
               }
            } else {
               return null;
            }
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

   @Override
   public final int getWidth() {
      return this.paragraph.getWidth();
   }

   public final long getCharacterOffset() {
      // Packs width into the high 32 bits and height into the low 32 bits. Height is masked so a
      // negative value cannot overwrite the width. Example: width 3 and height 4 give (3 << 32) |
      // 4.
      return (long)this.paragraph.getWidth() << 32 | 4294967295L & (long)this.paragraph.getHeight();
   }
}
