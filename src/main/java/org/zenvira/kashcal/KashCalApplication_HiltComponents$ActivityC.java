/*
 * Declares the activity-level component type. It extends ActivityComponent and adds entry points
 * for the default ViewModel factories, the Hilt ViewModel factory creator and the fragment and
 * view component builders. It also carries the injection methods for MainActivity and
 * SettingsActivity, and its members come entirely from these interfaces.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class KashCalApplication_HiltComponents$ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector, SettingsActivity_GeneratedInjector {
}
