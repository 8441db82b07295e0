/*
 * Adapts a Kotlin two-argument function to java.util.function.BiFunction by handing the wrapped
 * function and both arguments to a static helper that the stored byte picks.
 */
package org.zenvira.kashcal.domain.generator;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

// Dispatches to one of the ensureCoveredFor lambda bodies, chosen by kind.
public final class CoveredForFunction implements BiFunction {
   public final byte kind;
   public final Function2 function;

   public CoveredForFunction(Function2 function, byte kind) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public final Object apply(Object p1, Object p2) {
      byte kind = this.kind;
      Function2 function = this.function;
      // Only kind 0 takes applyPrimary; every other byte value, negatives included, goes to
      // applyFallback, so a new kind needs its own case here.
      switch(kind) {
      case 0:
         return OccurrenceGenerator$ensureCoveredFor$2.applyPrimary(function, p1, p2);
      default:
         return OccurrenceGenerator$ensureCoveredFor$2.applyFallback(function, p1, p2);
      }
   }
}
