/*
 * Computes a string's UTF-8 byte length by reflectively calling String.encodedLength(Charset), a
 * method looked up once when the class loads.
 */
package unnamed;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Utf8LengthCalculator extends WeekDateCalculator {
   public static final Method encodedLengthMethod;

   static {
      Method method = null;
      try {
         Class[] parameterTypes = new Class[]{Charset.class};
         // When the runtime's String has no such method, the lookup throws and the cached Method
         // stays null.
         method = String.class.getMethod("encodedLength", parameterTypes);
      } catch (ReflectiveOperationException e) {
         // left null when the method is missing
      }

      encodedLengthMethod = method;
   }

   public Utf8LengthCalculator(byte kind) {
      super(kind);
   }

   @Override
   public final int utf8Length(String text) {
      try {
         // ReflectiveOperationException, including access failures and exceptions thrown by the
         // invoked method, is rethrown as an unchecked IllegalStateException that wraps the cause.
         return (Integer)encodedLengthMethod.invoke(text, StandardCharsets.UTF_8);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }
}
