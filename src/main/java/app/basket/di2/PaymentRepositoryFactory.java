/*
 * Builds the PaymentRepository by resolving the gateway and three mapper providers and passing
 * them to PaymentModule.providePaymentRepository. BasketComponent2 wraps it in SingleCheck, so the
 * six payment use cases there share one repository.
 */
package app.basket.di2;

import app.basket.gateway.RemoteGateway;
import app.mapper8.DomainMapper;
import app.mapper8.ResultMapper;
import app.mapper8.SummaryMapper;
import app.payment6.PaymentRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentRepositoryFactory implements Factory<PaymentRepository> {
  private final PaymentModule module;

  private final Provider<RemoteGateway> gatewayProvider;

  private final Provider<DomainMapper> domainMapperProvider;

  private final Provider<SummaryMapper> summaryMapperProvider;

  private final Provider<ResultMapper> resultMapperProvider;

  public PaymentRepositoryFactory(PaymentModule module, Provider<RemoteGateway> gatewayProvider,
      Provider<DomainMapper> domainMapperProvider, Provider<SummaryMapper> summaryMapperProvider,
      Provider<ResultMapper> resultMapperProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
    this.domainMapperProvider = domainMapperProvider;
    this.summaryMapperProvider = summaryMapperProvider;
    this.resultMapperProvider = resultMapperProvider;
  }

  @Override
  public PaymentRepository get() {
    // Resolves all four providers on every call, in parameter order, then delegates; this factory
    // caches nothing itself.
    return provideProvider(module, gatewayProvider.get(), domainMapperProvider.get(), summaryMapperProvider.get(), resultMapperProvider.get());
  }

  public static PaymentRepositoryFactory create(PaymentModule module, Provider<RemoteGateway> gatewayProvider,
      Provider<DomainMapper> domainMapperProvider, Provider<SummaryMapper> summaryMapperProvider,
      Provider<ResultMapper> resultMapperProvider) {
    // Only stores the providers, so creating the factory resolves none of them.
    return new PaymentRepositoryFactory(module, gatewayProvider, domainMapperProvider, summaryMapperProvider, resultMapperProvider);
  }

  /**
   * A null repository from the module throws NullPointerException with the given message, so
   * callers never receive null.
   */
  public static PaymentRepository provideProvider(PaymentModule instance, RemoteGateway gateway,
      DomainMapper domainMapper, SummaryMapper summaryMapper, ResultMapper resultMapper) {
    return Preconditions.checkNotNull(instance.providePaymentRepository(gateway, domainMapper, summaryMapper, resultMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
