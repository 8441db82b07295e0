/*
 * Builds CalDavCredentialProvider objects from a CredentialManager source and an AccountRepository
 * source. create() stores both. Each get() queries the credential manager source first, casts both
 * results and passes them through newInstance to the provider constructor.
 */
package org.zenvira.kashcal.sync.provider.caldav;

import org.zenvira.kashcal.data.credential.CredentialManager;
import org.zenvira.kashcal.data.repository.AccountRepository;

import unnamed.t44;

public final class CalDavCredentialProvider_Factory implements t44 {
  private final t44 credentialManagerProvider;

  private final t44 accountRepositoryProvider;

  private CalDavCredentialProvider_Factory(t44 credentialManagerProvider,
      t44 accountRepositoryProvider) {
    this.credentialManagerProvider = credentialManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public CalDavCredentialProvider get() {
    // Java evaluates arguments left to right, so if the credential manager source throws, the
    // account repository source is never queried.
    return newInstance((CredentialManager) credentialManagerProvider.get(), (AccountRepository) accountRepositoryProvider.get());
  }

  public static CalDavCredentialProvider_Factory create(
      t44 credentialManagerProvider,
      t44 accountRepositoryProvider) {
    return new CalDavCredentialProvider_Factory(credentialManagerProvider, accountRepositoryProvider);
  }

  public static CalDavCredentialProvider newInstance(CredentialManager credentialManager,
      AccountRepository accountRepository) {
    return new CalDavCredentialProvider(credentialManager, accountRepository);
  }
}
