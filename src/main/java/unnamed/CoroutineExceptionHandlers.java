/*
 * Loads every CoroutineExceptionHandler registered through ServiceLoader once, when the class
 * initializes, and keeps them in a list.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class CoroutineExceptionHandlers {
   public static final List handlers;

   static {
      // The lookup uses the handler interface's own class loader, so it finds the providers
      // visible to that loader.
      Iterator iterator = ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator();
      iterator.getClass();
      IteratorSource source = new IteratorSource(iterator, (byte)2);
      handlers = ViewAncestors.toList(new SequenceAdapter(source));
   }
}
