/*
 * Sets the handler field of a TimezoneChangeReceiver from a provider. injectMembers fetches a
 * TimezoneChangeHandler on each call and assigns it through the static injectHandler helper.
 */
package org.zenvira.kashcal.widget;

import unnamed.MembersInjector;
import unnamed.Provider;

public final class TimezoneChangeReceiver_MembersInjector implements MembersInjector {
  private final Provider handlerProvider;

  /**
   * Casts for the untyped MembersInjector interface; any other object type throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((TimezoneChangeReceiver) instance);
  }

  private TimezoneChangeReceiver_MembersInjector(
      Provider handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector create(
      Provider handlerProvider) {
    return new TimezoneChangeReceiver_MembersInjector(handlerProvider);
  }

  public void injectMembers(TimezoneChangeReceiver instance) {
    // The provider is asked once per injection, so each receiver gets whatever the provider
    // returns at that moment.
    injectHandler(instance, (TimezoneChangeHandler) handlerProvider.get());
  }

  /**
   * Injects the handler field of a {@link TimezoneChangeReceiver} instance.
   */
  public static void injectHandler(TimezoneChangeReceiver instance,
      TimezoneChangeHandler handler) {
    instance.handler = handler;
  }
}
