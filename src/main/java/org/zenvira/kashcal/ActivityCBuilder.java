/*
 * Builds the activity-level component. The caller passes the Activity through activity(), and
 * build() then combines it with the singleton and activity-retained components that the
 * constructor fixed. The parent components are set at construction and the activity only
 * afterward, so activity() has to be called before build().
 */
package org.zenvira.kashcal;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import java.util.Objects;

import unnamed.ActivityBuilder;
import unnamed.WeekDateCalculator;

public final class ActivityCBuilder implements ActivityBuilder {
  public final DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

  public final DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;

  public Activity activity;

  public ActivityCBuilder(
      DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent,
      DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // A null activity makes requireNonNull throw NullPointerException before the assignment, so
    // the field keeps its earlier value. Returning this lets build() be chained directly.
    this.activity = Objects.requireNonNull(activity);
    return this;
  }

  @Override
  public ActivityComponent build() {
    WeekDateCalculator.checkBuilderRequirement(activity, Activity.class);
    return new DaggerKashCalApplication_HiltComponents_SingletonC$ActivityCImpl(singletonComponent, activityRetainedComponent, activity);
  }
}
