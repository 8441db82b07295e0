/*
 * Binds ServiceBuilder as the ServiceComponentBuilder used to create service components.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import unnamed.ServiceBuilder;

interface KashCalApplication_HiltComponents$ServiceCBuilderModule {
  ServiceComponentBuilder bind(ServiceBuilder builder);
}
