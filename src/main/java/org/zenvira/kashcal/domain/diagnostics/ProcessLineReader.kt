package org.zenvira.kashcal.domain.diagnostics

import java.io.IOException
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Runs an external command and forwards each of its output lines to a callback,
 * enforcing a hard upper bound on runtime.
 */
class ProcessLineReader internal constructor(
    private val timeoutMs: Long
) {
    @Inject
    constructor() : this(DEFAULT_TIMEOUT_MS)

    /**
     * Reads at most [maxLines] lines from the command's stdout, then returns.
     *
     * stderr is merged into the same stream.
     *
     * @throws java.util.concurrent.TimeoutException if the command outruns [timeoutMs]
     * @throws CancellationException if the calling coroutine is cancelled
     */
    suspend fun read(
        command: List<String>,
        maxLines: Int,
        onLine: (String) -> Unit
    ): Unit = coroutineScope {
        val process = ProcessBuilder(command)
            .redirectErrorStream(true)
            .start()

        // Nothing is written to the child, so its stdin is closed.
        process.outputStream.close()

        // Watchdog: destroyForcibly ends a blocked read (via the resulting IOException)
        // and frees the command's resources.
        val timedOut = AtomicBoolean(false)
        val watchdog = launch(Dispatchers.IO) {
            try {
                delay(timeoutMs)
                timedOut.set(true)
            } finally {
                // Runs on cancellation too, so the process is killed whether the timer fires or
                // the watchdog is cancelled.
                process.destroyForcibly()
            }
        }

        try {
            try {
                val reader = process.inputStream.bufferedReader(Charsets.UTF_8)
                reader.use { stream ->
                    var delivered = 0
                    // A maxLines of zero or less reads nothing.
                    while (delivered < maxLines) {
                        // Blocking read — not interruptible by coroutine cancellation.
                        val line = stream.readLine() ?: break
                        onLine(line)
                        delivered++
                    }
                }
            } catch (e: IOException) {
                // destroyForcibly tears the stream down under a blocked readLine.
                // Only a deliberate watchdog kill is treated as a success path;
                // anything else is a real failure.
                if (!timedOut.get()) {
                    // Cancelling the caller also kills the process through the watchdog's finally,
                    // so this reports cancellation rather than an IOException.
                    ensureActive()
                    throw e
                }
            }
        } finally {
            watchdog.cancel()
            // cancel() does not wait for the watchdog's finally, so the kill is repeated here. It
            // also stops a command still running after maxLines.
            process.destroyForcibly()
        }

        // Checked before the timeout so a cancelled caller gets CancellationException, not
        // TimeoutException.
        ensureActive()
        if (timedOut.get()) {
            throw TimeoutException("${command.first()} ran past $timeoutMs ms")
        }
    }

    private companion object {
        const val DEFAULT_TIMEOUT_MS: Long = 15_000L
    }
}
