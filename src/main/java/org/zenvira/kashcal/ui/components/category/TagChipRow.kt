package org.zenvira.kashcal.ui.components.category

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import unnamed.i66
import unnamed.uy

/**
 * Icons for the tag chip row, drawn with the default content colour.
 */
@Composable
fun renderChipIcon() {
    // Both icons are decorative. A null contentDescription keeps them out of accessibility
    // announcements.
    Icon(imageVector = i66.K(), contentDescription = null)
}

@Composable
fun renderChipBadge() {
    Icon(imageVector = uy.H(), contentDescription = null)
}
