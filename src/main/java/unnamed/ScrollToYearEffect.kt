package unnamed

/**
 * Effect: when the displayed year is within range, scroll the list to
 * two items before that year's index (clamped at the top).
 */
internal suspend fun scrollToYearEffect(
    displayedYear: Int,
    startYear: Int,
    totalYears: Int,
    listState: LazyListState,
) {
    val yearIndex = displayedYear - startYear
    if (yearIndex in 0..< totalYears) {
        // Leaves two rows above the year: index 10 gives 8, index 1 clamps to 0.
        val headerIndex = maxOf(0, yearIndex - 2)
        listState.scrollToItem(headerIndex)
    }
}
