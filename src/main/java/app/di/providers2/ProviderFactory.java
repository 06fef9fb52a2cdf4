/*
 * Dagger factory that builds a new PaymentMethodViewModel on every get() call from six feature5
 * use-case providers. The providers are stored as given and not invoked until get(), so building
 * the factory creates no use case. Each get() then asks every provider for one value, left to
 * right in field order, and passes the results straight to the constructor without keeping them.
 */
package app.di.providers2;

import dagger.internal.Factory;

import app.feature5.DetailUseCase;
import app.feature5.HistoryUseCase;
import app.feature5.ListUseCase;
import app.feature5.QuoteUseCase;
import app.feature5.SearchUseCase;
import app.feature5.SettingsUseCase;

public final class ProviderFactory implements Factory<PaymentMethodViewModel> {
    private final javax.inject.Provider<SettingsUseCase> firstProvider;
    private final javax.inject.Provider<HistoryUseCase> secondProvider;
    private final javax.inject.Provider<DetailUseCase> thirdProvider;
    private final javax.inject.Provider<ListUseCase> fourthProvider;
    private final javax.inject.Provider<QuoteUseCase> fifthProvider;
    private final javax.inject.Provider<SearchUseCase> sixthProvider;

    public ProviderFactory(javax.inject.Provider<SettingsUseCase> provider, javax.inject.Provider<HistoryUseCase> provider2,
            javax.inject.Provider<DetailUseCase> provider3, javax.inject.Provider<ListUseCase> provider4,
            javax.inject.Provider<QuoteUseCase> provider5, javax.inject.Provider<SearchUseCase> provider6) {
        firstProvider = provider;
        secondProvider = provider2;
        thirdProvider = provider3;
        fourthProvider = provider4;
        fifthProvider = provider5;
        sixthProvider = provider6;
    }

    public static ProviderFactory create(javax.inject.Provider<SettingsUseCase> provider,
            javax.inject.Provider<HistoryUseCase> provider2, javax.inject.Provider<DetailUseCase> provider3,
            javax.inject.Provider<ListUseCase> provider4, javax.inject.Provider<QuoteUseCase> provider5,
            javax.inject.Provider<SearchUseCase> provider6) {
        return new ProviderFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public PaymentMethodViewModel get() {
        // The arguments go in the order SettingsUseCase, HistoryUseCase, DetailUseCase,
        // ListUseCase, QuoteUseCase, SearchUseCase, the same order in which create and the
        // constructor take their providers.
        return new PaymentMethodViewModel(firstProvider.get(),
            secondProvider.get(), thirdProvider.get(),
            fourthProvider.get(), fifthProvider.get(),
            sixthProvider.get());
    }
}
