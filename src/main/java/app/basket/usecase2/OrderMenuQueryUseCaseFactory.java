/*
 * Dagger factory for OrderMenuQueryUseCase. Every get() creates a new instance from two
 * SchedulerHolder providers and one ListOrderMenuStore provider, with no caching here, so any
 * sharing between instances follows from how those providers are scoped.
 */
package app.basket.usecase2;

import app.basket.order.ListOrderMenuStore;
import app.rx.scheduler.SchedulerHolder;

import dagger.internal.Factory;

public final class OrderMenuQueryUseCaseFactory implements Factory<OrderMenuQueryUseCase> {
    private final javax.inject.Provider<SchedulerHolder> subscriberOn;
    private final javax.inject.Provider<SchedulerHolder> observerOn;
    private final javax.inject.Provider<ListOrderMenuStore> repository;

    public OrderMenuQueryUseCaseFactory(javax.inject.Provider<SchedulerHolder> provider, javax.inject.Provider<SchedulerHolder> provider2,
            javax.inject.Provider<ListOrderMenuStore> provider3) {
        // provider and provider2 are one type, so passing them in the wrong order compiles
        // silently and gives the values of subscriberOn and observerOn in swapped positions.
        subscriberOn = provider;
        observerOn = provider2;
        repository = provider3;
    }

    public static OrderMenuQueryUseCaseFactory create(javax.inject.Provider<SchedulerHolder> provider,
            javax.inject.Provider<SchedulerHolder> provider2, javax.inject.Provider<ListOrderMenuStore> provider3) {
        return new OrderMenuQueryUseCaseFactory(provider, provider2, provider3);
    }

    @Override
    public OrderMenuQueryUseCase get() {
        return new OrderMenuQueryUseCase(subscriberOn.get(), observerOn.get(),
            repository.get());
    }
}
