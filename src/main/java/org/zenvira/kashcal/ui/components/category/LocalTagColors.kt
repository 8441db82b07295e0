package org.zenvira.kashcal.ui.components.category

import androidx.compose.runtime.staticCompositionLocalOf
import unnamed.k45

/**
 * CompositionLocal that exposes the tag → colour override map to descendants.
 *
 * The map is `Map<String, Int>` keyed by tag name. The default is an empty
 * map, so every tag falls back to the deterministic palette via [colorForTag].
 */
val LocalTagColors = staticCompositionLocalOf<Map<String, Int>> { emptyMap() }

/**
 * Resolve the colour for [name], consulting [customColors] first and
 * falling back to the deterministic palette via [colorForTag].
 */
fun colorFor(customColors: Map<String, Int>, name: String): Int =
    customColors.entries.firstOrNull { k45.Q(it.key, name) }?.value
        ?: colorForTag(name)
