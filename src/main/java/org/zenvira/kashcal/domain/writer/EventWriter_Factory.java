/*
 * Produces EventWriter instances that pair a KashCalDatabase with an OccurrenceGenerator, both
 * supplied through providers stored by create. Each get() reads both providers and calls
 * newInstance, which builds a new writer.
 */
package org.zenvira.kashcal.domain.writer;

import org.zenvira.kashcal.data.db.KashCalDatabase;
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator;

import unnamed.t44;

public final class EventWriter_Factory implements t44 {
  private final t44 databaseProvider;

  private final t44 occurrenceGeneratorProvider;

  private EventWriter_Factory(t44 databaseProvider,
      t44 occurrenceGeneratorProvider) {
    this.databaseProvider = databaseProvider;
    this.occurrenceGeneratorProvider = occurrenceGeneratorProvider;
  }

  @Override
  public EventWriter get() {
    return newInstance((KashCalDatabase) databaseProvider.get(), (OccurrenceGenerator) occurrenceGeneratorProvider.get());
  }

  public static EventWriter_Factory create(t44 databaseProvider,
      t44 occurrenceGeneratorProvider) {
    return new EventWriter_Factory(databaseProvider, occurrenceGeneratorProvider);
  }

  /**
   * Callers that already hold both objects can call this directly. The argument order is database
   * then generator, matching the constructor.
   */
  public static EventWriter newInstance(KashCalDatabase database,
      OccurrenceGenerator occurrenceGenerator) {
    return new EventWriter(database, occurrenceGenerator);
  }
}
