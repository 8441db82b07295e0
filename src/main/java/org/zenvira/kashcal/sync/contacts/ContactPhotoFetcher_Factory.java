/*
 * Produces ContactPhotoFetcher objects backed by a ContactsProviderRepository from an injected
 * provider. Each get resolves the repository and builds a new fetcher through newInstance.
 */
package org.zenvira.kashcal.sync.contacts;

import unnamed.InjectProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactPhotoFetcher_Factory implements InjectProvider {
  private final InjectProvider contactsProvider;

  private ContactPhotoFetcher_Factory(InjectProvider contactsProvider) {
    this.contactsProvider = contactsProvider;
  }

  @Override
  public ContactPhotoFetcher get() {
    // The cast targets the ContactsProviderRepository type, not the Android implementation, so any
    // implementation the provider yields is accepted.
    return newInstance((ContactsProviderRepository) contactsProvider.get());
  }

  public static ContactPhotoFetcher_Factory create(
      InjectProvider contactsProvider) {
    return new ContactPhotoFetcher_Factory(contactsProvider);
  }

  public static ContactPhotoFetcher newInstance(ContactsProviderRepository contactsProvider) {
    return new ContactPhotoFetcher(contactsProvider);
  }
}
