/*
 * Dagger factory for OrderMenuCheckUseCase. Every get() makes a new instance from two
 * SchedulerHolder providers and one ListOrderMenuStore provider, keeping nothing between calls, so
 * any reuse of values comes only from the providers' own scoping.
 */
package app.basket.usecase2;

import app.basket.order.ListOrderMenuStore;
import app.rx.scheduler.SchedulerHolder;

import dagger.internal.Factory;

public final class OrderMenuCheckUseCaseFactory implements Factory<OrderMenuCheckUseCase> {
    private final javax.inject.Provider<SchedulerHolder> subscriberOn;
    private final javax.inject.Provider<SchedulerHolder> observerOn;
    private final javax.inject.Provider<ListOrderMenuStore> repository;

    public OrderMenuCheckUseCaseFactory(javax.inject.Provider<SchedulerHolder> provider, javax.inject.Provider<SchedulerHolder> provider2,
            javax.inject.Provider<ListOrderMenuStore> provider3) {
        // provider and provider2 have the same type, so the argument order alone separates
        // subscriberOn from observerOn, and a reversed pair would compile without complaint.
        subscriberOn = provider;
        observerOn = provider2;
        repository = provider3;
    }

    public static OrderMenuCheckUseCaseFactory create(javax.inject.Provider<SchedulerHolder> provider,
            javax.inject.Provider<SchedulerHolder> provider2, javax.inject.Provider<ListOrderMenuStore> provider3) {
        return new OrderMenuCheckUseCaseFactory(provider, provider2, provider3);
    }

    @Override
    public OrderMenuCheckUseCase get() {
        return new OrderMenuCheckUseCase(subscriberOn.get(), observerOn.get(),
            repository.get());
    }
}
