/*
 * Supplies the PromotionApi. get() reads an ApiClient from its provider and passes it to
 * PromotionModule.providePromotionApi, turning a null result into a NullPointerException. The
 * component wraps this factory in SingleCheck, so later calls on that wrapper reuse the first
 * result.
 */
package app.promotion.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.ApiClient;

import promotion.api.PromotionApi;

public final class ProvideBindingFactory implements Factory<PromotionApi> {
  private final PromotionModule module;

  private final Provider<ApiClient> apiClientProvider;

  public ProvideBindingFactory(PromotionModule module, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public PromotionApi get() {
    // Resolves the client on every call; this class caches nothing.
    return provideBinding(module, apiClientProvider.get());
  }

  public static ProvideBindingFactory create(PromotionModule module,
      Provider<ApiClient> apiClientProvider) {
    return new ProvideBindingFactory(module, apiClientProvider);
  }

  public static PromotionApi provideBinding(PromotionModule instance, ApiClient apiClient) {
    return Preconditions.checkNotNull(instance.providePromotionApi(apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
