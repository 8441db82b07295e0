/*
 * Binds EventsViewComponentBuilder as the ViewComponentBuilder used to create view components.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

import unnamed.EventsViewComponentBuilder;

interface KashCalApplication_HiltComponents$ViewCBuilderModule {
  ViewComponentBuilder bind(EventsViewComponentBuilder builder);
}
