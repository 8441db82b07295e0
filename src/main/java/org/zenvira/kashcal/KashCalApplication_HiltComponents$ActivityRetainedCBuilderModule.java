/*
 * Exposes an ActivityRetainedBuilder as the binding for ActivityRetainedComponentBuilder when
 * retained components are created.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

import unnamed.ActivityRetainedBuilder;

interface KashCalApplication_HiltComponents$ActivityRetainedCBuilderModule {
  ActivityRetainedComponentBuilder bind(ActivityRetainedBuilder builder);
}
