/*
 * Static shared state created once at class load: a per-thread value slot, a map with weakly held
 * keys, and a lock object.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class SharedCaches {
   public static final ThreadLocal localValue;
   public static final WeakHashMap weakCache;
   public static final Object lock;

   static {
      localValue = new ThreadLocal<>();
      weakCache = new WeakHashMap<>(0);
      lock = new Object();
   }
}
