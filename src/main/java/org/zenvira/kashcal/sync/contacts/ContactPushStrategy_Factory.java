/*
 * Produces ContactPushStrategy objects over a ContactsProviderRepository from an injected
 * provider. Each get resolves the repository anew and constructs a fresh strategy through
 * newInstance.
 */
package org.zenvira.kashcal.sync.contacts;

import unnamed.InjectProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactPushStrategy_Factory implements InjectProvider {
  private final InjectProvider contactsProvider;

  private ContactPushStrategy_Factory(InjectProvider contactsProvider) {
    this.contactsProvider = contactsProvider;
  }

  @Override
  public ContactPushStrategy get() {
    // Casts to the repository type, so any implementation the provider returns is accepted, and a
    // wrong type throws ClassCastException.
    return newInstance((ContactsProviderRepository) contactsProvider.get());
  }

  public static ContactPushStrategy_Factory create(
      InjectProvider contactsProvider) {
    return new ContactPushStrategy_Factory(contactsProvider);
  }

  public static ContactPushStrategy newInstance(ContactsProviderRepository contactsProvider) {
    return new ContactPushStrategy(contactsProvider);
  }
}
