/*
 * Supplies ICloudCredentialProvider objects by drawing a CredentialManager and an
 * AccountRepository from two stored providers on each get, then handing them to the constructor
 * through newInstance.
 */
package org.zenvira.kashcal.sync.provider.icloud;

import org.zenvira.kashcal.data.credential.CredentialManager;
import org.zenvira.kashcal.data.repository.AccountRepository;

import unnamed.Provider;

public final class ICloudCredentialProvider_Factory implements Provider {
  private final Provider credentialManagerProvider;

  private final Provider accountRepositoryProvider;

  private ICloudCredentialProvider_Factory(Provider credentialManagerProvider,
      Provider accountRepositoryProvider) {
    this.credentialManagerProvider = credentialManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ICloudCredentialProvider get() {
    // Builds a new ICloudCredentialProvider on each call. Whether its two dependencies are shared
    // depends on what the providers return.
    return newInstance((CredentialManager) credentialManagerProvider.get(), (AccountRepository) accountRepositoryProvider.get());
  }

  public static ICloudCredentialProvider_Factory create(
      Provider credentialManagerProvider,
      Provider accountRepositoryProvider) {
    // The constructor is private, so this is the only way to build the factory from outside the
    // class.
    return new ICloudCredentialProvider_Factory(credentialManagerProvider, accountRepositoryProvider);
  }

  public static ICloudCredentialProvider newInstance(CredentialManager credentialManager,
      AccountRepository accountRepository) {
    return new ICloudCredentialProvider(credentialManager, accountRepository);
  }
}
