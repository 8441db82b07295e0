/*
 * Builds OccurrenceHorizonInitializer instances from one provider. The provider is adapted into an
 * EventCoordinator here and is never asked for a value.
 */
package org.zenvira.kashcal.domain.initializer;

import java.util.Objects;

import unnamed.EventCoordinator;
import unnamed.Provider;
import unnamed.ProvidedEventCoordinator;

public final class OccurrenceHorizonInitializer_Factory implements Provider {
  private final Provider eventCoordinatorProvider;

  private OccurrenceHorizonInitializer_Factory(Provider eventCoordinatorProvider) {
    this.eventCoordinatorProvider = eventCoordinatorProvider;
  }

  @Override
  public OccurrenceHorizonInitializer get() {
    Provider eventCoordinatorProvider = this.eventCoordinatorProvider;
    // A provider that already is an EventCoordinator is passed through unchanged; any other is
    // wrapped in a ProvidedEventCoordinator. A null provider fails the instanceof test and reaches
    // requireNonNull, which throws NullPointerException.
    return newInstance(eventCoordinatorProvider instanceof EventCoordinator
        ? (EventCoordinator) eventCoordinatorProvider
        : new ProvidedEventCoordinator(Objects.requireNonNull(eventCoordinatorProvider)));
  }

  public static OccurrenceHorizonInitializer_Factory create(Provider eventCoordinatorProvider) {
    return new OccurrenceHorizonInitializer_Factory(eventCoordinatorProvider);
  }

  public static OccurrenceHorizonInitializer newInstance(EventCoordinator eventCoordinator) {
    return new OccurrenceHorizonInitializer(eventCoordinator);
  }
}
