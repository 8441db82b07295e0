/*
 * Input connection wrapper with two behaviours, set by the constructor used. Kind 1, from the
 * first constructor, refuses every commitContent with false and answers true to every private
 * command without passing it on. Kind 0, from the second constructor, forwards private commands to
 * the wrapped connection. For commitContent it first requests read permission when the flags ask
 * for it, then hands the call to the wrapped connection.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitInputConnection extends InputConnectionWrapper {
    public final byte kind;

    public ContentCommitInputConnection(InputConnection inputConnection, boolean mutable) {
        super(inputConnection, mutable);
        this.kind = (byte) 1;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        switch (this.kind) {
            case 0:
                ContentInfoWrapper wrapper;
                if (inputContentInfo == null) {
                    wrapper = null;
                } else {
                    ContentInfoWrapper inner = new ContentInfoWrapper(inputContentInfo);
                    wrapper = new ContentInfoWrapper(inner);
                }
                Bundle bundle2;
                // Bit 1 of flags is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, and
                // the permission is requested only then. If the request throws, the call is
                // forwarded at once without building the extras bundle.
                if ((flags & 1) != 0) {
                    try {
                        ((InputContentInfo) ((ContentInfoWrapper) wrapper.wrapped).wrapped).requestPermission();
                    } catch (Exception e) {
                        e.toString();
                        return super.commitContent(inputContentInfo, flags, bundle);
                    }
                    InputContentInfo inputContentInfo2 = (InputContentInfo) ((ContentInfoWrapper) wrapper.wrapped).wrapped;
                    // A copy is made so the caller's bundle is not modified; a null bundle gets a
                    // fresh one.
                    bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
                    bundle2.putParcelable("EXTRA_INPUT_CONTENT_INFO", inputContentInfo2);
                } else {
                    bundle2 = bundle;
                }
                ContentInfoWrapper first = (ContentInfoWrapper) wrapper.wrapped;
                ContentInfoWrapper second = (ContentInfoWrapper) wrapper.wrapped;
                ClipDescription description = ((InputContentInfo) first.wrapped).getDescription();
                InputContentInfo unwrapped = (InputContentInfo) second.wrapped;
                Uri contentUri = unwrapped.getContentUri();
                new ClipData(description, new ClipData.Item(contentUri));
                ((InputContentInfo) second.wrapped).getDescription();
                unwrapped.getLinkUri();
                if (bundle2 == null) {
                    Bundle bundle3 = Bundle.EMPTY;
                }
                return super.commitContent(inputContentInfo, flags, bundle);
            default:
                return false;
        }
    }

    @Override
    public boolean performPrivateCommand(String str, Bundle bundle) {
        // Kind 1 reports every private command as handled; kind 0 lets the wrapped connection
        // decide.
        switch (this.kind) {
            case 1:
                return true;
            default:
                return super.performPrivateCommand(str, bundle);
        }
    }

    /**
     * Kind 0 wraps another instance of this class. Passing false as the mutable flag means the
     * platform wrapper rejects later setTarget calls.
     */
    public ContentCommitInputConnection(ContentCommitInputConnection contentCommitInputConnection, EditorSession editorSession) {
        super(contentCommitInputConnection, false);
        this.kind = (byte) 0;
    }
}
