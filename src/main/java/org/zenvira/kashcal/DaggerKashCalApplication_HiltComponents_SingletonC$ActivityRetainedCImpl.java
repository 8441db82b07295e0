/*
 * Activity-retained component: it keeps the singleton component and the saved-state holder it was
 * built with. It makes activity-component builders bound to itself and exposes the retained
 * lifecycle through a provider created in the constructor. ActivityCImpl instances built from its
 * builders receive this instance, and pass it on to view-model components.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import unnamed.ActivityRetainedComponent;
import unnamed.DaggerProvider;
import unnamed.ProviderHelper;

/**
 * Hilt's generated activity-retained component. It lives as
 * long as the activity's retained view-model store and holds the retained lifecycle once.
 */
final class DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl extends KashCalApplication_HiltComponents$ActivityRetainedC implements ActivityRetainedComponent {
  private final DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Self-reference passed into every ActivityCBuilder.
   */
  private final DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;

  private final SavedStateHandleHolder savedStateHandleHolder;

  DaggerProvider provideActivityRetainedLifecycleProvider;

  DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(
      DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      SavedStateHandleHolder savedStateHandleHolderParam) {
    this.singletonCImpl = singletonCImpl;
    this.savedStateHandleHolder = savedStateHandleHolderParam;
    // Wraps the factory method reference in a provider. getActivityRetainedLifecycle reads only
    // through this field.
    this.provideActivityRetainedLifecycleProvider = ProviderHelper.provider(
        (DaggerProvider<ActivityRetainedLifecycle>) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory::provideActivityRetainedLifecycle);
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // Each call returns a new builder for one activity component under this retained component.
    return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The field is declared without a type argument, so the result is cast back to
    // ActivityRetainedLifecycle.
    return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
  }
}
