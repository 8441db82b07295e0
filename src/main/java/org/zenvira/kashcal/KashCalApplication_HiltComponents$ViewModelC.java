/*
 * Declares the ViewModel component type and exposes the ViewModel factories entry point that
 * HiltViewModelFactory reads.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class KashCalApplication_HiltComponents$ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
