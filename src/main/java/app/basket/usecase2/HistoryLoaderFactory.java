/*
 * Dagger factory for HistoryLoader. Each get() builds a new instance from two SchedulerHolder
 * providers and a BasketOrderingRepository provider, keeping nothing between calls, so whether
 * instances share values depends on provider scoping.
 */
package app.basket.usecase2;

import app.basket.order.BasketOrderingRepository;
import app.rx.scheduler.SchedulerHolder;

import dagger.internal.Factory;

public final class HistoryLoaderFactory implements Factory<HistoryLoader> {
    private final javax.inject.Provider<SchedulerHolder> subscriberOn;
    private final javax.inject.Provider<SchedulerHolder> observerOn;
    private final javax.inject.Provider<BasketOrderingRepository> repository;

    public HistoryLoaderFactory(javax.inject.Provider<SchedulerHolder> provider, javax.inject.Provider<SchedulerHolder> provider2,
            javax.inject.Provider<BasketOrderingRepository> provider3) {
        // provider and provider2 are one type, so a reversed pair still compiles but passes the
        // values of subscriberOn and observerOn in swapped order.
        subscriberOn = provider;
        observerOn = provider2;
        repository = provider3;
    }

    public static HistoryLoaderFactory create(javax.inject.Provider<SchedulerHolder> provider,
            javax.inject.Provider<SchedulerHolder> provider2, javax.inject.Provider<BasketOrderingRepository> provider3) {
        return new HistoryLoaderFactory(provider, provider2, provider3);
    }

    @Override
    public HistoryLoader get() {
        return new HistoryLoader(subscriberOn.get(), observerOn.get(),
            repository.get());
    }
}
