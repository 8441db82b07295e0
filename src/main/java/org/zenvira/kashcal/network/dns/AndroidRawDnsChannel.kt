/*
 * Wraps a single platform DNS query as a suspending call: query links coroutine cancellation to a
 * CancellationSignal, sends the request through the platform resolver, and resumes the coroutine
 * from whichever callback fires, with answer bytes or the resolver's exception.
 */
package org.zenvira.kashcal.network.dns

import android.net.DnsResolver
import android.net.Network
import android.os.CancellationSignal
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * [RawDnsChannel] backed by the platform [DnsResolver]. Cancelling the calling
 * coroutine cancels the pending query.
 */
class AndroidRawDnsChannel(
    private val resolver: DnsResolver = DnsResolver.getInstance(),
    private val network: Network? = null,
    private val executor: Executor = Executor { r -> r.run() }
) : RawDnsChannel {

    override suspend fun query(fqdn: String, nsType: Int): ByteArray =
        suspendCancellableCoroutine { cont ->
            val cancellationSignal = CancellationSignal()
            // Registered before rawQuery so a cancellation arriving while the query is pending
            // reaches the resolver.
            cont.invokeOnCancellation { cancellationSignal.cancel() }

            resolver.rawQuery(
                network,
                fqdn,
                DnsResolver.CLASS_IN,
                nsType,
                DnsResolver.FLAG_EMPTY,
                executor,
                cancellationSignal,
                object : DnsResolver.Callback<ByteArray> {
                    override fun onAnswer(answer: ByteArray, rcode: Int) {
                        // rcode is ignored; the bytes are returned whatever the response code,
                        // leaving its meaning to whoever parses them.
                        if (cont.isActive) cont.resume(answer)
                    }

                    override fun onError(error: DnsResolver.DnsException) {
                        // The isActive guard skips resuming a coroutine that was already cancelled
                        // or completed.
                        if (cont.isActive) cont.resumeWithException(error)
                    }
                }
            )
        }
}
