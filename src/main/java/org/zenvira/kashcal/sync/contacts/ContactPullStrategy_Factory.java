/*
 * Builds ContactPullStrategy objects from four injected providers: address book DAO, contacts
 * repository, photo fetcher and push strategy. create stores the providers unchanged, and each get
 * asks every provider for a value in constructor order, then passes the four results to
 * newInstance. Because the push strategy is one of the dependencies, building a pull strategy also
 * needs a ContactPushStrategy to be resolvable.
 */
package org.zenvira.kashcal.sync.contacts;

import org.zenvira.kashcal.data.db.dao.AddressBookDao;

import unnamed.InjectProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactPullStrategy_Factory implements InjectProvider {
  private final InjectProvider addressBookDaoProvider;

  private final InjectProvider contactsProvider;

  private final InjectProvider photoFetcherProvider;

  private final InjectProvider pushStrategyProvider;

  private ContactPullStrategy_Factory(InjectProvider addressBookDaoProvider,
      InjectProvider contactsProvider,
      InjectProvider photoFetcherProvider,
      InjectProvider pushStrategyProvider) {
    this.addressBookDaoProvider = addressBookDaoProvider;
    this.contactsProvider = contactsProvider;
    this.photoFetcherProvider = photoFetcherProvider;
    this.pushStrategyProvider = pushStrategyProvider;
  }

  @Override
  public ContactPullStrategy get() {
    // The argument order must match the ContactPullStrategy constructor. Each cast relies on its
    // provider yielding the matching type, otherwise ClassCastException is thrown before
    // construction.
    return newInstance((AddressBookDao) addressBookDaoProvider.get(),
        (ContactsProviderRepository) contactsProvider.get(), (ContactPhotoFetcher) photoFetcherProvider.get(),
        (ContactPushStrategy) pushStrategyProvider.get());
  }

  public static ContactPullStrategy_Factory create(
      InjectProvider addressBookDaoProvider,
      InjectProvider contactsProvider,
      InjectProvider photoFetcherProvider,
      InjectProvider pushStrategyProvider) {
    return new ContactPullStrategy_Factory(addressBookDaoProvider, contactsProvider, photoFetcherProvider, pushStrategyProvider);
  }

  // Builds a strategy directly from given dependencies, without going through the providers.
  public static ContactPullStrategy newInstance(AddressBookDao addressBookDao,
      ContactsProviderRepository contactsProvider, ContactPhotoFetcher photoFetcher,
      ContactPushStrategy pushStrategy) {
    return new ContactPullStrategy(addressBookDao, contactsProvider, photoFetcher, pushStrategy);
  }
}
