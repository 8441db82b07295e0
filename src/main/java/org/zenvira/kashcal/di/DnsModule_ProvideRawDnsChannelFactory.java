/*
 * Provides a RawDnsChannel from DnsModule with no inputs, so create() returns one shared factory;
 * get() goes through provideRawDnsChannel, which calls the module on each request and checks the
 * channel with Preconditions.checkNotNull.
 */
package org.zenvira.kashcal.di;

import org.zenvira.kashcal.network.dns.RawDnsChannel;

import unnamed.Preconditions;
import unnamed.Provider;

public final class DnsModule_ProvideRawDnsChannelFactory implements Provider {
  @Override
  public RawDnsChannel get() {
    return provideRawDnsChannel();
  }

  public static DnsModule_ProvideRawDnsChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawDnsChannel provideRawDnsChannel() {
    RawDnsChannel channel = DnsModule.INSTANCE.provideRawDnsChannel();
    Preconditions.checkNotNull(channel);
    return channel;
  }

  public static final class InstanceHolder {
    static final DnsModule_ProvideRawDnsChannelFactory INSTANCE = new DnsModule_ProvideRawDnsChannelFactory();

    private InstanceHolder() {}
  }
}
