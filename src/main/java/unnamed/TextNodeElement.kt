/*
 * Builds a TextElementNode from twelve settings. On later recompositions it sends each group of
 * settings to the node's delegate. The delegate reports which groups changed, and all those flags
 * go to applyChanges in one call. After that the cursor state is moved onto the node, and the node
 * is invalidated. Equals and hashCode cover all twelve settings, so Compose calls update whenever
 * any of them differs.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class TextNodeElement(
    val filterInput: FilterInput,
    val textStyle: TextStyleSpec,
    val layoutProvider: LayoutProvider,
    val onTextChanged: Function1<Any?, Any?>?,
    val minLines: Int,
    val singleLine: Boolean,
    val maxLines: Int,
    val imeAction: Int,
    val decorations: List<*>?,
    val onFocus: Function1<Any?, Any?>?,
    val cursorState: CursorState?,
    val extraState: ExtraState?
) : ModifierNodeElement<TextElementNode>() {

    override fun create(): TextElementNode {
        return TextElementNode(
            filterInput,
            textStyle,
            layoutProvider,
            onTextChanged,
            minLines,
            singleLine,
            maxLines,
            imeAction,
            decorations,
            onFocus,
            cursorState,
            extraState
        )
    }

    override fun update(node: TextElementNode) {
        val n = node.delegate
        val oldStyle = n.textStyle
        val newStyle = textStyle
        // The same instance never counts as a change. A different instance counts only when its
        // core is not equivalent, so a rebuilt but matching style leaves styleChanged false.
        val styleChanged = if (newStyle !== oldStyle) !newStyle.core.isEquivalentTo(oldStyle.core) else false
        val inputChanged = n.updateInput(filterInput)
        val panelChanged = n.updateLayout(newStyle, decorations, imeAction, maxLines, singleLine, layoutProvider, minLines, extraState)
        
        val newCursorState = cursorState
        // The callbacks are updated as part of this call, so all four update steps have run before
        // applyChanges receives their flags.
        n.applyChanges(styleChanged, inputChanged, panelChanged, n.updateCallbacks(onTextChanged, onFocus, newCursorState, null))
        
        // Only an attached node switches listeners, and only when the cursor state differs by
        // equals. The old state is detached before the new one attaches.
        if (node.attached && newCursorState != node.cursorState) {
            node.cursorState?.let { it.onDetach() }
            newCursorState?.let { it.onAttach() }
        }
        
        // The cursor state's params are rebuilt so that they carry the node's current focus.
        newCursorState?.let {
            val focus = node.currentFocus()
            it.params = CursorParams.copyOf(it.params, null, null, focus, 3)
        }
        // Stored only after the check above, so that check still compares against the previous
        // cursor state.
        node.cursorState = newCursorState
        NodeInvalidation.invalidate(node)
    }

    /**
     * Both callbacks are compared by identity. A new lambda instance therefore makes the element
     * unequal and triggers update, even if its code is the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextNodeElement) return false
        return filterInput == other.filterInput &&
            textStyle == other.textStyle &&
            decorations == other.decorations &&
            layoutProvider == other.layoutProvider &&
            extraState == other.extraState &&
            onTextChanged === other.onTextChanged &&
            minLines == other.minLines &&
            singleLine == other.singleLine &&
            maxLines == other.maxLines &&
            imeAction == other.imeAction &&
            onFocus === other.onFocus &&
            cursorState == other.cursorState
    }

    override fun hashCode(): Int {
        var result = filterInput.hashCode()
        result = 31 * result
        result = result + textStyle.hashCode()
        result = 31 * result
        result = result + layoutProvider.hashCode()
        result = 31 * result
        result = result + (onTextChanged?.hashCode() ?: 0)
        result = 31 * result
        result = result + minLines
        result = 31 * result
        result = result + singleLine.hashCode()
        result = 31 * result
        result = result + maxLines
        result = 31 * result
        result = result + imeAction
        result = 31 * result
        result = result + (decorations?.hashCode() ?: 0)
        result = 31 * result
        result = result + (onFocus?.hashCode() ?: 0)
        result = 31 * result
        result = result + (cursorState?.hashCode() ?: 0)
        result = 31 * result
        result = result + (extraState?.hashCode() ?: 0)
        return 31 * result
    }
}
