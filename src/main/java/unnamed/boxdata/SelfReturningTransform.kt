package unnamed.boxdata

import unnamed.ContentAlignment

/**
 * Box's child parent data as ComposeDefaultsKt.placeWithModifier reads it (foundation-layout's
 * BoxChildDataNode: the child's own alignment). The package's SelfReturningTransform (the decompiled
 * node, whose fields carry other names) stays out of the build; ComposeDefaultsKt imports this one.
 */
class SelfReturningTransform(@JvmField val alignment: ContentAlignment?)
