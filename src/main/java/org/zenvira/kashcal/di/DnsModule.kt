// The app's DNS module.
package org.zenvira.kashcal.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.zenvira.kashcal.network.dns.AndroidRawDnsChannel
import org.zenvira.kashcal.network.dns.RawDnsChannel
import org.zenvira.kashcal.network.dns.SrvResolver
import org.zenvira.kashcal.network.dns.SrvResolverImpl
import org.zenvira.kashcal.network.dns.TxtResolver
import org.zenvira.kashcal.network.dns.TxtResolverImpl
import org.zenvira.kashcal.sync.carddav.CardDavHostResolver

/**
 * Builds the DNS lookup chain: one raw channel shared by the SRV and TXT resolvers, and both
 * resolvers feed the CardDAV host resolver.
 */
@Module
@InstallIn(SingletonComponent::class)
object DnsModule {

    /**
     * A singleton, so the SRV and TXT resolvers receive the same AndroidRawDnsChannel instance.
     */
    @Provides
    @Singleton
    fun provideRawDnsChannel(): RawDnsChannel = AndroidRawDnsChannel()

    @Provides
    @Singleton
    fun provideSrvResolver(channel: RawDnsChannel): SrvResolver = SrvResolverImpl(channel)

    @Provides
    @Singleton
    fun provideTxtResolver(channel: RawDnsChannel): TxtResolver = TxtResolverImpl(channel)

    /**
     * Both resolvers it receives are singletons, so they are the same instances other injections
     * get.
     */
    @Provides
    @Singleton
    fun provideCardDavHostResolver(srvResolver: SrvResolver, txtResolver: TxtResolver): CardDavHostResolver =
        CardDavHostResolver(srvResolver, txtResolver)
}
