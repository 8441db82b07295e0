/*
 * Supplies OkHttpCalDavClientFactory objects, which take no dependencies. create always returns
 * the same provider, and each get constructs a new client factory.
 */
package org.zenvira.kashcal.sync.client;

import unnamed.InjectProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OkHttpCalDavClientFactory_Factory implements InjectProvider {
  @Override
  public OkHttpCalDavClientFactory get() {
    return newInstance();
  }

  public static OkHttpCalDavClientFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpCalDavClientFactory newInstance() {
    return new OkHttpCalDavClientFactory();
  }

  // The nested holder delays building INSTANCE until create first reads it.
  public static final class InstanceHolder {
    static final OkHttpCalDavClientFactory_Factory INSTANCE = new OkHttpCalDavClientFactory_Factory();

    private InstanceHolder() {}
  }
}
