/*
 * Source exposing its data as a Flow and a suspending collect taking a two-argument collector.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ContentSource {
    Object collect(Function2 collector, Continuation continuation);

    Flow getData();
}
