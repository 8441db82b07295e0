/*
 * Single-argument callback that routes an Integer from a picker to one of two handlers on the
 * captured BackupIntervalPickerState, chosen by the dispatch byte fixed at construction.
 */
package unnamed;

import org.zenvira.kashcal.ui.components.pickers.BackupIntervalPickerKt;
import org.zenvira.kashcal.ui.components.pickers.BackupIntervalPickerState;

public final class BackupIntervalPickerLambda implements hy1 {
    public final byte dispatchIndex;
    public final BackupIntervalPickerState state;

    public BackupIntervalPickerLambda(BackupIntervalPickerState pickerState, byte b) {
        this.dispatchIndex = b;
        this.state = pickerState;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.dispatchIndex;
        BackupIntervalPickerState pickerState = this.state;
        int intValue = (Integer) obj;
        // Only byte 0 selects onDaysChanged, and every other value, not just 1, reaches
        // onHoursChanged. The argument is unboxed first, so a null obj throws
        // NullPointerException.
        switch (b) {
            case 0:
                return BackupIntervalPickerKt.onDaysChanged(pickerState, intValue);
            default:
                return BackupIntervalPickerKt.onHoursChanged(pickerState, intValue);
        }
    }
}
