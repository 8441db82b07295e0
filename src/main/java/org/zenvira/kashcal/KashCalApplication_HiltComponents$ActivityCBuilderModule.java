/*
 * Binds the ActivityBuilder implementation to the ActivityComponentBuilder type that Hilt
 * requests.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import unnamed.ActivityBuilder;

interface KashCalApplication_HiltComponents$ActivityCBuilderModule {
  ActivityComponentBuilder bind(ActivityBuilder builder);
}
