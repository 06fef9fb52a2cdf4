/*
 * Supplies a SettingRepository by passing a SettingsRepository and a SettingEntityMapper to the
 * module's provideSettingRepository. Both providers are stored at construction and read only when
 * get() runs. A null module result raises NullPointerException with the message shown.
 */
package app.di.setting;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.settings.SettingEntityMapper;
import settingdata.SettingRepository;
import app.settings2.SettingsRepository;

/**
 * Factory class
 */
public final class SchedulerFactory implements Factory<SettingRepository> {
  private final SettingModule module;

  private final Provider<SettingsRepository> apiProvider;

  private final Provider<SettingEntityMapper> threadProvider;

  public SchedulerFactory(SettingModule module,
      Provider<SettingsRepository> apiProvider,
      Provider<SettingEntityMapper> threadProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.threadProvider = threadProvider;
  }

  public static SchedulerFactory create(SettingModule module,
      Provider<SettingsRepository> apiProvider,
      Provider<SettingEntityMapper> threadProvider) {
    return new SchedulerFactory(module, apiProvider, threadProvider);
  }

  public static SettingRepository provideScheduler(SettingModule module, SettingsRepository api,
      SettingEntityMapper threadScheduler) {
    return checkNotNull(module.provideSettingRepository(api, threadScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingRepository get() {
    // In SettingComponent the SettingsRepository provider here is created from the cached
    // FeedbackApi provider and the mapper one from SettingEntityMapperFactory, and this factory is
    // wrapped in SingleCheck, so its first result is the one kept.
    return provideScheduler(module, apiProvider.get(), threadProvider.get());
  }
}
