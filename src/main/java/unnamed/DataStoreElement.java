/*
 * Coroutine context element that records which data store an updateData call is running for,
 * linked to the element of any enclosing call. A nested updateData walks this parent chain and
 * refuses to re-enter a store that is already being updated. The context operations delegate to
 * CommonUtils, and fold applies the operation to this one element.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class DataStoreElement implements CoroutineContextElement {
    public final DataStoreElement parent;
    public final CounterOwner dataStore;

    public DataStoreElement(DataStoreElement parent, CounterOwner dataStore) {
        // getClass() acts as a null check on dataStore. parent may be null, which marks the
        // outermost element.
        dataStore.getClass();
        this.parent = parent;
        this.dataStore = dataStore;
    }

    @Override
    public final CoroutineContext minusKey(ElementKey key) {
        return CommonUtils.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CommonUtils.plus(this, context);
    }

    @Override
    public final CoroutineContextElement get(ElementKey key) {
        return CommonUtils.get(this, key);
    }

    // Walks up the parent chain and fails when the same data store is already being updated.
    public final void updateData(ContentSource source) {
        source.getClass();
        // The comparison is by identity. For example, an element for store A whose parent is for
        // store B, given source B, recurses once and the parent fails. A source absent from the
        // whole chain returns normally once parent is null.
        if (this.dataStore != source) {
            DataStoreElement dataStoreElement = this.parent;
            if (dataStoreElement != null) {
                dataStoreElement.updateData(source);
                return;
            }
            return;
        }
        ErrorHelpers.fail("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
    }

    @Override // unnamed.CoroutineContextElement
    public final ElementKey getKey() {
        // Every instance reports the same key from ElementKeys.
        return ElementKeys.DATA_STORE_KEY;
    }

    @Override // unnamed.CoroutineContextElement
    public final Object fold(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }
}
