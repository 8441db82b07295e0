/*
 * Creates ShareCardRenderer, which takes no dependencies. create always returns the one factory
 * held in InstanceHolder, yet each get() still constructs a new renderer.
 */
package org.zenvira.kashcal.domain.share;

import unnamed.t44;

public final class ShareCardRenderer_Factory implements t44 {
  @Override
  public ShareCardRenderer get() {
    return newInstance();
  }

  public static ShareCardRenderer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShareCardRenderer newInstance() {
    return new ShareCardRenderer();
  }

  public static final class InstanceHolder {
    /**
     * Java initializes this field lazily, when InstanceHolder is first used, which is the first
     * create() call.
     */
    static final ShareCardRenderer_Factory INSTANCE = new ShareCardRenderer_Factory();

    private InstanceHolder() {
    }
  }
}
