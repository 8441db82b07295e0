/*
 * Parcelable creator whose dispatch byte picks what it reads. readValueList reads an int count
 * followed by that many values, and gives an empty t05 for a count of zero or otherwise a t05
 * built from the collected values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * dispatchIndex 0 builds t05 values, 14 builds ParcelableLongState and any other value builds
 * v53. Both createFromParcel overloads and newArray follow this same split.
 */
public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    public final byte dispatchIndex;

    public ParcelCreator(byte b) {
        this.dispatchIndex = b;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.dispatchIndex) {
            case 0:
                return readValueList(parcel, null);
            case 14:
                // Byte 14 reads a single long, identically in both createFromParcel overloads.
                return new ParcelableLongState(parcel.readLong());
            default:
                return new v53(parcel, null);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        byte b = this.dispatchIndex;
        switch (b) {
            case 0:
                return new t05[i];
            case 14:
                return new ParcelableLongState[i];
            default:
                return new v53[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        byte b = this.dispatchIndex;
        switch (b) {
            case 0:
                return readValueList(parcel, classLoader);
            case 14:
                return new ParcelableLongState(parcel.readLong());
            default:
                return new v53(parcel, classLoader);
        }
    }

    public static t05 readValueList(Parcel parcel, ClassLoader classLoader) {
        int i;
        // A null loader falls back to this class's own loader, which is how the one-argument
        // createFromParcel reads values.
        if (classLoader == null) {
            classLoader = ParcelCreator.class.getClassLoader();
        }
        int readInt = parcel.readInt();
        // A count of 0 returns new t05() directly. A negative count skips the loop but still
        // builds a t05 from the empty builder.
        if (readInt == 0) {
            return new t05();
        }
        xv3 builder = qy4.g.e();
        for (i = 0; i < readInt; i++) {
            // Values are read in order with readValue, so the parcel must hold the count and then
            // exactly that many values in the same order.
            builder.add(parcel.readValue(classLoader));
        }
        return new t05(builder.c());
    }
}
