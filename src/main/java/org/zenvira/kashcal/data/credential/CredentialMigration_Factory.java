/*
 * Builds CredentialMigration objects from four providers. Each get() call pulls a Context,
 * AccountsDao, CredentialManager and KashCalDataStore, casts them and passes them to the
 * constructor through newInstance. Callers either keep the providers via create or supply ready
 * values to newInstance.
 */
package org.zenvira.kashcal.data.credential;

import android.content.Context;

import org.zenvira.kashcal.data.db.dao.AccountsDao;
import org.zenvira.kashcal.data.preferences.KashCalDataStore;

import unnamed.InjectProvider;

public final class CredentialMigration_Factory implements InjectProvider {
  private final InjectProvider contextProvider;

  private final InjectProvider accountsDaoProvider;

  private final InjectProvider credentialManagerProvider;

  private final InjectProvider dataStoreProvider;

  /**
   * Private, so instances come from the static create method.
   */
  private CredentialMigration_Factory(InjectProvider contextProvider,
      InjectProvider accountsDaoProvider,
      InjectProvider credentialManagerProvider,
      InjectProvider dataStoreProvider) {
    this.contextProvider = contextProvider;
    this.accountsDaoProvider = accountsDaoProvider;
    this.credentialManagerProvider = credentialManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CredentialMigration get() {
    // Every provider is asked again on each call, so whether dependencies are shared depends on
    // those providers; a provider yielding the wrong type throws ClassCastException here.
    return newInstance((Context) contextProvider.get(), (AccountsDao) accountsDaoProvider.get(), (CredentialManager) credentialManagerProvider.get(), (KashCalDataStore) dataStoreProvider.get());
  }

  public static CredentialMigration_Factory create(
      InjectProvider contextProvider, InjectProvider accountsDaoProvider,
      InjectProvider credentialManagerProvider,
      InjectProvider dataStoreProvider) {
    return new CredentialMigration_Factory(contextProvider, accountsDaoProvider, credentialManagerProvider, dataStoreProvider);
  }

  /**
   * Skips the providers for callers that already hold all four dependencies; the argument order
   * matches the constructor.
   */
  public static CredentialMigration newInstance(Context context, AccountsDao accountsDao,
      CredentialManager credentialManager, KashCalDataStore dataStore) {
    return new CredentialMigration(context, accountsDao, credentialManager, dataStore);
  }
}
