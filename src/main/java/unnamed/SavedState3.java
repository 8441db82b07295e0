/*
 * Mutable holder grouping a SavedStateOwner, an argument array and a DeferredLogger.
 */
package unnamed;

public final class SavedState3 {
    public SavedStateOwner owner;
    public Object[] args;
    public DeferredLogger handler;
}
