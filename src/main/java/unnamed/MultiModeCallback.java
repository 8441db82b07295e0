/*
 * Single-argument callback whose mode picks one of seven actions built from a long amount and a
 * payload object; the two constructors differ only in argument order. Modes 0 and 5 run database
 * queries on the given connection. Modes 1, 3, 4 and the default draw with the given DrawUtils,
 * and mode 2 shifts a tracked offset.
 */
package unnamed;
import kotlin.Pair;

import kotlin.Unit;

import org.zenvira.kashcal.CalendarsDao_Impl;
import org.zenvira.kashcal.RecentChangesDao_Impl;
import org.zenvira.kashcal.domain.share.StripePosition;
import org.zenvira.kashcal.ui.components.pickers.DateTimeSheetGridKt;
import org.zenvira.kashcal.ui.components.share.ShareCardComposableKt;

public final class MultiModeCallback implements Callback {
    public final byte mode;
    public final long amount;
    public final Object payload;

    public MultiModeCallback(Object obj, long amount, byte b) {
        this.mode = b;
        this.payload = obj;
        this.amount = amount;
    }

    public MultiModeCallback(long amount, Object obj, byte b) {
        this.mode = b;
        this.amount = amount;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        long amount = this.amount;
        Object payload = this.payload;
        switch (b) {
            case 0:
                // The Boolean payload and the amount are handed with the connection to the query
                // helper, whose result is returned.
                return CalendarsDao_Impl.updateAutoScheduleSupportedQuery((Boolean) payload, amount, (DbConnection) obj);
            case 1:
                return DateTimeSheetGridKt.drawBandSpan(amount, (Pair) payload, (DrawUtils) obj);
            case 2:
                OffsetTracker offsetTracker = (OffsetTracker) payload;
                // Adds amount to the packed offset read from the animation value, stores the sum,
                // and then calls onChange so listeners see the new position.
                offsetTracker.update(PackedOffset.plus(((PackedOffset) ((AnimationValueHolder) obj).currentValue()).packed, amount));
                offsetTracker.onChange.invoke();
                return unit;
            case 3:
                ValueProvider valueProvider = (ValueProvider) payload;
                DrawUtils drawUtils = (DrawUtils) obj;
                // The provider's value is clamped to 0..1 before use as alpha, e.g. 1.3 becomes
                // 1.0 and -0.2 becomes 0.0; amount is the second fillRect argument.
                float alpha = CalendarUtils.coerceInFloat(((Number) valueProvider.getValue()).floatValue(), 0.0f, 1.0f);
                DrawUtils.fillRect(drawUtils, this.amount, 0L, 0L, alpha, 118);
                return unit;
            case 4:
                NullaryFunction nullaryFunction = (NullaryFunction) payload;
                DrawUtils drawUtils2 = (DrawUtils) obj;
                // Unlike mode 3, the function's value is used as alpha without clamping.
                float floatValue = ((Number) nullaryFunction.invoke()).floatValue();
                DrawUtils.fillRect(drawUtils2, this.amount, 0L, 0L, floatValue, 118);
                return unit;
            case 5:
                return RecentChangesDao_Impl.executeTimestampQuery(amount, (RecentChangesDao_Impl) payload, (DbConnection) obj);
            default:
                return ShareCardComposableKt.drawDayStripe((StripePosition) payload, amount, (DrawUtils) obj);
        }
    }
}
