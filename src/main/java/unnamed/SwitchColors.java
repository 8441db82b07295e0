/*
 * Immutable palette of ten packed colour longs for a switch's thumb and track in
 * checked/unchecked, enabled/disabled and pressed states. thumbColor and trackColor choose by
 * checked first, then enabled. equals compares all ten colours through ColorValue.areEqual, and
 * hashCode chains the same ten values with HashingHelper.combine.
 */
package unnamed;

public final class SwitchColors {
    public final long checkedThumbDisabled;
    public final long checkedThumbEnabled;
    public final long checkedTrackDisabled;
    public final long checkedTrackEnabled;
    public final long checkedTrackPressed;
    public final long uncheckedThumbDisabled;
    public final long uncheckedThumbEnabled;
    public final long uncheckedTrackDisabled;
    public final long uncheckedTrackEnabled;
    public final long uncheckedTrackPressed;

    /**
     * The constructor order differs from field declaration order. For each of checked then
     * unchecked, it takes pressed track, enabled track, enabled thumb, disabled track, then
     * disabled thumb. Swapping arguments silently mixes up colours.
     */
    public SwitchColors(long checkedTrackPressed, long checkedTrackEnabled, long checkedThumbEnabled, long checkedTrackDisabled, long checkedThumbDisabled, long uncheckedTrackPressed, long uncheckedTrackEnabled, long uncheckedThumbEnabled, long uncheckedTrackDisabled, long uncheckedThumbDisabled) {
        this.checkedTrackPressed = checkedTrackPressed;
        this.checkedTrackEnabled = checkedTrackEnabled;
        this.checkedThumbEnabled = checkedThumbEnabled;
        this.checkedTrackDisabled = checkedTrackDisabled;
        this.checkedThumbDisabled = checkedThumbDisabled;
        this.uncheckedTrackPressed = uncheckedTrackPressed;
        this.uncheckedTrackEnabled = uncheckedTrackEnabled;
        this.uncheckedThumbEnabled = uncheckedThumbEnabled;
        this.uncheckedTrackDisabled = uncheckedTrackDisabled;
        this.uncheckedThumbDisabled = uncheckedThumbDisabled;
    }

    public final long thumbColor(boolean checked, boolean enabled) {
        // For example, checked=false and enabled=true returns uncheckedThumbEnabled.
        return checked ? enabled ? this.checkedThumbEnabled : this.checkedThumbDisabled : enabled ? this.uncheckedThumbEnabled : this.uncheckedThumbDisabled;
    }

    public final long trackColor(boolean checked, boolean enabled) {
        // Only enabled and disabled track colours can result here; pressed colours are never
        // chosen by this method.
        return checked ? enabled ? this.checkedTrackEnabled : this.checkedTrackDisabled : enabled ? this.uncheckedTrackEnabled : this.uncheckedTrackDisabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof SwitchColors)) {
            return false;
        }
        SwitchColors switchColors = (SwitchColors) obj;
        int colorDefault = ColorConstants.DEFAULT;
        // Fields are compared in constructor order, and the check stops at the first difference.
        if (ColorValue.areEqual(this.checkedTrackPressed, switchColors.checkedTrackPressed) && ColorValue.areEqual(this.checkedTrackEnabled, switchColors.checkedTrackEnabled)) {
            return ColorValue.areEqual(this.checkedThumbEnabled, switchColors.checkedThumbEnabled) && ColorValue.areEqual(this.checkedTrackDisabled, switchColors.checkedTrackDisabled) && ColorValue.areEqual(this.checkedThumbDisabled, switchColors.checkedThumbDisabled) && ColorValue.areEqual(this.uncheckedTrackPressed, switchColors.uncheckedTrackPressed) && ColorValue.areEqual(this.uncheckedTrackEnabled, switchColors.uncheckedTrackEnabled) && ColorValue.areEqual(this.uncheckedThumbEnabled, switchColors.uncheckedThumbEnabled) && ColorValue.areEqual(this.uncheckedTrackDisabled, switchColors.uncheckedTrackDisabled) && ColorValue.areEqual(this.uncheckedThumbDisabled, switchColors.uncheckedThumbDisabled);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int colorDefault = ColorConstants.DEFAULT;
        // Long.hashCode(checkedTrackPressed)*31 seeds the chain. Each combine call folds in the
        // next field in constructor order with 31, and uncheckedThumbDisabled's hash is added
        // last. Reordering the calls changes every hash value.
        return Long.hashCode(this.uncheckedThumbDisabled) + HashingHelper.combine(this.uncheckedTrackDisabled, HashingHelper.combine(this.uncheckedThumbEnabled, HashingHelper.combine(this.uncheckedTrackEnabled, HashingHelper.combine(this.uncheckedTrackPressed, HashingHelper.combine(this.checkedThumbDisabled, HashingHelper.combine(this.checkedTrackDisabled, HashingHelper.combine(this.checkedThumbEnabled, HashingHelper.combine(this.checkedTrackEnabled, Long.hashCode(this.checkedTrackPressed) * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }
}
