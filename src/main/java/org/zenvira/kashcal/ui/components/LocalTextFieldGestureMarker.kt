package org.zenvira.kashcal.ui.components

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

/**
 * The modifier a text field inside a sheet starts from. A sheet whose drag gestures must leave its
 * text fields alone provides one that marks them; elsewhere it is the plain [Modifier].
 */
val LocalTextFieldGestureMarker = staticCompositionLocalOf<Modifier> { Modifier }
