/*
 * Supplies TomorrowPreviewGenerator instances through one shared factory that create() returns.
 * Each get() builds a fresh generator needing no dependencies.
 */
package org.zenvira.kashcal.domain.insights.generators;

import unnamed.Provider;

public final class TomorrowPreviewGenerator_Factory implements Provider {
  @Override
  public TomorrowPreviewGenerator get() {
    return newInstance();
  }

  public static TomorrowPreviewGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TomorrowPreviewGenerator newInstance() {
    return new TomorrowPreviewGenerator();
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this once, on the first access to InstanceHolder, so every create() call
     * shares this factory object.
     */
    static final TomorrowPreviewGenerator_Factory INSTANCE = new TomorrowPreviewGenerator_Factory();

    private InstanceHolder() {}
  }
}
