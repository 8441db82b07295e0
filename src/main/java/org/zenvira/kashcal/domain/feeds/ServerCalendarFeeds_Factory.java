/*
 * Creates ServerCalendarFeeds from three t44 sources that yield an AccountRepository, a
 * ProviderRegistry and a CalDavClientFactory. create() stores the sources without reading them.
 * get() resolves all three in that order, casts each to its expected type and passes them to
 * newInstance(), which builds a new ServerCalendarFeeds per call.
 */
package org.zenvira.kashcal.domain.feeds;

import org.zenvira.kashcal.data.repository.AccountRepository;
import org.zenvira.kashcal.sync.client.CalDavClientFactory;
import org.zenvira.kashcal.sync.provider.ProviderRegistry;

import unnamed.t44;

public final class ServerCalendarFeeds_Factory implements t44 {
    private final t44 accountRepositoryProvider;

    private final t44 providerRegistryProvider;

    private final t44 clientFactoryProvider;

    private ServerCalendarFeeds_Factory(t44 accountRepositoryProvider,
            t44 providerRegistryProvider,
            t44 clientFactoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.providerRegistryProvider = providerRegistryProvider;
        this.clientFactoryProvider = clientFactoryProvider;
    }

    public static ServerCalendarFeeds_Factory create(
            t44 accountRepositoryProvider,
            t44 providerRegistryProvider,
            t44 clientFactoryProvider) {
        return new ServerCalendarFeeds_Factory(accountRepositoryProvider, providerRegistryProvider, clientFactoryProvider);
    }

    public static ServerCalendarFeeds newInstance(AccountRepository accountRepository,
            ProviderRegistry providerRegistry, CalDavClientFactory clientFactory) {
        return new ServerCalendarFeeds(accountRepository, providerRegistry, clientFactory);
    }

    @Override
    public ServerCalendarFeeds get() {
        // A source that returns an object of the wrong type makes its cast throw
        // ClassCastException here, when get() runs rather than in create(), since create() accepts
        // any t44.
        return newInstance((AccountRepository) accountRepositoryProvider.get(),
                (ProviderRegistry) providerRegistryProvider.get(), (CalDavClientFactory) clientFactoryProvider.get());
    }
}
