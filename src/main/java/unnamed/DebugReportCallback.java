/*
 * One-argument callback that sends a result back into DebugReportViewModel, with the variant byte
 * choosing which static handler receives it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.net.Uri;

import org.zenvira.kashcal.ui.viewmodels.DebugReportViewModel;

public final class DebugReportCallback implements Function1 {
    public final byte variant;
    public final DebugReportViewModel viewModel;

    public DebugReportCallback(DebugReportViewModel viewModel, byte variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // Variant 0 expects a Uri and calls emitReady; any other variant expects a Throwable and
        // calls emitFailed, so an argument of the wrong type throws ClassCastException.
        switch (this.variant) {
            case 0:
                return DebugReportViewModel.emitReady(this.viewModel, (Uri) value);
            default:
                return DebugReportViewModel.emitFailed(this.viewModel, (Throwable) value);
        }
    }
}
