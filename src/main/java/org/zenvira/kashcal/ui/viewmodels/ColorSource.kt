package org.zenvira.kashcal.ui.viewmodels

import unnamed.ColorSource

/**
 * Resolves the [ColorSource] from its two string inputs.
 */
internal fun colorSourceOf(first: String, second: String): ColorSource = ColorSource.from(first, second)
