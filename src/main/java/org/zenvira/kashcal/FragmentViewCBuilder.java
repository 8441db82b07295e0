/*
 * Builds either a fragment component or a view component beneath the activity component, each also
 * linked to the singleton and activity-retained components fixed at construction. fragment() and
 * view() both store into the shared target, so the last setter called decides which build method
 * can succeed. build() casts target to Fragment, and buildViewComponent() casts it to View.
 */
package org.zenvira.kashcal;

import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

import java.util.Objects;

import unnamed.EventsViewComponentBuilder;
import unnamed.FragmentBuilder;
import unnamed.WeekDateCalculator;

public final class FragmentViewCBuilder implements FragmentBuilder, EventsViewComponentBuilder {
  public final DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

  public final DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;

  public final DaggerKashCalApplication_HiltComponents_SingletonC$ActivityCImpl activityComponent;

  // Holds either the Fragment or the View, depending on which builder is in use
  public Object target;

  public FragmentViewCBuilder(
      DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent,
      DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent,
      DaggerKashCalApplication_HiltComponents_SingletonC$ActivityCImpl activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    // A null fragment makes requireNonNull throw before the assignment, so a null never replaces
    // an earlier target.
    this.target = Objects.requireNonNull(fragment);
    return this;
  }

  @Override
  public ViewComponentBuilder view(View view) {
    this.target = Objects.requireNonNull(view);
    return this;
  }

  @Override
  public FragmentComponent build() {
    // Requires fragment() to have been the last setter called. A View in target makes this cast
    // throw ClassCastException before any component is created.
    WeekDateCalculator.checkBuilderRequirement((Fragment) target, Fragment.class);
    return new DaggerKashCalApplication_HiltComponents_SingletonC$FragmentCImpl(singletonComponent, activityRetainedComponent, activityComponent, (Fragment) target);
  }

  @Override
  public ViewComponent buildViewComponent() {
    // Works the same way as build(): view() must have been called last, or a Fragment in target
    // throws ClassCastException at this cast.
    WeekDateCalculator.checkBuilderRequirement((View) target, View.class);
    return new DaggerKashCalApplication_HiltComponents_SingletonC$ViewCImpl(singletonComponent, activityRetainedComponent, activityComponent, (View) target);
  }
}
