/*
 * Print adapter that forwards each callback to a wrapped adapter only while the holder still has a
 * WebView. If a forwarded call throws, it logs the exception's simple class name, destroys the
 * WebView and calls requestPrint on the holder. onLayout and onWrite report failure with a null
 * message whenever the call was skipped or threw. onFinish always ends by destroying the WebView.
 */
package unnamed;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.util.Log;

public final class WebViewPrintAdapterWrapper extends PrintDocumentAdapter {
    public final PrintWebViewHolder launcher;

    public WebViewPrintAdapterWrapper(PrintWebViewHolder printWebViewHolder, PrintDocumentAdapter printDocumentAdapter) {
        super();
        this.launcher = printWebViewHolder;
        // delegate is declared below the constructor but assigned here, before any callback can
        // run.
        this.delegate = printDocumentAdapter;
    }

    public final PrintDocumentAdapter delegate;

    @Override
    public final void onFinish() {
        // Whether the delegate finishes, throws or is skipped, destroyWebView runs at the end.
        if (this.launcher.webView != null) {
            try {
                this.delegate.onFinish();
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder("Print adapter failed: ");
                sb.append(e.getClass().getSimpleName());
                Log.w("WebViewPrintLauncher", sb.toString());
                this.launcher.destroyWebView();
                this.launcher.requestPrint();
            }
        }
        this.launcher.destroyWebView();
    }

    @Override
    public final void onLayout(PrintAttributes printAttributes, PrintAttributes printAttributes2, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback layoutResultCallback, Bundle bundle) {
        // A null callback throws here, before the delegate is reached.
        layoutResultCallback.getClass();
        if (this.launcher.webView != null) {
            try {
                this.delegate.onLayout(printAttributes, printAttributes2, cancellationSignal, layoutResultCallback, bundle);
                // Returning on success keeps the failure report below from also firing.
                return;
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder("Print adapter failed: ");
                sb.append(e.getClass().getSimpleName());
                Log.w("WebViewPrintLauncher", sb.toString());
                this.launcher.destroyWebView();
                this.launcher.requestPrint();
            }
        }
        // Reached when there is no WebView or the delegate threw. In the second case, the failure
        // is reported after destroyWebView and requestPrint.
        layoutResultCallback.onLayoutFailed(null);
    }

    @Override
    public final void onStart() {
        // onStart has no result callback, so a failure is only logged and handed back to the
        // holder.
        if (this.launcher.webView != null) {
            try {
                this.delegate.onStart();
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder("Print adapter failed: ");
                sb.append(e.getClass().getSimpleName());
                Log.w("WebViewPrintLauncher", sb.toString());
                this.launcher.destroyWebView();
                this.launcher.requestPrint();
            }
        }
    }

    @Override
    public final void onWrite(PageRange[] pageRangeArr, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
        // A null callback throws here, before the delegate is reached.
        writeResultCallback.getClass();
        if (this.launcher.webView != null) {
            try {
                this.delegate.onWrite(pageRangeArr, parcelFileDescriptor, cancellationSignal, writeResultCallback);
                // Returning on success keeps the failure report below from also firing.
                return;
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder("Print adapter failed: ");
                sb.append(e.getClass().getSimpleName());
                Log.w("WebViewPrintLauncher", sb.toString());
                this.launcher.destroyWebView();
                this.launcher.requestPrint();
            }
        }
        // Reached when there is no WebView or the delegate threw, in the same way as onLayout.
        writeResultCallback.onWriteFailed(null);
    }
}
