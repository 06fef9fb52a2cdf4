/*
 * Supplies a PromotionRepository by resolving five providers and handing the results to
 * PromotionModule.providePromotionRepository. get() does no caching itself;
 * DaggerPromotionCodeComponent wraps this factory in SingleCheck. The static provideService builds
 * a repository from objects a caller already holds, with the same null guard.
 */
package app.promotion.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import payment.gateway.PaymentGateway;

import app.promotion.mapper.EntityWrapperMapper;
import app.promotion.mapper.PromotionCodeMapper;
import app.promotion.mapper.PromotionListMapper;
import app.promotion.mapper.SimpleEntityMapper;

import promotion4.PromotionRepository;

public final class ProvideServiceFactory implements Factory<PromotionRepository> {
  private final PromotionModule module;

  private final Provider<PaymentGateway> paymentApiProvider;

  private final Provider<PromotionListMapper> promotionListMapperProvider;

  private final Provider<EntityWrapperMapper> entityWrapperMapperProvider;

  private final Provider<PromotionCodeMapper> promotionCodeMapperProvider;

  /**
   * Receives the sixth constructor argument, which the component fills with
   * SimpleEntityMapperFactory.
   */
  private final Provider<SimpleEntityMapper> singleItemMapperProvider;

  public ProvideServiceFactory(PromotionModule module,
      Provider<PaymentGateway> paymentApiProvider,
      Provider<PromotionListMapper> promotionListMapperProvider,
      Provider<EntityWrapperMapper> entityWrapperMapperProvider,
      Provider<PromotionCodeMapper> promotionCodeMapperProvider,
      Provider<SimpleEntityMapper> singleItemMapperProvider) {
    this.module = module;
    this.paymentApiProvider = paymentApiProvider;
    this.promotionListMapperProvider = promotionListMapperProvider;
    this.entityWrapperMapperProvider = entityWrapperMapperProvider;
    this.promotionCodeMapperProvider = promotionCodeMapperProvider;
    this.singleItemMapperProvider = singleItemMapperProvider;
  }

  @Override
  public PromotionRepository get() {
    // Calls get() on every provider each time, in parameter order. An exception from any of them
    // propagates before the module is reached.
    return provideService(module, paymentApiProvider.get(), promotionListMapperProvider.get(), entityWrapperMapperProvider.get(), promotionCodeMapperProvider.get(), singleItemMapperProvider.get());
  }

  public static ProvideServiceFactory create(PromotionModule module,
      Provider<PaymentGateway> paymentApiProvider,
      Provider<PromotionListMapper> promotionListMapperProvider,
      Provider<EntityWrapperMapper> entityWrapperMapperProvider,
      Provider<PromotionCodeMapper> promotionCodeMapperProvider,
      Provider<SimpleEntityMapper> singleItemMapperProvider) {
    // The entry point the component uses. It only stores the providers, so nothing is resolved
    // until get().
    return new ProvideServiceFactory(module, paymentApiProvider, promotionListMapperProvider, entityWrapperMapperProvider, promotionCodeMapperProvider, singleItemMapperProvider);
  }

  public static PromotionRepository provideService(PromotionModule instance,
      PaymentGateway paymentApi, PromotionListMapper promotionListMapper,
      EntityWrapperMapper entityWrapperMapper, PromotionCodeMapper promotionCodeMapper,
      SimpleEntityMapper singleItemMapper) {
    // The module may not return null: checkNotNull throws a NullPointerException with this
    // message, so null never reaches the component.
    return Preconditions.checkNotNull(instance.providePromotionRepository(paymentApi, promotionListMapper, entityWrapperMapper, promotionCodeMapper, singleItemMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
