/*
 * Implements MemoryAccessor reads and writes over sun.misc.Unsafe, with kind choosing the
 * strategy. For every accessor, kinds 0 and 1 behave the same: booleans and bytes go through
 * MemoryHelper's fast or safe byte path, chosen by useFastPath, and floats and doubles travel as
 * their int or long bit patterns. Any other kind calls the matching typed Unsafe method directly.
 * Capability checks report whether the runtime's Unsafe exposes the needed methods, and a lookup
 * failure is logged and reported as false rather than thrown.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
   public final byte kind;

   /**
    * The superclass always receives kind 0, while this accessor's own kind is kept in its own
    * field and drives every branch here.
    */
   public UnsafeMemoryAccessor(Unsafe unsafe, byte kind) {
      super(unsafe, (byte)0);
      this.kind = kind;
   }

   @Override
   public final boolean getBoolean(Object target, long offset) {
      byte kind = this.kind;
      if (kind != 0) {
         if (kind != 1) {
            return this.unsafe.getBoolean(target, offset);
         } else {
            boolean result;
            // A boolean is one byte, and any non-zero byte reads as true, so a stored 2 also reads
            // true.
            if (MemoryHelper.useFastPath) {
               if (MemoryHelper.getByteFast(target, offset) != 0) {
                  result = true;
               } else {
                  result = false;
               }
            } else if (MemoryHelper.getByteSafe(target, offset) != 0) {
               result = true;
            } else {
               result = false;
            }

            return result;
         }
      } else {
         boolean result;
         if (MemoryHelper.useFastPath) {
            if (MemoryHelper.getByteFast(target, offset) != 0) {
               result = true;
            } else {
               result = false;
            }
         } else if (MemoryHelper.getByteSafe(target, offset) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final byte getByte(Object target, long offset) {
      byte kind = this.kind;
      if (kind != 0) {
         if (kind != 1) {
            return this.unsafe.getByte(target, offset);
         } else {
            return MemoryHelper.useFastPath ? MemoryHelper.getByteFast(target, offset) : MemoryHelper.getByteSafe(target, offset);
         }
      } else {
         return MemoryHelper.useFastPath ? MemoryHelper.getByteFast(target, offset) : MemoryHelper.getByteSafe(target, offset);
      }
   }

   @Override
   public final double getDouble(Object target, long offset) {
      byte kind = this.kind;
      if (kind != 0) {
         // Kinds 0 and 1 read the eight raw bytes as a long and reinterpret them with
         // Double.longBitsToDouble, pairing with putDouble of the same kind.
         return kind != 1 ? this.unsafe.getDouble(target, offset) : Double.longBitsToDouble(this.unsafe.getLong(target, offset));
      } else {
         return Double.longBitsToDouble(this.unsafe.getLong(target, offset));
      }
   }

   @Override
   public final float getFloat(Object target, long offset) {
      byte kind = this.kind;
      if (kind != 0) {
         // Kinds 0 and 1 read four raw bytes as an int and reinterpret them with
         // Float.intBitsToFloat, pairing with putFloat of the same kind.
         return kind != 1 ? this.unsafe.getFloat(target, offset) : Float.intBitsToFloat(this.unsafe.getInt(target, offset));
      } else {
         return Float.intBitsToFloat(this.unsafe.getInt(target, offset));
      }
   }

   @Override
   public final void putBoolean(Object target, long offset, boolean value) {
      byte kind = this.kind;
      if (kind != 0) {
         if (kind != 1) {
            this.unsafe.putBoolean(target, offset, value);
         } else if (MemoryHelper.useFastPath) {
            // True is written as 1 and false as 0, which fits the non-zero test in getBoolean.
            MemoryHelper.putByteFast(target, offset, (byte)(value ? 1 : 0));
         } else {
            MemoryHelper.putByteSafe(target, offset, (byte)(value ? 1 : 0));
         }
      } else if (MemoryHelper.useFastPath) {
         MemoryHelper.putByteFast(target, offset, (byte)(value ? 1 : 0));
      } else {
         MemoryHelper.putByteSafe(target, offset, (byte)(value ? 1 : 0));
      }

   }

   @Override
   public final void putByte(Object target, long offset, byte value) {
      byte kind = this.kind;
      if (kind != 0) {
         if (kind != 1) {
            this.unsafe.putByte(target, offset, value);
         } else if (MemoryHelper.useFastPath) {
            MemoryHelper.putByteFast(target, offset, value);
         } else {
            MemoryHelper.putByteSafe(target, offset, value);
         }
      } else if (MemoryHelper.useFastPath) {
         MemoryHelper.putByteFast(target, offset, value);
      } else {
         MemoryHelper.putByteSafe(target, offset, value);
      }

   }

   @Override
   public final void putDouble(Object target, long offset, double value) {
      byte kind = this.kind;
      if (kind != 0) {
         if (kind != 1) {
            this.unsafe.putDouble(target, offset, value);
         } else {
            // doubleToLongBits collapses every NaN to one canonical bit pattern, so any NaN
            // written here reads back as that pattern.
            this.unsafe.putLong(target, offset, Double.doubleToLongBits(value));
         }
      } else {
         this.unsafe.putLong(target, offset, Double.doubleToLongBits(value));
      }

   }

   @Override
   public final void putFloat(Object target, long offset, float value) {
      byte kind = this.kind;
      if (kind != 0) {
         if (kind != 1) {
            this.unsafe.putFloat(target, offset, value);
         } else {
            // floatToIntBits likewise collapses every NaN to one canonical pattern before the int
            // is stored.
            this.unsafe.putInt(target, offset, Float.floatToIntBits(value));
         }
      } else {
         this.unsafe.putInt(target, offset, Float.floatToIntBits(value));
      }

   }

   @Override
   public boolean hasBooleanAccessors() {
      // Only kind 2 runs its own probe, and only after the superclass check passes. It looks up
      // the typed get and put methods for byte, boolean, float and double by reflection. A missing
      // method throws NoSuchMethodException, which is logged and leaves the result false.
      byte kind = this.kind;
      if (kind != 2) {
         return super.hasBooleanAccessors();
      } else {
         boolean supported = super.hasBooleanAccessors();
         boolean result = false;
         if (supported) {
            // probe the Unsafe field accessors by reflection
            try {
               Class unsafeClass = this.unsafe.getClass();
               Class longType = Long.TYPE;
               unsafeClass.getMethod("getByte", Object.class, longType);
               unsafeClass.getMethod("putByte", Object.class, longType, Byte.TYPE);
               unsafeClass.getMethod("getBoolean", Object.class, longType);
               unsafeClass.getMethod("putBoolean", Object.class, longType, Boolean.TYPE);
               unsafeClass.getMethod("getFloat", Object.class, longType);
               unsafeClass.getMethod("putFloat", Object.class, longType, Float.TYPE);
               unsafeClass.getMethod("getDouble", Object.class, longType);
               unsafeClass.getMethod("putDouble", Object.class, longType, Double.TYPE);
               result = true;
            } catch (Throwable e) {
               MemoryHelper.logError(e);
            }
         }

         return result;
      }
   }

   @Override
   public final boolean hasUnsafeMemoryAccess() {
      byte kind = this.kind;
      boolean supported = false;
      // Kinds 0 and 1 report no raw memory access. Other kinds also need a non-null Unsafe.
      if (kind == 0) {
         return false;
      } else if (kind == 1) {
         return false;
      } else if (this.unsafe == null) {
         return false;
      } else {
         try {
            // Requires objectFieldOffset, getLong(Object, long) and a non-null
            // MemoryHelper.findUnsafeField result. It then requires the address-based get and put
            // methods for byte, int and long, plus both copyMemory forms. Any lookup failure is
            // logged and yields false.
            Class unsafeClass = this.unsafe.getClass();
            unsafeClass.getMethod("objectFieldOffset", Field.class);
            Class longType = Long.TYPE;
            Class[] parameterTypes = new Class[]{Object.class, longType};
            unsafeClass.getMethod("getLong", parameterTypes);
            if (MemoryHelper.findUnsafeField() == null) {
               return false;
            }

            Class memoryClass = this.unsafe.getClass();
            memoryClass.getMethod("getByte", longType);
            memoryClass.getMethod("putByte", longType, Byte.TYPE);
            memoryClass.getMethod("getInt", longType);
            memoryClass.getMethod("putInt", longType, Integer.TYPE);
            memoryClass.getMethod("getLong", longType);
            memoryClass.getMethod("putLong", longType, longType);
            memoryClass.getMethod("copyMemory", longType, longType, longType);
            memoryClass.getMethod("copyMemory", Object.class, longType, Object.class, longType, longType);
            return true;
         } catch (Throwable e) {
            MemoryHelper.logError(e);
            return supported;
         }
      }
   }
}
