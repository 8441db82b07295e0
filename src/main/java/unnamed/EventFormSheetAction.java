/*
 * Defers one of two EventFormSheetKt calls on the captured callback and recurrence string and
 * returns its result: selector 0 calls showHintText, and every other value calls wrapStringAction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.zenvira.kashcal.ui.components.EventFormSheetKt;

public final class EventFormSheetAction implements Function0 {
    public final Function1 $onSelect;
    public final String $recurrence;
    public final byte selector;

    public EventFormSheetAction(Function1 function1, String str, byte b) {
        this.selector = b;
        this.$onSelect = function1;
        this.$recurrence = str;
    }

    @Override
    public final Object invoke() {
        return this.selector != 0 ? EventFormSheetKt.wrapStringAction(this.$onSelect, this.$recurrence) : EventFormSheetKt.showHintText(this.$onSelect, this.$recurrence);
    }
}
