/*
 * Binds ViewWithFragmentBuilder as the ViewWithFragmentComponentBuilder for views created within a
 * fragment.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import unnamed.ViewWithFragmentBuilder;

interface KashCalApplication_HiltComponents$ViewWithFragmentCBuilderModule {
  ViewWithFragmentComponentBuilder bind(ViewWithFragmentBuilder builder);
}
