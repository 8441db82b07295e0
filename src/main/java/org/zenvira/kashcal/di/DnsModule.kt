// The app's DNS module (absent from the first commit), written from its generated factories
// (DnsModule_Provide*Factory). The SRV, TXT and CardDAV-host members join when their classes do (see
// src/pending/java/org/zenvira/kashcal/di/DnsModule.kt).
package org.zenvira.kashcal.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.zenvira.kashcal.network.dns.AndroidRawDnsChannel
import org.zenvira.kashcal.network.dns.RawDnsChannel

@Module
@InstallIn(SingletonComponent::class)
object DnsModule {

    @Provides
    @Singleton
    fun provideRawDnsChannel(): RawDnsChannel = AndroidRawDnsChannel()
}
