/*
 * Produces a CardDavHostResolver by feeding an SrvResolver and a TxtResolver to DnsModule. The
 * factory keeps the two providers it was created with, so create() builds a new factory each time
 * instead of sharing one. Each get() asks both providers for a value, then
 * provideCardDavHostResolver passes them to the module and checks its result with
 * Preconditions.checkNotNull.
 */
package org.zenvira.kashcal.di;

import org.zenvira.kashcal.network.dns.SrvResolver;
import org.zenvira.kashcal.network.dns.TxtResolver;
import org.zenvira.kashcal.sync.carddav.CardDavHostResolver;

import unnamed.Preconditions;
import unnamed.Provider;

public final class DnsModule_ProvideCardDavHostResolverFactory implements Provider {
  private final Provider srvResolverProvider;

  private final Provider txtResolverProvider;

  private DnsModule_ProvideCardDavHostResolverFactory(Provider srvResolverProvider,
      Provider txtResolverProvider) {
    this.srvResolverProvider = srvResolverProvider;
    this.txtResolverProvider = txtResolverProvider;
  }

  @Override
  public CardDavHostResolver get() {
    // The SRV provider must come first; the raw Provider types let a swapped pair compile and then
    // fail here with ClassCastException.
    return provideCardDavHostResolver((SrvResolver) srvResolverProvider.get(),
        (TxtResolver) txtResolverProvider.get());
  }

  public static DnsModule_ProvideCardDavHostResolverFactory create(
      Provider srvResolverProvider, Provider txtResolverProvider) {
    return new DnsModule_ProvideCardDavHostResolverFactory(srvResolverProvider, txtResolverProvider);
  }

  public static CardDavHostResolver provideCardDavHostResolver(SrvResolver srvResolver,
      TxtResolver txtResolver) {
    CardDavHostResolver resolver = DnsModule.INSTANCE.provideCardDavHostResolver(srvResolver, txtResolver);
    Preconditions.checkNotNull(resolver);
    return resolver;
  }
}
