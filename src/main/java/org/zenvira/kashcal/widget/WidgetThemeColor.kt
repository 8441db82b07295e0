package org.zenvira.kashcal.widget

/** Theme color tokens resolved by [provider]. */
internal enum class WidgetThemeColor {
    /**
     * Each constant needs a branch in provider, whose when has no else branch.
     */
    HeaderBackground,
    OnHeaderBackground
}
