/*
 * Tracks a web view used for printing, with load and print flags and a pending result handler.
 * requestPrint acts only while printRequested is false: it sets the flag and notifies the pending
 * handler, if any, with a print request. destroyWebView destroys the view and clears the
 * reference, so a second call does nothing.
 */
package unnamed;

import android.print.PrintAttributes;
import android.webkit.WebView;

import org.zenvira.kashcal.MainActivity;

public final class PrintWebViewHolder {

   public static final PrintAttributes defaultAttributes;
   public WebView webView;
   public PrintResultHandler pendingCallback;
   public boolean isLoaded;
   public boolean printRequested;
   public final Callback onLoaded;
   public final ContentSlot onPrint;

   static {
      // Default print attributes use a landscape media size of unknown dimensions and are built
      // once at class load.
      PrintAttributes attributes = new PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE).build();
      attributes.getClass();
      defaultAttributes = attributes;
   }

   public PrintWebViewHolder(MainActivity activity) {
      super();
      // The load and print callbacks are built here; the activity is captured only by the print
      // callback.
      IndexedCallback loaded = new IndexedCallback((byte) 15);
      PrintCallback print = new PrintCallback(activity, (byte) 1);
      this.onLoaded = loaded;
      this.onPrint = print;
   }

   public final void requestPrint() {
      if (!this.printRequested) {
         this.printRequested = true;
         PrintResultHandler callback = this.pendingCallback;
         if (callback != null) {
            callback.invoke(PrintRequest.INSTANCE);
         }
      }

   }

   public final void destroyWebView() {
      WebView view = this.webView;
      if (view != null) {
         view.destroy();
      }

      this.webView = null;
   }
}
