/*
 * Supplies the PaymentRepository dependency by handing a RemoteGateway and three mappers to
 * PaymentModule.providePaymentRepository. The instance form holds a provider per argument and
 * resolves all four on each get(). The static providePaymentApi performs the same module call when
 * the arguments are already in hand. Both routes refuse a null repository from the module.
 */
package feature.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.mapper8.SummaryMapper;

import app.payment6.PaymentRepository;

import app.basket.gateway.RemoteGateway;
import app.mapper8.DomainMapper;
import app.mapper8.ResultMapper;

public final class PaymentApiFactory implements Factory<PaymentRepository>
{
    private final PaymentModule module;

    private final Provider<RemoteGateway> paymentRepositoryProvider;

    private final Provider<DomainMapper> errorMapperProvider;

    private final Provider<SummaryMapper> paymentMapperProvider;

    private final Provider<ResultMapper> paymentHelperProvider;

    public PaymentApiFactory(
            PaymentModule module,
            Provider<RemoteGateway> paymentRepositoryProvider,
            Provider<DomainMapper> errorMapperProvider,
            Provider<SummaryMapper> paymentMapperProvider,
            Provider<ResultMapper> paymentHelperProvider)
    {
        this.module = module;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.paymentMapperProvider = paymentMapperProvider;
        this.paymentHelperProvider = paymentHelperProvider;
    }

    /**
     * Calls each of the four providers on every get(), so freshness depends on those providers.
     * The payment component wraps this factory in SingleCheck, so there it effectively runs once.
     */
    @Override
    public PaymentRepository get()
    {
        return providePaymentApi(module, paymentRepositoryProvider.get(), errorMapperProvider.get(),
                paymentMapperProvider.get(), paymentHelperProvider.get());
    }

    /**
     * Only stores the arguments; nothing is resolved until get() is called.
     */
    public static PaymentApiFactory create(
            PaymentModule module,
            Provider<RemoteGateway> paymentRepositoryProvider,
            Provider<DomainMapper> errorMapperProvider,
            Provider<SummaryMapper> paymentMapperProvider,
            Provider<ResultMapper> paymentHelperProvider)
    {
        return new PaymentApiFactory(module, paymentRepositoryProvider, errorMapperProvider, paymentMapperProvider,
                paymentHelperProvider);
    }

    /**
     * The module receives the gateway first, then the DomainMapper, SummaryMapper and
     * ResultMapper. A null result throws a NullPointerException with this message rather than
     * reaching callers.
     */
    public static PaymentRepository providePaymentApi(
            PaymentModule instance,
            RemoteGateway paymentRepository,
            DomainMapper errorMapper,
            SummaryMapper paymentMapper,
            ResultMapper paymentHelper)
    {
        return Preconditions.checkNotNull(
                instance.providePaymentRepository(paymentRepository, errorMapper, paymentMapper, paymentHelper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
