package unnamed

/**
 * Asks the platform for a suggested selection and, when it differs from the current selection
 * and the text is unchanged, applies it mapped back to original offsets.
 */
private suspend fun SelectionUpdateCoroutine(
    platformSelectionBehaviors: TextSelectionHost,
    text: String,
    transformedSelection: Long,
    selection: TextRange,
    pointerEventManager: PointerEventManager,
    offsetMapping: OffsetMapping
) {
    val rangeInMasked = platformSelectionBehaviors.classifyLinksSuspend(text, transformedSelection) ?: return
    val packed = rangeInMasked.packedValue
    // The packed range holds start in the high 32 bits and end in the low 32 bits. Each one is
    // mapped back from transformed to original offsets.
    val rangeInRaw = ChangeCountUtil.pack(
        start = offsetMapping.transformedToOriginal((packed shr 32).toInt()),
        end = offsetMapping.transformedToOriginal((packed and 0xFFFFFFFFL).toInt())
    )
    // The suggestion is applied only if it changes the selection and the text is still the text it
    // was computed for. A stale result is dropped.
    if (!TextRange.equalsImpl(selection, rangeInRaw) && pointerEventManager.currentState().annotatedString.text == text) {
        if (offsetMapping !== pointerEventManager.offsetMapping) return
        pointerEventManager.onValueChange(PointerEventManager.withSelection(pointerEventManager.currentState().annotatedString, rangeInRaw))
        pointerEventManager.selection = TextRange(rangeInRaw)
    }
}
