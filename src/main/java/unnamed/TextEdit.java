/*
 * Immutable record of one text change on a line: the old and new text, two packed ranges, a
 * timestamp and a mergeable flag. The constructor fills defaults from a bit mask, rejects an edit
 * whose texts are both empty, and derives the change type from which text is empty.
 * getDeletionKind then classifies deletions using the two ranges.
 */
package unnamed;

public final class TextEdit {

  public final int lineIndex;
  public final EditOperation changeType;
  public final String preText;
  public final String postText;
  public final long startRange;
  public final long endRange;
  public final long timestamp;
  public final boolean mergeable;

  public static final KindDispatcher DEFAULT;

  public TextEdit(
    int lineIndex,
    String before,
    String after,
    long startRange,
    long endRange,
    long timestamp,
    boolean mergeable,
    int defaultsMask
  ) {

    // Bits of defaultsMask select the default timestamp (now) and mergeable (true)
    long resolvedTimestamp = (defaultsMask & 0x20) != 0 ? System.currentTimeMillis() : timestamp;
    boolean resolvedMergeable = (defaultsMask & 0x40) != 0 ? true : mergeable;

    this.lineIndex = lineIndex;
    this.preText = before;
    this.postText = after;
    this.startRange = startRange;
    this.endRange = endRange;
    this.timestamp = resolvedTimestamp;
    this.mergeable = resolvedMergeable;


    // The fields are already set when this check runs. An edit from empty text to empty text is
    // reported through CoroutineErrors.error.
    if (before.length() == 0 && after.length() == 0) {
      CoroutineErrors.error("Either pre or post text must not be empty");
      throw null;
    } else {
      // Only the before text being empty gives Insert, e.g. "" to "ab"; only the after text being
      // empty gives Delete; both non-empty, e.g. "a" to "b", gives Replace.
      this.changeType =
        before.length() == 0 && after.length() > 0
        ? EditOperation.Insert
        : before.length() > 0 && after.length() == 0
            ? EditOperation.Delete
            : EditOperation.Replace;


    }


  }

  /**
   * Anything other than a Delete whose endRange is collapsed counts as NotByUser. Otherwise the
   * high 32 bits of the two ranges are compared. If startRange is collapsed, a start above the
   * end, e.g. 5 against 3, gives Start, and anything else gives End. An uncollapsed start gives
   * Inner only when both high halves equal lineIndex.
   */
  public final DeletionKind getDeletionKind() {

    EditOperation changeType = this.changeType;
    EditOperation deleteType = EditOperation.Delete;
    DeletionKind notByUser = DeletionKind.NotByUser;
    if (changeType != deleteType) {

      return notByUser;
      
    } else {
      long endRange = this.endRange;
      if (!TextRanges.isCollapsed(endRange)) {

        return notByUser;
        
      } else if (!TextRanges.isCollapsed(this.startRange)) {

        return (int) (this.startRange >> 32) == (int) (endRange >> 32) && ((int) (this.startRange >> 32)) == this.lineIndex
            ? DeletionKind.Inner
            : notByUser;
        
      } else if ((int) (this.startRange >> 32) > (int) (endRange >> 32)) {

        return DeletionKind.Start;
        
      } else {

        return DeletionKind.End;
        
      }

    }

  }

  static{
    DEFAULT = new KindDispatcher((byte) 14);
  }
}
