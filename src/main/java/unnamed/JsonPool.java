/*
 * Reads the pool size once from a system property. It falls back to 2097152 when the property is
 * unset, when parsing yields null, or when reading it throws.
 */
package unnamed;

public abstract class JsonPool {
   public static final int poolSize;

   static {
      Object fallback = null;
      Object parsed;
      try {
         String property = System.getProperty("kotlinx.serialization.json.pool.size");
         if (property != null) {
            parsed = StringParsing.parseIntOrNull(10, property);
         } else {
            parsed = null;
         }
      } catch (Throwable e) {
         // A failure is recorded rather than rethrown, for example a SecurityException from
         // getProperty, so class initialization still succeeds and the fallback applies.
         parsed = new kotlin.Result.Failure(e);
      }

      Integer size = (Integer)(!(parsed instanceof kotlin.Result.Failure) ? parsed : fallback);
      poolSize = size != null ? size.intValue() : 2097152;
   }
}
