package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import org.zenvira.kashcal.MainActivity;

/**
 * Hilt's generated context listener of the main activity's base: injects the activity once its context is available, before its onCreate.
 */
public final class ContextAvailableInjector implements OnContextAvailableListener {
  public final byte kind;

  public final MainActivity activity;

  public ContextAvailableInjector(MainActivity activity, byte kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public void onContextAvailable(Context context) {
    activity.inject();
  }
}
