/*
 * Supplies the PaymentRepository by calling RatingApiModule.provideRatingRepository with a
 * RemoteGateway and the domain, summary and result mappers. get pulls one value from each of the
 * four providers on every call and hands them to the static provideRatingState, which turns a null
 * result into a NullPointerException with its message. DaggerRatingAndTippingComponent wraps this
 * factory in SingleCheck, so there the repository is built only once.
 */
package app.inject.pelnerix;

import app.basket.gateway.RemoteGateway;
import app.mapper8.DomainMapper;
import app.mapper8.ResultMapper;
import app.mapper8.SummaryMapper;
import app.payment6.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RatingStateModuleFactory implements Factory<PaymentRepository> {
  private final RatingApiModule ratingApiModule;

  private final Provider<RemoteGateway> remoteGatewayProvider;

  private final Provider<DomainMapper> domainMapperProvider;

  private final Provider<SummaryMapper> summaryMapperProvider;

  private final Provider<ResultMapper> resultMapperProvider;

  public RatingStateModuleFactory(RatingApiModule ratingApiModule,
      Provider<RemoteGateway> remoteGatewayProvider,
      Provider<DomainMapper> domainMapperProvider,
      Provider<SummaryMapper> summaryMapperProvider,
      Provider<ResultMapper> resultMapperProvider) {
    this.ratingApiModule = ratingApiModule;
    this.remoteGatewayProvider = remoteGatewayProvider;
    this.domainMapperProvider = domainMapperProvider;
    this.summaryMapperProvider = summaryMapperProvider;
    this.resultMapperProvider = resultMapperProvider;
  }

  @Override
  public PaymentRepository get() {
    // Each call asks all four providers again and calls the module again; any caching has to come
    // from outside this class.
    return provideRatingState(ratingApiModule, remoteGatewayProvider.get(), domainMapperProvider.get(), summaryMapperProvider.get(), resultMapperProvider.get());
  }

  public static RatingStateModuleFactory create(RatingApiModule ratingApiModule,
      Provider<RemoteGateway> remoteGatewayProvider,
      Provider<DomainMapper> domainMapperProvider,
      Provider<SummaryMapper> summaryMapperProvider,
      Provider<ResultMapper> resultMapperProvider) {
    return new RatingStateModuleFactory(ratingApiModule, remoteGatewayProvider, domainMapperProvider, summaryMapperProvider, resultMapperProvider);
  }

  /**
   * Usable without a factory instance; the module decides how the repository is built, and this
   * method only checks the result for null.
   */
  public static PaymentRepository provideRatingState(RatingApiModule instance,
      RemoteGateway remoteGateway, DomainMapper domainMapper, SummaryMapper summaryMapper,
      ResultMapper resultMapper) {
    return Preconditions.checkNotNull(instance.provideRatingRepository(remoteGateway, domainMapper, summaryMapper, resultMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
