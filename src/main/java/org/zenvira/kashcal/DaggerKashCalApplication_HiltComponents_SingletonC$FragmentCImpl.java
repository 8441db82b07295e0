/*
 * Fragment-scope component that passes the singleton, activity-retained and activity components
 * down to view-with-fragment builders. It has no view-model factory of its own: fragments get
 * their activity's factory factory, so a fragment's view models are resolved against the same key
 * set as the activity's. Each builder call returns a new builder bound to this fragment component.
 */
package org.zenvira.kashcal;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import unnamed.FragmentComponent;

/**
 * Hilt's generated fragment component. No fragment of the
 * app is injected; it serves Hilt's view-model factory and view builders to fragments of an activity.
 */
final class DaggerKashCalApplication_HiltComponents_SingletonC$FragmentCImpl extends KashCalApplication_HiltComponents$FragmentC implements FragmentComponent {
  private final DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerKashCalApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  private final DaggerKashCalApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = this;

  DaggerKashCalApplication_HiltComponents_SingletonC$FragmentCImpl(
      DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerKashCalApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      Fragment fragmentParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegating gives the fragment a new view-model component builder and the activity's key map,
    // exactly as the hosting activity gets.
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // All four enclosing components are passed, so a view inside a fragment can reach any of their
    // scopes.
    return new ViewWithFragmentComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
  }
}
