/*
 * Menu click handler whose two stored objects are cast only at click time, according to the kind
 * byte. A mismatch with that kind fails with ClassCastException.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

/**
 * {@link MenuItem.OnMenuItemClickListener}: kind 0 invokes the entry's callback,
 * any other kind starts the text classification's intent.
 */
public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
  public final byte kind;
  public final Object target;
  public final Object payload;

  public MenuClickListener(Object target, Object payload, byte b) {
    this.kind = b;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    switch (kind) {
      case 0: {
        ib5 handler = (ib5) target;
        hl entry = (hl) payload;
        handler.d.invoke(entry.a);
        // Both branches return true, marking the click as handled.
        return true;
      }
      default: {
        Context context = (Context) target;
        TextClassification classification = (TextClassification) payload;
        String text = classification.getText();
        // Equal texts give equal request codes, and a null text uses 0.
        int requestCode = text != null ? text.hashCode() : 0;
        // The created PendingIntent is handed to p63.F.
        p63.F(PendingIntent.getActivity(context, requestCode, classification.getIntent(), 201326592));
        return true;
      }
    }
  }
}
