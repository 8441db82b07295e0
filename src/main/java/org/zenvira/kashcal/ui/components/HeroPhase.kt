package org.zenvira.kashcal.ui.components

/**
 * Where a What's New hero animation begins: at its first frame (motion on, it plays) or at its
 * last (motion off, it rests there). See `initialHeroPhase` in WhatsNewHeroes.kt.
 */
enum class HeroPhase { START, END }
