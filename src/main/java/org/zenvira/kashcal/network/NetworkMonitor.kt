package org.zenvira.kashcal.network

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The class the first commit lacks, written from its provider (`new NetworkMonitor(context)`) and
 * the two that hold it (the application and HomeViewModel). Neither calls a member of it, so it
 * keeps only the application context it is made with.
 */
@Singleton
class NetworkMonitor @Inject constructor(
    @ApplicationContext private val context: Context,
)
