/*
 * Builds ContactSystemAccountRegistrar objects from a Context supplied by an injected provider:
 * create wraps the provider, and each get asks it for a Context and passes that to newInstance,
 * which constructs a new registrar.
 */
package org.zenvira.kashcal.sync.adapter;

import android.content.Context;

import unnamed.InjectProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactSystemAccountRegistrar_Factory implements InjectProvider {
  private final InjectProvider contextProvider;

  private ContactSystemAccountRegistrar_Factory(InjectProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactSystemAccountRegistrar get() {
    // The provider is untyped, so its result is cast; a provider that yields a non-Context value
    // fails here with ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static ContactSystemAccountRegistrar_Factory create(
      InjectProvider contextProvider) {
    return new ContactSystemAccountRegistrar_Factory(contextProvider);
  }

  public static ContactSystemAccountRegistrar newInstance(Context context) {
    return new ContactSystemAccountRegistrar(context);
  }
}
