/*
 * Builds either the activity-retained component from a SavedStateHandleHolder or the service
 * component from a Service, and both are children of the singleton component given at
 * construction. The two setters write the same target field, so whichever was called last decides
 * what gets built. A Service target sends build() to buildServiceComponent(), and any other value
 * is cast to SavedStateHandleHolder.
 */
package org.zenvira.kashcal;

import android.app.Service;

import unnamed.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import java.util.Objects;

import unnamed.ActivityRetainedBuilder;
import unnamed.ServiceBuilder;
import unnamed.WeekDateCalculator;

public final class ActivityRetainedServiceBuilder implements ActivityRetainedBuilder, ServiceBuilder {
  public final DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

  // Holds either the SavedStateHandleHolder or the Service, depending on which builder is in use
  public Object target;

  public ActivityRetainedServiceBuilder(
      DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(
      SavedStateHandleHolder savedStateHandleHolder) {
    this.target = Objects.requireNonNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    this.target = Objects.requireNonNull(service);
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    // This instanceof test is the only thing that tells the two uses apart, so a Service target
    // never reaches the SavedStateHandleHolder cast below.
    if (target instanceof Service) return (ActivityRetainedComponent) buildServiceComponent();
    WeekDateCalculator.checkBuilderRequirement((SavedStateHandleHolder) target, SavedStateHandleHolder.class);
    return new DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonComponent, (SavedStateHandleHolder) target);
  }

  @Override
  public ServiceComponent buildServiceComponent() {
    // Expects service() to have been the last setter called. If target holds a
    // SavedStateHandleHolder, this cast throws ClassCastException before any component exists.
    WeekDateCalculator.checkBuilderRequirement((Service) target, Service.class);
    return new DaggerKashCalApplication_HiltComponents_SingletonC$ServiceCImpl(singletonComponent, (Service) target);
  }
}
