/*
 * Builds InsightEngine instances from a provider that supplies the set of insight generators.
 */
package org.zenvira.kashcal.domain.insights;

import java.util.Set;

import unnamed.Provider;

public final class InsightEngine_Factory implements Provider {
  private final Provider generatorsProvider;

  private InsightEngine_Factory(Provider generatorsProvider) {
    this.generatorsProvider = generatorsProvider;
  }

  @Override
  public InsightEngine get() {
    // The cast to Set<InsightGenerator> is unchecked, so the element types are not verified at
    // this point.
    return newInstance((Set<InsightGenerator>) generatorsProvider.get());
  }

  public static InsightEngine_Factory create(Provider generatorsProvider) {
    return new InsightEngine_Factory(generatorsProvider);
  }

  public static InsightEngine newInstance(Set<InsightGenerator> generators) {
    return new InsightEngine(generators);
  }
}
