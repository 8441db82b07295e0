/*
 * Reports the click offset to any click callback that is set, then always lets the provider handle
 * the data provider.
 */
package unnamed

private suspend fun ClickOffsetSuspendLambda(
    owner: ClickOffsetOwner,
    localClickOffset: Long,
    provider: ClickProvider,
    dataProvider: DataProvider,
) {
    val onClick = owner.onClick
    if (onClick != null) {
        onClick(Event2(localClickOffset))
    }
    provider.handle(dataProvider)
}
