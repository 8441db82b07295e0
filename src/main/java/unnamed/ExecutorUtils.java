/*
 * During composition, may submit g10 background work for a text to an Executor read from the
 * executorKey composition local. The work is submitted only when an executor is present and
 * shouldUseExecutor accepts the text length. Otherwise the call opens and closes an empty group.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class ExecutorUtils {
    public static final StaticLocal executorKey;
    public static Boolean cachedMultiThreaded;

    static {
        yw factory = new yw((byte) 6);
        executorKey = new StaticLocal(factory, (byte) 1);
    }

    public static final void runOnExecutor(mp text, si5 style, nu1 fallbackStyle, List list, boolean z, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Executor executor = (Executor) composerImpl.j(executorKey);
        if (executor == null || !shouldUseExecutor(text.g.length())) {
            // Each path opens its own group with b0 and closes it with p(false), which keeps the
            // composer's group nesting balanced.
            composerImpl.b0(317137883);
            composerImpl.p(false);
            return;
        }
        composerImpl.b0(315439796);
        xn2 layoutDirection = (xn2) composerImpl.j(lp0.n);
        w41 density = (w41) composerImpl.j(lp0.h);
        try {
            // A RejectedExecutionException is swallowed, so a busy or shut-down executor just
            // skips the work and composition goes on.
            executor.execute(new g10(style, layoutDirection, list, text, density, fallbackStyle, z));
        } catch (RejectedExecutionException unused) {
        }
        composerImpl.p(false);
    }

    // Only lengths from 8 to 999 on devices with at least four cores qualify; the core check is cached.
    public static final boolean shouldUseExecutor(int i) {
        if (i < 8 || i >= 1000) {
            return false;
        }
        // Not synchronized, so concurrent first calls may each compute and store the value; every
        // such call stores the same result.
        Boolean bool = cachedMultiThreaded;
        if (bool == null) {
            bool = Boolean.valueOf(Runtime.getRuntime().availableProcessors() >= 4);
            ExecutorUtils.cachedMultiThreaded = bool;
        }
        return bool.booleanValue();
    }
}
