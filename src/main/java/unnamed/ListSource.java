/*
 * A Flow that also exposes its current items as a List through getItems.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface ListSource extends Flow {
    List getItems();
}
