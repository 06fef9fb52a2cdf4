/*
 * Assembles a CustomerRepository through ProfileModule.provideCustomerRepository from four
 * dependencies: a HistoryRepository, AppPreferences, a CustomerProfileMapper and a
 * CustomerEmailValidationMapper. The factory holds only the module and one provider per
 * dependency. Each get resolves all four and forwards them to the static proxy, which throws if
 * the module returns null.
 */
package modules;

import app.account2.CustomerEmailValidationMapper;
import app.account2.CustomerProfileMapper;
import app.common.prefs.AppPreferences;
import app.customer3.CustomerRepository;
import app.history.HistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCustomerRepositoryFactory implements Factory<CustomerRepository> {
  private final ProfileModule module;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CustomerProfileMapper> customerProfileMapperProvider;

  private final Provider<CustomerEmailValidationMapper> customerEmailValidationMapperProvider;

  /**
   * Providers are stored, not called, so building the factory does no work until get.
   */
  public ProvideCustomerRepositoryFactory(ProfileModule module,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CustomerProfileMapper> customerProfileMapperProvider,
      Provider<CustomerEmailValidationMapper> customerEmailValidationMapperProvider) {
    this.module = module;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.customerProfileMapperProvider = customerProfileMapperProvider;
    this.customerEmailValidationMapperProvider = customerEmailValidationMapperProvider;
  }

  @Override
  public CustomerRepository get() {
    // The four providers are called left to right in parameter order, history first and email
    // validation last; if one throws, the later providers are not called and the module is not
    // reached.
    return proxyProvideCustomerRepository(module, historyRepositoryProvider.get(), appPreferencesProvider.get(), customerProfileMapperProvider.get(), customerEmailValidationMapperProvider.get());
  }

  public static ProvideCustomerRepositoryFactory create(ProfileModule module,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CustomerProfileMapper> customerProfileMapperProvider,
      Provider<CustomerEmailValidationMapper> customerEmailValidationMapperProvider) {
    return new ProvideCustomerRepositoryFactory(module, historyRepositoryProvider, appPreferencesProvider, customerProfileMapperProvider, customerEmailValidationMapperProvider);
  }

  /**
   * Usable without providers when the caller already has all four values; a null
   * CustomerRepository from the module becomes a NullPointerException with the message shown.
   */
  public static CustomerRepository proxyProvideCustomerRepository(ProfileModule instance,
      HistoryRepository historyRepository, AppPreferences appPreferences,
      CustomerProfileMapper customerProfileMapper,
      CustomerEmailValidationMapper customerEmailValidationMapper) {
    return Preconditions.checkNotNull(instance.provideCustomerRepository(historyRepository, appPreferences, customerProfileMapper, customerEmailValidationMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
