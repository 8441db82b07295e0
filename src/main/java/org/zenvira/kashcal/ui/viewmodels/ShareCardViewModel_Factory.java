/*
 * Creates ShareCardViewModel instances, which need no dependencies, so one shared factory from
 * create() is enough while each get() still builds a new view model.
 */
package org.zenvira.kashcal.ui.viewmodels;

import unnamed.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShareCardViewModel_Factory implements Provider {
  @Override
  public ShareCardViewModel get() {
    return newInstance();
  }

  public static ShareCardViewModel_Factory create() {
    // InstanceHolder loads on first use, so the factory is made lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static ShareCardViewModel newInstance() {
    return new ShareCardViewModel();
  }

  public static final class InstanceHolder {
    static final ShareCardViewModel_Factory INSTANCE = new ShareCardViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
