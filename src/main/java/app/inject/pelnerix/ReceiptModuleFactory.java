/*
 * Supplies the RatingTippingRepository from TippingModule.provideTippingRepository, given a
 * ServiceFacade and four mappers for tipping and rider-rating confirmation. get reads each of the
 * five providers once per call and passes the values to the static provideReceiptRepository, which
 * throws a NullPointerException with its message if the module returns null.
 * DaggerRatingAndTippingComponent keeps it under SingleCheck as stateProvider, so all tipping use
 * cases of one component share the result.
 */
package app.inject.pelnerix;

import app.facade.ServiceFacade;
import app.rating.RiderRatingConfirmMapper;
import app.rating.TippingConfirmEntityMapper;
import app.rating.TippingConfirmMapper;
import app.rating.TippingConfirmRequestMapper;
import app.rating.repository.RatingTippingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiptModuleFactory implements Factory<RatingTippingRepository> {
  private final TippingModule tippingModule;

  private final Provider<ServiceFacade> serviceFacadeProvider;

  private final Provider<TippingConfirmMapper> tippingConfirmMapperProvider;

  private final Provider<RiderRatingConfirmMapper> riderRatingConfirmMapperProvider;

  private final Provider<TippingConfirmRequestMapper> tippingConfirmRequestMapperProvider;

  private final Provider<TippingConfirmEntityMapper> tippingConfirmEntityMapperProvider;

  public ReceiptModuleFactory(TippingModule tippingModule,
      Provider<ServiceFacade> serviceFacadeProvider,
      Provider<TippingConfirmMapper> tippingConfirmMapperProvider,
      Provider<RiderRatingConfirmMapper> riderRatingConfirmMapperProvider,
      Provider<TippingConfirmRequestMapper> tippingConfirmRequestMapperProvider,
      Provider<TippingConfirmEntityMapper> tippingConfirmEntityMapperProvider) {
    this.tippingModule = tippingModule;
    this.serviceFacadeProvider = serviceFacadeProvider;
    this.tippingConfirmMapperProvider = tippingConfirmMapperProvider;
    this.riderRatingConfirmMapperProvider = riderRatingConfirmMapperProvider;
    this.tippingConfirmRequestMapperProvider = tippingConfirmRequestMapperProvider;
    this.tippingConfirmEntityMapperProvider = tippingConfirmEntityMapperProvider;
  }

  @Override
  public RatingTippingRepository get() {
    // Provider values go out in constructor order: facade, confirm mapper, rider-rating mapper,
    // request mapper, entity mapper.
    return provideReceiptRepository(tippingModule, serviceFacadeProvider.get(), tippingConfirmMapperProvider.get(), riderRatingConfirmMapperProvider.get(), tippingConfirmRequestMapperProvider.get(), tippingConfirmEntityMapperProvider.get());
  }

  public static ReceiptModuleFactory create(TippingModule tippingModule,
      Provider<ServiceFacade> serviceFacadeProvider,
      Provider<TippingConfirmMapper> tippingConfirmMapperProvider,
      Provider<RiderRatingConfirmMapper> riderRatingConfirmMapperProvider,
      Provider<TippingConfirmRequestMapper> tippingConfirmRequestMapperProvider,
      Provider<TippingConfirmEntityMapper> tippingConfirmEntityMapperProvider) {
    return new ReceiptModuleFactory(tippingModule, serviceFacadeProvider, tippingConfirmMapperProvider, riderRatingConfirmMapperProvider, tippingConfirmRequestMapperProvider, tippingConfirmEntityMapperProvider);
  }

  /**
   * The parameter named mapper is the RiderRatingConfirmMapper; the module method receives all
   * five arguments in the same order as this signature.
   */
  public static RatingTippingRepository provideReceiptRepository(TippingModule instance,
      ServiceFacade service, TippingConfirmMapper confirmMapper,
      RiderRatingConfirmMapper mapper, TippingConfirmRequestMapper requestMapper,
      TippingConfirmEntityMapper entityMapper) {
    return Preconditions.checkNotNull(instance.provideTippingRepository(service, confirmMapper, mapper, requestMapper, entityMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
