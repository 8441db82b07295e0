/*
 * Function over a list of items whose behaviour depends on kind. Kind 1 places layout items; every
 * other kind reads the element at an index.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Placeable.PlacementScope;

public final class ListItemsAction implements Function1 {
    public final byte kind;
    public final ArrayList items;

    public ListItemsAction(ArrayList arrayList, byte b) {
        this.kind = b;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        ArrayList arrayList = this.items;
        switch (b) {
            case 0:
                // ArrayList.get throws IndexOutOfBoundsException for an index outside 0 to size-1;
                // otherwise null is returned.
                arrayList.get(((Number) obj).intValue());
                return null;
            case 1:
                PlacementScope placementScope = (PlacementScope) obj;
                // Places each Placeable at offset 0,0 in index order. An empty list gives
                // lastIndex -1, and the loop is skipped.
                int lastIndex = arrayList.size() - 1;
                if (lastIndex >= 0) {
                    int i = 0;
                    while (true) {
                        placementScope.placeRelative((Placeable) arrayList.get(i), 0, 0, 0);
                        if (i == lastIndex) {
                            break;
                        }
                        i++;
                    }
                }
                return Unit.INSTANCE;
            case 2:
                arrayList.get(((Number) obj).intValue());
                return null;
            case 3:
                arrayList.get(((Number) obj).intValue());
                return null;
            default:
                arrayList.get(((Number) obj).intValue());
                return null;
        }
    }
}
