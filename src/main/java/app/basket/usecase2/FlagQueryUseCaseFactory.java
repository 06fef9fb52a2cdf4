/*
 * Dagger factory for FlagQueryUseCase. Every get() creates a new instance from the current values
 * of two SchedulerHolder providers and one ListOrderMenuStore provider, storing nothing, so any
 * shared values come from provider scoping.
 */
package app.basket.usecase2;

import app.basket.order.ListOrderMenuStore;
import app.rx.scheduler.SchedulerHolder;

import dagger.internal.Factory;

public final class FlagQueryUseCaseFactory implements Factory<FlagQueryUseCase> {
    private final javax.inject.Provider<SchedulerHolder> subscriberOn;
    private final javax.inject.Provider<SchedulerHolder> observerOn;
    private final javax.inject.Provider<ListOrderMenuStore> repository;

    public FlagQueryUseCaseFactory(javax.inject.Provider<SchedulerHolder> provider, javax.inject.Provider<SchedulerHolder> provider2,
            javax.inject.Provider<ListOrderMenuStore> provider3) {
        // The scheduler providers share a type, so swapping provider and provider2 compiles
        // without error but gives subscriberOn's and observerOn's values in reverse order.
        subscriberOn = provider;
        observerOn = provider2;
        repository = provider3;
    }

    public static FlagQueryUseCaseFactory create(javax.inject.Provider<SchedulerHolder> provider,
            javax.inject.Provider<SchedulerHolder> provider2, javax.inject.Provider<ListOrderMenuStore> provider3) {
        return new FlagQueryUseCaseFactory(provider, provider2, provider3);
    }

    @Override
    public FlagQueryUseCase get() {
        return new FlagQueryUseCase(subscriberOn.get(), observerOn.get(),
            repository.get());
    }
}
