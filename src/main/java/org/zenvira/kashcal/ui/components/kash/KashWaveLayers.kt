package org.zenvira.kashcal.ui.components.kash

/** The drawables of the wave entrance: the arm layer and the body layer. */
data class KashWaveLayers(
    val arm: Int,
    val body: Int,
)
