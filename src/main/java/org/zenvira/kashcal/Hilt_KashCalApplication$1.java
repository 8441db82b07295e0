package org.zenvira.kashcal;

/**
 * Hilt's generated component supplier of the application (which InjectableApplication
 * names): builds the singleton component through {@link ApplicationComponentSupplier}.
 */
final class Hilt_KashCalApplication$1 extends ApplicationComponentSupplier {
  Hilt_KashCalApplication$1(InjectableApplication application) {
    super(application);
  }
}
