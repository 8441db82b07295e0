/*
 * Factory that ignores its context and options and returns a new SavedStateHandlesVM on every
 * call.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandlesVM;

public final class SavedStateHandlesVMFactory implements ViewModelFactory {
    @Override
    public final ViewModelBase create(CreationContext creationContext, CreationOptions options) {
        return new SavedStateHandlesVM();
    }
}
