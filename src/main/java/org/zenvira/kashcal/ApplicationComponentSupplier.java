/*
 * Supplies the root singleton component by wrapping the application in an
 * ApplicationContextModule, which lets the component provide the application context.
 */
package org.zenvira.kashcal;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

class ApplicationComponentSupplier implements ComponentSupplier {
  final InjectableApplication application;

  public ApplicationComponentSupplier(InjectableApplication application) {
    this.application = application;
  }

  @Override
  public Object get() {
    // Each get() call constructs a new component, and nothing in this class caches the result.
    return new DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl(new ApplicationContextModule(this.application));
  }
}
