/*
 * Builds ProviderRegistry objects from three t44 sources: the iCloud quirks, the iCloud
 * credentials and the generic CalDAV credentials. create() stores the sources without calling
 * them. Each get() queries them in that order, casts the results and passes them to newInstance,
 * which calls the ProviderRegistry constructor.
 */
package org.zenvira.kashcal.sync.provider;

import org.zenvira.kashcal.sync.provider.caldav.CalDavCredentialProvider;
import org.zenvira.kashcal.sync.provider.icloud.ICloudCredentialProvider;
import org.zenvira.kashcal.sync.provider.icloud.ICloudQuirks;

import unnamed.t44;

public final class ProviderRegistry_Factory implements t44 {
  private final t44 icloudQuirksProvider;

  private final t44 icloudCredentialsProvider;

  private final t44 caldavCredentialsProvider;

  private ProviderRegistry_Factory(t44 icloudQuirksProvider,
      t44 icloudCredentialsProvider,
      t44 caldavCredentialsProvider) {
    this.icloudQuirksProvider = icloudQuirksProvider;
    this.icloudCredentialsProvider = icloudCredentialsProvider;
    this.caldavCredentialsProvider = caldavCredentialsProvider;
  }

  @Override
  public ProviderRegistry get() {
    // The two credential sources sit next to each other and share one declared type, so swapping
    // them in create() still compiles. Only the runtime casts here can catch the mix-up. If the
    // quirks source throws, neither credential source is queried.
    return newInstance((ICloudQuirks) icloudQuirksProvider.get(), (ICloudCredentialProvider) icloudCredentialsProvider.get(), (CalDavCredentialProvider) caldavCredentialsProvider.get());
  }

  public static ProviderRegistry_Factory create(t44 icloudQuirksProvider,
      t44 icloudCredentialsProvider,
      t44 caldavCredentialsProvider) {
    return new ProviderRegistry_Factory(icloudQuirksProvider, icloudCredentialsProvider, caldavCredentialsProvider);
  }

  public static ProviderRegistry newInstance(ICloudQuirks icloudQuirks,
      ICloudCredentialProvider icloudCredentials, CalDavCredentialProvider caldavCredentials) {
    return new ProviderRegistry(icloudQuirks, icloudCredentials, caldavCredentials);
  }
}
