/*
 * Parcelable saved state that adds one enabled boolean after the superclass data, stored as an int
 * where 1 means true.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState2 extends SavedStateBase {
    public static final Parcelable.Creator<SavedState2> CREATOR = new ParcelCreator((byte) 1);
    public boolean enabled;

    public SavedState2(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            SavedState2.class.getClassLoader();
        }
        // This read must follow super's read, matching the write order. Any int other than 1 reads
        // as false.
        this.enabled = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.enabled ? 1 : 0);
    }

    /**
     * A state built from a superstate starts with enabled false.
     */
    public SavedState2(Parcelable parcelable) {
        super(parcelable);
    }
}
