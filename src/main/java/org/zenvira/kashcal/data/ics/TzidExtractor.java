package org.zenvira.kashcal.data.ics;

import unnamed.Callback;
import unnamed.TextMatch;

/**
 * Function object that forwards a match to ImportedCopy.ContentLine.tzidFromMatch.
 */
public final class TzidExtractor implements Callback {
   /**
    * The argument must be a TextMatch, or the cast throws ClassCastException.
    */
   @Override
   public final Object invoke(Object match) {
      return ImportedCopy.ContentLine.tzidFromMatch((TextMatch) match);
   }
}
