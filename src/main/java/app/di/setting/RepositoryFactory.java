/*
 * Supplies a FeedbackApi by handing the Retrofit from the held provider to the module's
 * provideFeedbackApi, and rejects a null result with NullPointerException.
 */
package app.di.setting;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import javax.inject.Provider;

import notification.FeedbackApi;

import retrofit2.Retrofit;

/**
 * Factory class
 */
public final class RepositoryFactory implements Factory<FeedbackApi> {

  private final SettingModule module;

  private final Provider<Retrofit> sessionProvider;

  public RepositoryFactory(SettingModule module,
      Provider<Retrofit> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static RepositoryFactory create(SettingModule module,
      Provider<Retrofit> sessionProvider) {
    return new RepositoryFactory(module, sessionProvider);
  }

  public static FeedbackApi provideRepository(SettingModule module,
      Retrofit fiiiService) {
    return checkNotNull(module.provideFeedbackApi(fiiiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FeedbackApi get() {
    // Each call does a fresh Retrofit lookup and module call. SettingComponent wraps this factory
    // in SingleCheck, so there only the first result is used.
    return provideRepository(module, sessionProvider.get());
  }
}
