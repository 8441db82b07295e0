/*
 * Privileged action that finds the sun.misc.Unsafe instance. It scans Unsafe's declared fields
 * reflectively and returns the first field value that is an Unsafe, or null if none is. Both
 * variant values run the same scan.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFinder implements PrivilegedExceptionAction {
    public final byte variant;

    public UnsafeFinder(byte b) {
        this.variant = b;
    }

    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws IllegalAccessException {
        Unsafe unsafe = null;
        switch (variant) {
            case 0:
                for (Field field : Unsafe.class.getDeclaredFields()) {
                    // Field.get declares IllegalAccessException, which run passes on to its
                    // caller.
                    field.setAccessible(true);
                    // get(null) reads a static field's value, and the loop stops at the first
                    // value that is an Unsafe instance.
                    Object obj = field.get(null);
                    if (Unsafe.class.isInstance(obj)) {
                        unsafe = (Unsafe) Unsafe.class.cast(obj);
                        break;
                    }
                }
                return unsafe;
            default:
                for (Field field : Unsafe.class.getDeclaredFields()) {
                    field.setAccessible(true);
                    Object obj = field.get(null);
                    if (Unsafe.class.isInstance(obj)) {
                        unsafe = (Unsafe) Unsafe.class.cast(obj);
                        break;
                    }
                }
                return unsafe;
        }
    }
}
