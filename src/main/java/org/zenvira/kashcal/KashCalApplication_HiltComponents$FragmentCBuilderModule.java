/*
 * Binds FragmentBuilder as the FragmentComponentBuilder that Hilt requests for fragment
 * components.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import unnamed.FragmentBuilder;

interface KashCalApplication_HiltComponents$FragmentCBuilderModule {
  FragmentComponentBuilder bind(FragmentBuilder builder);
}
