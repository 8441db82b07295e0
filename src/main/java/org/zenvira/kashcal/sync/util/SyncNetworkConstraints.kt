package org.zenvira.kashcal.sync.util

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.work.Constraints
import androidx.work.NetworkType

object SyncNetworkConstraints {

    /**
     * Removing NOT_VPN and NOT_RESTRICTED lets VPN and restricted networks satisfy the request,
     * which otherwise requires both by default.
     */
    fun internetNetworkRequest(): NetworkRequest =
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            .build()

    /**
     * Create sync constraints that require only the INTERNET capability, with
     * NOT_VPN and NOT_RESTRICTED removed, so that sync can run through VPNs.
     */
    fun builder(): Constraints.Builder {
        return Constraints.Builder()
            .setRequiredNetworkRequest(
                internetNetworkRequest(),
                NetworkType.CONNECTED
            )
    }
}
