@file:JvmName("ColorPickerSheetKt")

package org.zenvira.kashcal.ui.components.pickers

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** The colour's RGB as six upper-case hex digits, without alpha and without '#': 0xFF0E6E62 gives "0E6E62". */
fun argbToHex(argb: Int): String = "%06X".format(argb and 0xFFFFFF)

/** Black on light swatches and white on dark ones, so a swatch's check mark stays visible. */
fun checkmarkColorFor(color: Color): Color = if (color.luminance() > 0.5f) Color.Black else Color.White
