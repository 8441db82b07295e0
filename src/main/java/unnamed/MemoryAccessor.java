/*
 * Wraps a sun.misc.Unsafe instance for typed reads and writes at raw offsets in objects.
 * Subclasses provide the boolean, byte, float and double accessors and decide isUnsafeSupported.
 * The base class supplies isUnsafeUsable, which checks reflectively that the Unsafe object has the
 * field-offset, array-layout and int, long and Object access methods. The kind byte only chooses
 * which helper receives a failure from that check.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class MemoryAccessor {
    public final byte kind;
    /**
     * May be null, in which case isUnsafeUsable reports false without any reflection.
     */
    public final Unsafe unsafe;

    public MemoryAccessor(Unsafe unsafe, byte kind) {
        this.kind = kind;
        this.unsafe = unsafe;
    }

    /**
     * Each accessor reads or writes a primitive at the given offset inside target, as implemented
     * by the subclass.
     */
    public abstract boolean getBoolean(Object target, long offset);

    public abstract byte getByte(Object target, long offset);

    public abstract double getDouble(Object target, long offset);

    public abstract float getFloat(Object target, long offset);

    public abstract boolean isUnsafeSupported();

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);

    // Checks that the Unsafe instance exposes the methods this accessor relies on.
    public boolean isUnsafeUsable() {
        byte kind = this.kind;
        // Integer.TYPE and Long.TYPE are the primitive int and long classes, so lookups match
        // signatures like getInt(Object, long) rather than boxed types.
        Class intType = Integer.TYPE;
        Class longType = Long.TYPE;
        Unsafe unsafe = this.unsafe;
        switch (kind) {
            case 0:
                if (unsafe == null) {
                    return false;
                }
                try {
                    // getMethod throws NoSuchMethodException when any listed method is missing,
                    // which ends the probe at the first miss.
                    Class<?> unsafeClass = unsafe.getClass();
                    unsafeClass.getMethod("objectFieldOffset", Field.class);
                    unsafeClass.getMethod("arrayBaseOffset", Class.class);
                    unsafeClass.getMethod("arrayIndexScale", Class.class);
                    unsafeClass.getMethod("getInt", Object.class, longType);
                    unsafeClass.getMethod("putInt", Object.class, longType, intType);
                    unsafeClass.getMethod("getLong", Object.class, longType);
                    unsafeClass.getMethod("putLong", Object.class, longType, longType);
                    unsafeClass.getMethod("getObject", Object.class, longType);
                    unsafeClass.getMethod("putObject", Object.class, longType, Object.class);
                    return true;
                } catch (Throwable e) {
                    // The failure is handed to ls5.k and the accessor is reported as unusable.
                    ls5.k(e);
                    return false;
                }
            // Any kind other than 0 runs the identical probe and sends failures to ms5.j instead.
            default:
                if (unsafe == null) {
                    return false;
                }
                try {
                    Class<?> unsafeClass = unsafe.getClass();
                    unsafeClass.getMethod("objectFieldOffset", Field.class);
                    unsafeClass.getMethod("arrayBaseOffset", Class.class);
                    unsafeClass.getMethod("arrayIndexScale", Class.class);
                    unsafeClass.getMethod("getInt", Object.class, longType);
                    unsafeClass.getMethod("putInt", Object.class, longType, intType);
                    unsafeClass.getMethod("getLong", Object.class, longType);
                    unsafeClass.getMethod("putLong", Object.class, longType, longType);
                    unsafeClass.getMethod("getObject", Object.class, longType);
                    unsafeClass.getMethod("putObject", Object.class, longType, Object.class);
                    return true;
                } catch (Throwable e) {
                    ms5.j(e);
                    return false;
                }
        }
    }
}
