package unnamed;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's ActivityComponentManager as the Hilt activity base calls it: the saved-state
 * holder steps that Hilt generates into each activity base, kept here beside the manager that owns the
 * holder.
 */
public class ActivityComponentManager extends dagger.hilt.android.internal.managers.ActivityComponentManager {
  private final Activity activity;

  private SavedStateHandleHolder savedStateHandleHolder;

  public ActivityComponentManager(Activity activity) {
    super(activity);
    this.activity = activity;
  }

  /** After the activity's onCreate: hands the holder the activity's creation extras if it has none. */
  public void initSavedStateHandleHolders() {
    if (activity.getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(((ComponentActivity) activity).getDefaultViewModelCreationExtras());
      }
    }
  }

  /** After the activity's onDestroy. */
  public void clearSavedStateHandleHolders() {
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
