package unnamed;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * The view-model component builder as the code writes it: it takes the saved state handle as a
 * {@link StateHandle}. Hilt's own call hands on to it.
 */
public interface HiltViewModelComponentBuilder extends ViewModelBuilder {
  ViewModelComponentBuilder savedStateHandle(StateHandle handle);

  @Override
  default ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    return savedStateHandle(new StateHandle(handle));
  }
}
