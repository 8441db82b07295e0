/*
 * Binds ViewModelBuilder as the ViewModelComponentBuilder used to create ViewModel components.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import unnamed.ViewModelBuilder;

interface KashCalApplication_HiltComponents$ViewModelCBuilderModule {
  ViewModelComponentBuilder bind(ViewModelBuilder builder);
}
