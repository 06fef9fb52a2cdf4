package app.di.setting;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import javax.inject.Provider;

import notification.FeedbackApi;

import pi.x_2;

/**
 * Factory class
 */
public final class RepositoryFactory implements Factory<FeedbackApi> {

  private final SettingModule module;

  private final Provider<x_2> sessionProvider;

  public RepositoryFactory(SettingModule module,
      Provider<x_2> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static RepositoryFactory create(SettingModule module,
      Provider<x_2> sessionProvider) {
    return new RepositoryFactory(module, sessionProvider);
  }

  /**
   * Throws NullPointerException with the message below if provideFeedbackApi returns null.
   */
  public static FeedbackApi provideRepository(SettingModule module,
      x_2 fiiiService) {
    return checkNotNull(module.provideFeedbackApi(fiiiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FeedbackApi get() {
    // Uncached here. SettingComponent wraps this factory in SingleCheck, so one FeedbackApi is
    // shared per component.
    return provideRepository(module, sessionProvider.get());
  }
}
