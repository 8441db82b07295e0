/*
 * Supplies OkHttpCardDavClientFactory objects, which take no dependencies: create returns one
 * shared provider instance, while each get builds a new client factory through newInstance.
 */
package org.zenvira.kashcal.sync.carddav;

import unnamed.InjectProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OkHttpCardDavClientFactory_Factory implements InjectProvider {
  @Override
  public OkHttpCardDavClientFactory get() {
    return newInstance();
  }

  public static OkHttpCardDavClientFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpCardDavClientFactory newInstance() {
    return new OkHttpCardDavClientFactory();
  }

  // Keeps the shared instance in a nested class, so it is built only when create first reads
  // INSTANCE.
  public static final class InstanceHolder {
    static final OkHttpCardDavClientFactory_Factory INSTANCE = new OkHttpCardDavClientFactory_Factory();

    private InstanceHolder() {}
  }
}
