/*
 * Routes a stored pair of ints to one of five recompose functions chosen by classId. The mapping
 * is: 0 account hub screen, 1 agenda widget, 2 quick-add dialog, 3 upcoming widget, and any other
 * value the week widget. Each call passes firstArg, secondArg, the composer and the change flags
 * unchanged, and returns that function's result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.ui.components.QuickAddDialogKt;
import org.zenvira.kashcal.ui.components.hub.AccountHubScreenKt;
import org.zenvira.kashcal.widget.AgendaWidgetContentKt;
import org.zenvira.kashcal.widget.UpcomingWidgetContentKt;
import org.zenvira.kashcal.widget.WeekWidgetContentKt;

public final class ScreenContentDispatcher
    implements Function2
{

    public final byte classId;
    public final int firstArg;
    public final int secondArg;

    public ScreenContentDispatcher(int i, int j, byte classId)
    {
        this.classId = classId;
        firstArg = i;
        secondArg = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        byte classId = this.classId;
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj1;
        switch (classId) {
            case 0:
                return AccountHubScreenKt.recomposeScreen(firstArg, secondArg, composer, changedFlags);
            case 1:
                return AgendaWidgetContentKt.recomposeContent(firstArg, secondArg, composer, changedFlags);
            case 2:
                return QuickAddDialogKt.recomposeDialog(firstArg, secondArg, composer, changedFlags);
            case 3:
                return UpcomingWidgetContentKt.recomposeContent(firstArg, secondArg, composer, changedFlags);
            // Covers classId 4 and also any other byte value.
            default:
                return WeekWidgetContentKt.recomposeContent(firstArg, secondArg, composer, changedFlags);
        }
    }
}
