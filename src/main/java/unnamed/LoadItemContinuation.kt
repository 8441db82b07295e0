package unnamed

/**
 * Asks the loader to load the item at [index].
 */
suspend fun PagedRepository.loadItem(index: Int) {
  // Suspends until the loader finishes loading the given index.
  loader.load(index)
}
