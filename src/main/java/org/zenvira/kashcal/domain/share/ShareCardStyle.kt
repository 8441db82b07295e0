package org.zenvira.kashcal.domain.share

/** Written here (the first commit lacks it): the looks the share card can take. */
enum class ShareCardStyle { LIGHT, DARK, COLOR }
