/*
 * Produces AndroidDebugReportPlatform objects by combining an Android Context and a
 * ProcessLineReader, each fetched from its own t44 source when get() runs; newInstance() takes
 * both values directly for callers that already hold them.
 */
package org.zenvira.kashcal.domain.diagnostics;

import android.content.Context;

import unnamed.t44;

public final class AndroidDebugReportPlatform_Factory implements t44 {
    private final t44 contextProvider;

    private final t44 lineReaderProvider;

    private AndroidDebugReportPlatform_Factory(t44 contextProvider,
            t44 lineReaderProvider) {
        this.contextProvider = contextProvider;
        this.lineReaderProvider = lineReaderProvider;
    }

    public static AndroidDebugReportPlatform_Factory create(t44 contextProvider,
            t44 lineReaderProvider) {
        return new AndroidDebugReportPlatform_Factory(contextProvider, lineReaderProvider);
    }

    public static AndroidDebugReportPlatform newInstance(Context context,
            ProcessLineReader lineReader) {
        return new AndroidDebugReportPlatform(context, lineReader);
    }

    @Override
    public AndroidDebugReportPlatform get() {
        // Context is resolved before the line reader because arguments are evaluated left to
        // right; a source yielding the wrong type fails here with a ClassCastException.
        return newInstance((Context) contextProvider.get(), (ProcessLineReader) lineReaderProvider.get());
    }
}
