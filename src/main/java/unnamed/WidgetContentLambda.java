/*
 * Adapts three composable content functions to the three-argument lambda form by capturing an
 * Android Context and choosing the target by tag. invoke casts p1 to the scope type that target
 * expects, p2 to the Composer and p3 to the int change flags, then returns whatever the target
 * returns. Tag 0 draws app info in a column scope and tag 1 an event list.
 */
package unnamed;

import android.content.Context;

import org.zenvira.kashcal.ui.components.AppInfoSheetKt;
import org.zenvira.kashcal.widget.UpcomingWidgetContentKt;
import androidx.compose.foundation.layout.ColumnScope;

public final class WidgetContentLambda implements ThreeArgLambda {
    public final byte tag;
    public final Context context;

    public WidgetContentLambda(Context context, byte tag) {
        this.tag = tag;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (tag) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) p1;
                    Composer composer = (Composer) p2;
                    int changedFlags = (Integer) p3;
                    return AppInfoSheetKt.infoContent(context, scope, composer, changedFlags);
                }
            case 1:
                {
                    ModifierHolder scope = (ModifierHolder) p1;
                    Composer composer = (Composer) p2;
                    int changedFlags = (Integer) p3;
                    return UpcomingWidgetContentKt.eventList(context, scope, composer, changedFlags);
                }
            // Every tag other than 0 and 1, negative bytes included, renders an event row within a
            // month widget scope.
            default:
                {
                    MonthWidgetScope scope = (MonthWidgetScope) p1;
                    Composer composer = (Composer) p2;
                    int changedFlags = (Integer) p3;
                    return UpcomingWidgetContentKt.eventRow(context, scope, composer, changedFlags);
                }
        }
    }
}
