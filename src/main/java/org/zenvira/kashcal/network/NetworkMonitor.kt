package org.zenvira.kashcal.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.zenvira.kashcal.sync.util.SyncNetworkConstraints

/**
 * Whether a network the sync can use is up: one with internet access, VPNs and restricted
 * networks included ([SyncNetworkConstraints.internetNetworkRequest]).
 *
 * The application starts it ([startMonitoring]), and HomeViewModel shows a
 * sync that waits for the network as the sync banner's offline state ([isOnline]).
 */
@Singleton
class NetworkMonitor @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val connectivity: ConnectivityManager? get() = context.getSystemService(ConnectivityManager::class.java)
    private val networks = ConcurrentHashMap.newKeySet<Network>()
    private val _isOnline = MutableStateFlow(activeNetworkUsable())

    /** True while a usable network is up. */
    val isOnline: StateFlow<Boolean> = _isOnline.asStateFlow()

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            networks.add(network)
            _isOnline.value = true
        }

        override fun onLost(network: Network) {
            networks.remove(network)
            _isOnline.value = networks.isNotEmpty()
        }
    }

    private var started = false

    /** Follows the networks from now on; a second call does nothing. */
    @Synchronized
    fun startMonitoring() {
        if (started) return
        val manager = connectivity ?: return
        manager.registerNetworkCallback(SyncNetworkConstraints.internetNetworkRequest(), callback)
        started = true
        _isOnline.value = activeNetworkUsable()
    }

    private fun activeNetworkUsable(): Boolean {
        val manager = connectivity ?: return false
        val network = manager.activeNetwork ?: return false
        return manager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
