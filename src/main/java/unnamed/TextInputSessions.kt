package unnamed

/**
 * The locals lookup below keys on this value to detect an open input session.
 */
@JvmField
val inputSessionKey = LocalKey(
    LocalKeyDefaults(
        16.toByte()
    ), 1.toByte()
)

/**
 * Runs [block] as a text input session of the owner of [node], which has to be attached.
 */
suspend fun establishTextInputSession(
    node: TextInputNode,
    block: Function2<*, *, *>,
) {
    // Only an attached node may start a session; otherwise it fails before any owner lookup.
    if ((node as UiNode).node.isAttached) {
        val owner = GestureState.owner(node)
        val compositionLocals = GestureState.layoutNode(node).locals as LocalMap
        // A session starts only if the node's locals hold no value for inputSessionKey.
        if (LocalLookup.find(compositionLocals, inputSessionKey) == null) {
            owner.startInputSession(block)
        } else {
            Checks.fail()
        }
    } else {
        error("establishTextInputSession called from an unattached node")
    }
}

suspend fun NodeOwner.startInputSession(
    block: Function2<*, *, *>,
): Nothing = (this as ViewNodeOwner).textInputSession(block)
