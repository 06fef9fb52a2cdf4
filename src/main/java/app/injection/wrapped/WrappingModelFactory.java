/*
 * Dagger factory that builds a new LandingRepository around the OrderingApi taken from its single
 * provider each time get() is called.
 */
package app.injection.wrapped;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.ordering.api.OrderingApi;

public final class WrappingModelFactory implements Factory<LandingRepository> {

    private final Provider<OrderingApi> provider;

    public WrappingModelFactory(Provider<OrderingApi> provider) {
        this.provider = provider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static WrappingModelFactory create(Provider<OrderingApi> provider) {
        return new WrappingModelFactory(provider);
    }

    @Override
    public LandingRepository get() {
        return new LandingRepository(provider.get());
    }
}
