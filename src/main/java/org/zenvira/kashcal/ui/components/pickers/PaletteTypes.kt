package org.zenvira.kashcal.ui.components.pickers

// The picker files that name the palette types without an import mean the palette's own classes.
typealias NamedColor = unnamed.NamedColor
typealias ColorPalette = unnamed.ColorPalette
