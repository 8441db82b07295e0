package unnamed

// Scrolls to the last item when there is at least one.
suspend fun PagedListState.scrollIfNeeded() {
    // With zero items the last index is -1, so nothing scrolls.
    if (content.items.size() - 1 >= 0) {
        scrollToPage(content.items.size() - 1)
    }
}
