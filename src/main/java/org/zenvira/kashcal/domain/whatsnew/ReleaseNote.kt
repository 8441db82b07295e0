package org.zenvira.kashcal.domain.whatsnew

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

/**
 * One page of the What's New sheet. A resource id of 0 marks an absent field; [findInRes] lists
 * the "Find it in" path steps; a null [hero] shows a plain star.
 */
data class ReleaseNote(
    @StringRes val titleRes: Int,
    @StringRes val bodyRes: Int = 0,
    @ArrayRes val bulletsRes: Int = 0,
    @StringRes val captionRes: Int = 0,
    val findInRes: List<Int> = emptyList(),
    @StringRes val actionLabelRes: Int = 0,
    @StringRes val actionUrlRes: Int = 0,
    val hero: WhatsNewHero? = null,
)
