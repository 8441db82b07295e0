package unnamed

/**
 * Invokes [block] with this holder's scope and [anchors].
 */
suspend fun RepositoryHolder.repositoryBlockCoroutine(
	block: ThreeArgLambda<Any?, Any?, Any?>,
	anchors: DraggableAnchors<Any?>
) {
	val blockScope = this.blockScope
	// The block receives this holder's scope first and the anchors second.
	block.invoke(blockScope, anchors)
}
