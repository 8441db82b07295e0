package unnamed

/**
 * Calls the manager's resetPointers from within a suspending context.
 */
suspend fun suspendCallCoroutine(manager:PointerEventManager)
{
    return manager.resetPointers()
}
