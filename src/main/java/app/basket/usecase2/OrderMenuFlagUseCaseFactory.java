/*
 * Dagger factory for OrderMenuFlagUseCase. Each get() builds a new instance from the current
 * values of two SchedulerHolder providers and a ListOrderMenuStore provider and stores no result,
 * so whether instances share values depends on provider scoping.
 */
package app.basket.usecase2;

import app.basket.order.ListOrderMenuStore;
import app.rx.scheduler.SchedulerHolder;

import dagger.internal.Factory;

public final class OrderMenuFlagUseCaseFactory implements Factory<OrderMenuFlagUseCase> {
    private final javax.inject.Provider<SchedulerHolder> subscriberOn;
    private final javax.inject.Provider<SchedulerHolder> observerOn;
    private final javax.inject.Provider<ListOrderMenuStore> repository;

    public OrderMenuFlagUseCaseFactory(javax.inject.Provider<SchedulerHolder> provider, javax.inject.Provider<SchedulerHolder> provider2,
            javax.inject.Provider<ListOrderMenuStore> provider3) {
        // Both scheduler providers share one type, so swapping provider and provider2 still
        // compiles but hands over subscriberOn's and observerOn's values reversed.
        subscriberOn = provider;
        observerOn = provider2;
        repository = provider3;
    }

    public static OrderMenuFlagUseCaseFactory create(javax.inject.Provider<SchedulerHolder> provider,
            javax.inject.Provider<SchedulerHolder> provider2, javax.inject.Provider<ListOrderMenuStore> provider3) {
        return new OrderMenuFlagUseCaseFactory(provider, provider2, provider3);
    }

    @Override
    public OrderMenuFlagUseCase get() {
        return new OrderMenuFlagUseCase(subscriberOn.get(), observerOn.get(),
            repository.get());
    }
}
