/*
 * Wraps a single callback and, depending on classId, converts the incoming value before calling
 * it, delegates to a picker or sheet helper, or builds a wrapper object around the value and the
 * callback. Return values differ by case: Unit, Boolean.TRUE, a Double, a Boolean, or whatever the
 * helper or callback returns.
 */
package unnamed;

import kotlin.Unit;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;

import org.zenvira.kashcal.ui.components.ICloudSignInSheetKt;
import org.zenvira.kashcal.ui.components.ShareAvailabilitySheetKt;
import org.zenvira.kashcal.ui.components.pickers.DateSelectionMode;
import org.zenvira.kashcal.ui.components.pickers.DateTimePickerKt;

public final class ValueCallbackAdapter implements Callback {
    public final byte classId;
    public final Callback callback;

    public ValueCallbackAdapter(Callback callback, byte b) {
        this.classId = b;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        byte b = this.classId;
        Callback callback = this.callback;
        switch (b) {
            case 0:
                // Unboxing and then reboxing makes a null argument throw before the callback runs.
                callback.invoke(Boolean.valueOf(((Boolean) value).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                callback.invoke(Boolean.valueOf(((Boolean) value).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                callback.invoke(EventUtils.fromFloat((Float) value));
                // Unlike its neighbours, this case returns true to its caller after forwarding the
                // converted float.
                return Boolean.TRUE;
            case 3:
                return DateTimePickerKt.handleModeSelected(callback, (DateSelectionMode) value);
            case 4:
                return DateTimePickerKt.handleDateSelected(callback, (LocalDate) value);
            case 5:
                return DateTimePickerKt.handleMonthSelected(callback, (YearMonth) value);
            case 6:
                return DateTimePickerKt.handleIndexSelected((Integer) value, callback);
            case 7:
                ContentSource contentSource = (ContentSource) value;
                return new ContentSink(contentSource, callback);
            case 8:
                PrimaryEntry primaryEntry = (PrimaryEntry) value;
                if (primaryEntry == null) {
                    // A missing entry and a callback that yields no DynamicColor both fall back to
                    // 50.0; otherwise the colour is evaluated against the same entry.
                    return Double.valueOf(50.0d);
                }
                DynamicColor dynamicColor = (DynamicColor) callback.invoke(primaryEntry);
                return Double.valueOf(dynamicColor != null ? dynamicColor.evaluate(primaryEntry) : 50.0d);
            case 9:
                DuplicateNode duplicateNode = (DuplicateNode) value;
                Boolean handled;
                if (duplicateNode instanceof AppGlobalComponent) {
                    handled = ((Boolean) callback.invoke(((AppGlobalComponent) duplicateNode).target)).booleanValue();
                } else {
                    // A node of any other type is reported through CoroutineErrors.error; if that
                    // call returns, the result is null.
                    CoroutineErrors.error("Node is not a GestureNode instance");
                    handled = null;
                }
                return handled;
            case 10:
                // the value packs a date as yyyyMMdd-like digits
                int dateKey = (Integer) value;
                // dateKey / 10000 supplies the leading digits and dateKey % 10000 / 100 the middle
                // two. The decoded date is taken at start of day in the device's zone and sent on
                // as epoch milliseconds.
                callback.invoke(Long.valueOf(ViewModelLazyKt.decodeDate(dateKey, 100, dateKey / 10000, dateKey % 10000 / 100)
                        .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
                return Unit.INSTANCE;
            case 11:
                return ICloudSignInSheetKt.handleTextChanged(callback, (String) value);
            case 12:
                Long longValue = (Long) value;
                longValue.longValue();
                callback.invoke(longValue);
                return Unit.INSTANCE;
            case 13:
                return ShareAvailabilitySheetKt.handleSliderChanged(callback, (Float) value);
            case 14:
                OffsetHolder offsetHolder = (OffsetHolder) value;
                // The packed offset is split into separate x and y values before the callback sees
                // it.
                callback.invoke(new OffsetValue(OffsetHolder.xOf(offsetHolder.packed), OffsetHolder.yOf(offsetHolder.packed)));
                return Unit.INSTANCE;
            case 15:
                SnapshotContext snapshotContext = (SnapshotContext) callback.invoke((SnapshotSource) value);
                // The merge into the shared static globalSnapshot runs under SnapshotKt.lock; the
                // callback itself runs before the lock is taken.
                synchronized (SnapshotKt.lock) {
                    SnapshotKt.globalSnapshot = SnapshotKt.globalSnapshot.mergedWith(snapshotContext.snapshotId());
                }
                return snapshotContext;
            case 16:
                return (Comparable) callback.invoke(value);
            case 17:
                Long l = (Long) value;
                // getClass serves only as a null check, so a null Long throws before the callback
                // runs.
                l.getClass();
                return callback.invoke(l);
            default:
                EffectScope effectScope = (EffectScope) value;
                return new EffectHolder(effectScope, callback);
        }
    }
}
