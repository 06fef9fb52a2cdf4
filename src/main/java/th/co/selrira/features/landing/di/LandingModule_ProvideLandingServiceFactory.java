/*
 * Presents LandingModule.provideLandingService as a Factory<AppApiService>. The module and a
 * Retrofit provider are stored at construction, get() forwards the resolved Retrofit to the static
 * helper, and that helper makes the single module call.
 */
package th.co.selrira.features.landing.di;

import app.landing.service.AppApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies AppApiService from LandingModule.provideLandingService. The Retrofit provider is asked each
 * time get() runs.
 */
public final class LandingModule_ProvideLandingServiceFactory implements Factory<AppApiService> {
  private final LandingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LandingModule_ProvideLandingServiceFactory(LandingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppApiService get() {
    return provideLandingService(module, retrofitProvider.get());
  }

  public static LandingModule_ProvideLandingServiceFactory create(LandingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LandingModule_ProvideLandingServiceFactory(module, retrofitProvider);
  }

  public static AppApiService provideLandingService(LandingModule module, Retrofit retrofit) {
    // checkNotNull turns a null AppApiService from the module into a NullPointerException with
    // this message, so the graph never receives a null service.
    return Preconditions.checkNotNull(module.provideLandingService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
