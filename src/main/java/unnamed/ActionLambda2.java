/*
 * Packs several small no-argument UI actions into one class: kind selects the action in invoke,
 * and first, second and flag carry the captured values, whose types differ per kind. The two
 * constructors store the same four fields and differ only in parameter order. Each case casts
 * first and second to the types its kind expects, so a kind paired with the wrong payload fails
 * with ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.zenvira.kashcal.data.db.entity.Event;
import org.zenvira.kashcal.ui.components.DeviceEventQuickViewSheetKt;
import org.zenvira.kashcal.ui.components.category.TagChipRowKt;
import org.zenvira.kashcal.util.IcsExporter;

public final class ActionLambda2 implements NullaryFunction {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public ActionLambda2(boolean flag, Object first, Object second, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    public ActionLambda2(Object first, Object second, boolean flag, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function2 onToggle = (Function2) this.first;
                DeviceCalendar cal = (DeviceCalendar) this.second;
                boolean isEnabled = this.flag;
                // Passes the negated flag, so a calendar that is currently enabled is asked to
                // turn off.
                onToggle.invoke(cal.calendarId, !isEnabled);
                return Unit.INSTANCE;
            }
            case 1:
                return DeviceEventQuickViewSheetKt.handleQuickViewClick(this.flag, (NullaryFunction) this.first, (MutableState) this.second);
            case 2: {
                boolean isConfirmed = this.flag;
                RegistryHandle manager = (RegistryHandle) this.first;
                String msgId = (String) this.second;
                // Only a confirmed result removes the entry; the removal holds logic.lock while it
                // runs, and the removed value is discarded.
                if (isConfirmed) {
                    Registry logic = manager.registry;
                    synchronized (logic.lock) {
                        RegistryEntry msg = (RegistryEntry) logic.entries.remove(msgId);
                    }
                }
                // break leads to the shared return of Unit.INSTANCE at the end, and this is the
                // only case that reaches it.
                break;
            }
            case 3: {
                MutableState editRepState = (MutableState) this.first;
                Callback onEnabledChange = (Callback) this.second;
                boolean isEnabled = this.flag;
                // The edit state is set before the callback fires, and the callback then gets the
                // negated flag.
                editRepState.setValue(new AnchorKind("PrimaryEditable"));
                onEnabledChange.invoke(!isEnabled);
                return Unit.INSTANCE;
            }
            case 4: {
                IcsExporter exporter = (IcsExporter) this.first;
                Event event = (Event) this.second;
                boolean isEnabled = this.flag;
                Object res;
                res = IcsExporter.exportEventContent(exporter, event, isEnabled);
                return res;
            }
            case 5: {
                boolean isClicked = this.flag;
                ContentSink toggleOption = (ContentSink) this.first;
                CoroutineScope scope = (CoroutineScope) this.second;
                // The sheet closes only on a click that confirmValueChange accepts for
                // PanelValue.Closed; the close then runs as a CloseSinkTask coroutine launched in
                // scope.
                if (isClicked && ((Boolean) toggleOption.confirmValueChange.invoke(PanelValue.Closed)).booleanValue()) {
                    CoroutineLauncher.launch(scope, null, null, new CloseSinkTask(toggleOption, null), 3);
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 to 5 lands here, including negative byte values.
            default: {
                Callback onTagClick = (Callback) this.first;
                String tagId = (String) this.second;
                boolean isLast = this.flag;
                return TagChipRowKt.invokeIfEnabled(isLast, onTagClick, tagId);
            }
        }

        return Unit.INSTANCE;
    }
}
