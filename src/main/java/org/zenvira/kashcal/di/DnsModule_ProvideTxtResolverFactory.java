/*
 * Turns a RawDnsChannel into a TxtResolver through DnsModule. create() wraps the given channel
 * provider in a new factory; get() pulls a channel from it and calls provideTxtResolver, which
 * asks the module for the resolver and checks it with Preconditions.checkNotNull.
 */
package org.zenvira.kashcal.di;

import org.zenvira.kashcal.network.dns.RawDnsChannel;
import org.zenvira.kashcal.network.dns.TxtResolver;

import unnamed.Preconditions;
import unnamed.Provider;

public final class DnsModule_ProvideTxtResolverFactory implements Provider {
  private final Provider channelProvider;

  private DnsModule_ProvideTxtResolverFactory(Provider channelProvider) {
    this.channelProvider = channelProvider;
  }

  @Override
  public TxtResolver get() {
    // A provider value of any other type fails this cast.
    return provideTxtResolver((RawDnsChannel) channelProvider.get());
  }

  public static DnsModule_ProvideTxtResolverFactory create(Provider channelProvider) {
    return new DnsModule_ProvideTxtResolverFactory(channelProvider);
  }

  public static TxtResolver provideTxtResolver(RawDnsChannel channel) {
    TxtResolver resolver = DnsModule.INSTANCE.provideTxtResolver(channel);
    Preconditions.checkNotNull(resolver);
    return resolver;
  }
}
