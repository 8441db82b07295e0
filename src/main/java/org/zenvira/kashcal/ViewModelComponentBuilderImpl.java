/*
 * Collects the inputs for a ViewModel-scoped component and builds it. Callers set savedStateHandle
 * and viewModelLifecycle in either order, since each setter returns this, and then call build.
 * build checks both inputs and creates a ViewModelCImpl tied to the singleton and
 * activity-retained components passed to the constructor.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import unnamed.HiltViewModelComponentBuilder;
import unnamed.StateHandle;
import unnamed.WeekDateCalculator;

public final class ViewModelComponentBuilderImpl implements HiltViewModelComponentBuilder {
    public final DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * Both inputs stay null until their setters run, and build checks each one.
     */
    public ViewModelLifecycle viewModelLifecycle;
    public StateHandle savedStateHandle;
    public final DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public ViewModelComponentBuilderImpl(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonC, DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedC) {
        this.singletonCImpl = singletonC;
        this.activityRetainedCImpl = activityRetainedC;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(StateHandle handle) {
        // getClass throws NullPointerException on a null handle, so a null is rejected here rather
        // than in build.
        handle.getClass();
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // The same null rejection applies to the lifecycle.
        lifecycle.getClass();
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Each required input goes through checkBuilderRequirement before any component is
        // created.
        WeekDateCalculator.checkBuilderRequirement(this.savedStateHandle, StateHandle.class);
        WeekDateCalculator.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singleton = this.singletonCImpl;
        DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl retained = this.activityRetainedCImpl;
        return new DaggerKashCalApplication_HiltComponents_SingletonC$ViewModelCImpl(singleton, retained, this.savedStateHandle, this.viewModelLifecycle);
    }
}
