/*
 * Builds a RemoteRepository on each get call by first asking the stored OrderingApi provider for a
 * value, so every repository receives whatever instance that provider hands out at that moment.
 */
package app.remote2;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.network2.OrderingApi;

public final class ProvidingFactory implements Factory<RemoteRepository> {
    private final Provider<OrderingApi> provider;

    public ProvidingFactory(Provider<OrderingApi> provider) {
        this.provider = provider;
    }

    public static ProvidingFactory create(Provider<OrderingApi> provider) {
        return new ProvidingFactory(provider);
    }

    @Override // javax.inject.Provider
    public RemoteRepository get() {
        return new RemoteRepository(this.provider.get());
    }
}
