/*
 * Holds the share-card sheet's chosen style in a state flow that starts at LIGHT. selectStyle
 * replaces the value, and collectors of style see each new value, while setting an equal value
 * emits nothing.
 */
package org.zenvira.kashcal.ui.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.zenvira.kashcal.domain.share.ShareCardStyle

/**
 * Keeps the card style chosen in the share-card sheet.
 */
@HiltViewModel
class ShareCardViewModel @Inject constructor() : ViewModel() {
    private val _style = MutableStateFlow(ShareCardStyle.LIGHT)
    val style: StateFlow<ShareCardStyle> = _style.asStateFlow()

    fun selectStyle(style: ShareCardStyle) {
        _style.value = style
    }
}
