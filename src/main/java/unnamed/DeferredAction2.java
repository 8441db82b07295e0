/*
 * Runs one of three deferred no-argument actions chosen by a byte code, using a stored target and
 * two stored ints. Code 0 writes the ints through a protocol connection's writer. Code 1 returns
 * week-view time slot labels. Any other code passes the ints to a stored two-argument function.
 * Code 0 and the default return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.io.IOException;

import org.zenvira.kashcal.ui.components.weekview.WeekViewContentKt;
import androidx.compose.foundation.lazy.LazyListState;

public final class DeferredAction2 implements ActionFunction {
    public final byte kind;

    public final int $earliestVisibleMinutes;

    public final Object this$0;

    public final int $anchorScrollOffset;

    public DeferredAction2(Object target, int earliestVisibleMinutes, int anchorScrollOffset, byte kind) {
        this.kind = kind;
        this.this$0 = target;
        this.$earliestVisibleMinutes = earliestVisibleMinutes;
        this.$anchorScrollOffset = anchorScrollOffset;
    }

    /**
     * This constructor always sets code 1, so the target is the list state handed to the label
     * builder.
     */
    public DeferredAction2(int earliestVisibleMinutes, LazyListState lazyListState, int anchorScrollOffset) {
        this.kind = 1;
        this.$earliestVisibleMinutes = earliestVisibleMinutes;
        this.this$0 = lazyListState;
        this.$anchorScrollOffset = anchorScrollOffset;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProtocolConnection connection = (ProtocolConnection) this.this$0;
                try {
                    connection.writer.write(this.$earliestVisibleMinutes, this.$anchorScrollOffset, true);
                } catch (IOException e) {
                    // A failed write closes the connection with PROTOCOL_ERROR as both codes and
                    // the exception as the cause, so the exception does not escape invoke.
                    connection.close(ProtocolErrorCode.PROTOCOL_ERROR, ProtocolErrorCode.PROTOCOL_ERROR, e);
                }
                break;
            case 1:
                return WeekViewContentKt.timeSlotLabels(this.$earliestVisibleMinutes, (LazyListState) this.this$0, this.$anchorScrollOffset);
            default:
                ((Function2) this.this$0).invoke(this.$earliestVisibleMinutes, this.$anchorScrollOffset);
                break;
        }
        return Unit.INSTANCE;
    }
}
