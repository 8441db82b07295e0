package org.zenvira.kashcal.ui.components

import androidx.compose.runtime.Composable

/**
 * This emits nothing, so passing it as a slot leaves that area empty.
 */
@Composable
internal fun createRecurringScopeEmptyContent(): Unit = Unit
