/*
 * Builds an SrvResolver on top of a RawDnsChannel by calling DnsModule. The factory stores the
 * channel provider given to create() and, on each get(), takes a channel from it and hands it to
 * provideSrvResolver, which checks the module's result with Preconditions.checkNotNull.
 */
package org.zenvira.kashcal.di;

import org.zenvira.kashcal.network.dns.RawDnsChannel;
import org.zenvira.kashcal.network.dns.SrvResolver;

import unnamed.Preconditions;
import unnamed.Provider;

public final class DnsModule_ProvideSrvResolverFactory implements Provider {
  private final Provider channelProvider;

  private DnsModule_ProvideSrvResolverFactory(Provider channelProvider) {
    this.channelProvider = channelProvider;
  }

  @Override
  public SrvResolver get() {
    return provideSrvResolver((RawDnsChannel) channelProvider.get());
  }

  public static DnsModule_ProvideSrvResolverFactory create(Provider channelProvider) {
    return new DnsModule_ProvideSrvResolverFactory(channelProvider);
  }

  public static SrvResolver provideSrvResolver(RawDnsChannel channel) {
    SrvResolver resolver = DnsModule.INSTANCE.provideSrvResolver(channel);
    Preconditions.checkNotNull(resolver);
    return resolver;
  }
}
