/*
 * Turns a list item click into a dialog button click. The clicked position is passed as the
 * `which` index to the params' OnClickListener, along with the controller's dialog. The dialog is
 * then dismissed unless the params set keepOpen.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams builder;
    public final DialogController holder;

    public DialogItemClickListener(final DialogParams builder, final DialogController holder) {
        this.builder = builder;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int which, final long l) {
        final DialogInterface.OnClickListener listener = this.builder.onClickListener;
        final DialogController holder = this.holder;
        listener.onClick(holder.dialog, which);
        // The listener runs first, so the dialog has not yet been dismissed when the listener sees
        // it.
        if (!this.builder.keepOpen) {
            holder.dialog.dismiss();
        }
    }
}
