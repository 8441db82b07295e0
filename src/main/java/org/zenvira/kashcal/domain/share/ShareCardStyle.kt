package org.zenvira.kashcal.domain.share

/** The looks the share card can take. */
enum class ShareCardStyle { LIGHT, DARK, COLOR }
