/*
 * Dagger factory for TotalsLoader. Every get() creates a new instance from two SchedulerHolder
 * providers and one BasketOrderingRepository provider, with no caching of its own, so whether
 * instances share values depends on the providers' scoping.
 */
package app.basket.usecase2;

import app.basket.order.BasketOrderingRepository;
import app.rx.scheduler.SchedulerHolder;

import dagger.internal.Factory;

public final class TotalsLoaderFactory implements Factory<TotalsLoader> {
    private final javax.inject.Provider<SchedulerHolder> subscriberOn;
    private final javax.inject.Provider<SchedulerHolder> observerOn;
    private final javax.inject.Provider<BasketOrderingRepository> repository;

    public TotalsLoaderFactory(javax.inject.Provider<SchedulerHolder> provider, javax.inject.Provider<SchedulerHolder> provider2,
            javax.inject.Provider<BasketOrderingRepository> provider3) {
        // provider and provider2 are one type, so a swap still compiles but hands the loader the
        // values of subscriberOn and observerOn in reverse order.
        subscriberOn = provider;
        observerOn = provider2;
        repository = provider3;
    }

    public static TotalsLoaderFactory create(javax.inject.Provider<SchedulerHolder> provider,
            javax.inject.Provider<SchedulerHolder> provider2, javax.inject.Provider<BasketOrderingRepository> provider3) {
        return new TotalsLoaderFactory(provider, provider2, provider3);
    }

    @Override
    public TotalsLoader get() {
        return new TotalsLoader(subscriberOn.get(), observerOn.get(),
            repository.get());
    }
}
