/*
 * Builds a CustomerRepository by reading a HistoryRepository, an AppPreferences, a
 * CustomerProfileMapper and a CustomerEmailValidationMapper from four providers and passing them,
 * in that order, to the module's provideCustomerRepository. The constructor and create only store
 * the providers. Nothing is resolved until get(), which reads all four on every call. A null from
 * the module raises NullPointerException with the message shown.
 */
package app.di.setting;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.account2.CustomerEmailValidationMapper;
import app.account2.CustomerProfileMapper;
import app.customer3.CustomerRepository;
import app.history.HistoryRepository;
import app.common.prefs.AppPreferences;

/**
 * Factory class
 */
public final class NetworkFactory implements Factory<CustomerRepository> {

  private final SettingModule module;

  /**
   * Supplies the HistoryRepository that goes first into provideCustomerRepository;
   * dispatcherProvider and clockProvider below supply the two customer mappers.
   */
  private final Provider<HistoryRepository> mapperProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<CustomerProfileMapper> dispatcherProvider;

  private final Provider<CustomerEmailValidationMapper> clockProvider;

  public NetworkFactory(SettingModule module,
      Provider<HistoryRepository> mapperProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<CustomerProfileMapper> dispatcherProvider,
      Provider<CustomerEmailValidationMapper> clockProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.prefsProvider = prefsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.clockProvider = clockProvider;
  }

  public static NetworkFactory create(SettingModule module,
      Provider<HistoryRepository> mapperProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<CustomerProfileMapper> dispatcherProvider,
      Provider<CustomerEmailValidationMapper> clockProvider) {
    return new NetworkFactory(module, mapperProvider, prefsProvider, dispatcherProvider, clockProvider);
  }

  public static CustomerRepository provideNetwork(SettingModule module,
      HistoryRepository localMapper, AppPreferences storage,
      CustomerProfileMapper profileMapper, CustomerEmailValidationMapper emailValidationMapper) {
    return checkNotNull(module.provideCustomerRepository(localMapper, storage, profileMapper, emailValidationMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CustomerRepository get() {
    // Java evaluates these arguments left to right, so the HistoryRepository and whatever it pulls
    // in are resolved before the preferences and the mappers.
    return provideNetwork(module, mapperProvider.get(), prefsProvider.get(), dispatcherProvider.get(), clockProvider.get());
  }
}
