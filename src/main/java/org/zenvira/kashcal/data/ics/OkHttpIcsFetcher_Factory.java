/*
 * Supplies OkHttpIcsFetcher objects, which need no dependencies; one shared factory instance is
 * created lazily through a holder class the first time create runs.
 */
package org.zenvira.kashcal.data.ics;

import unnamed.InjectProvider;

public final class OkHttpIcsFetcher_Factory implements InjectProvider {
  @Override
  public OkHttpIcsFetcher get() {
    // Each get() builds a new fetcher; only the factory itself is shared.
    return newInstance();
  }

  public static OkHttpIcsFetcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpIcsFetcher newInstance() {
    return new OkHttpIcsFetcher();
  }

  public static final class InstanceHolder {
    static final OkHttpIcsFetcher_Factory INSTANCE = new OkHttpIcsFetcher_Factory();

    private InstanceHolder() {}
  }
}
