/*
 * Collects the View for a component scoped to a view inside a fragment, and builds it. The
 * constructor fixes the singleton, activity-retained, activity and fragment components. view must
 * be called before build, which checks the view and creates a ViewWithFragmentCImpl holding all
 * five.
 */
package org.zenvira.kashcal;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import unnamed.HiltViewWithFragmentComponentBuilder;
import unnamed.WeekDateCalculator;

public final class ViewWithFragmentComponentBuilderImpl implements HiltViewWithFragmentComponentBuilder {
    public final DaggerKashCalApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;
    public final DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
    public final DaggerKashCalApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;
    public final DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    /**
     * The only mutable input, null until view is called.
     */
    public View view;

    public ViewWithFragmentComponentBuilderImpl(DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singletonC, DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedC, DaggerKashCalApplication_HiltComponents_SingletonC$ActivityCImpl activityC, DaggerKashCalApplication_HiltComponents_SingletonC$FragmentCImpl fragmentC) {
        this.singletonCImpl = singletonC;
        this.activityRetainedCImpl = activityRetainedC;
        this.activityCImpl = activityC;
        this.fragmentCImpl = fragmentC;
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
        // getClass throws NullPointerException for a null view, so a null is rejected at the
        // setter.
        view.getClass();
        this.view = view;
        // Returning this allows chaining view(...) with build().
        return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
        // The view goes through checkBuilderRequirement before construction, since the setter may
        // never have been called.
        WeekDateCalculator.checkBuilderRequirement(this.view, View.class);
        DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl singleton = this.singletonCImpl;
        DaggerKashCalApplication_HiltComponents_SingletonC$ActivityRetainedCImpl retained = this.activityRetainedCImpl;
        DaggerKashCalApplication_HiltComponents_SingletonC$ActivityCImpl activity = this.activityCImpl;
        // Parent components are passed outermost first, followed by the view.
        return new DaggerKashCalApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl(singleton, retained, activity, this.fragmentCImpl, this.view);
    }
}
