/*
 * Produces a ShopLandingRepository for Dagger from RepositoryModule.provideConsentRepository,
 * which takes nine inputs. They are a ServiceRepository, a ServiceEntityHolder, six mappers for
 * customer, consent-response, customer-consent, string-entity, consent-entity and
 * terms-and-conditions data, and AppPreferences. Each input has its own provider field. get()
 * resolves all nine in declaration order and passes them with the module to the static
 * provideNonNull, which performs the module call and converts a null result into a
 * NullPointerException with a fixed message. This class caches no result.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.account2.TermAndConditionMapper;
import app.common.prefs.AppPreferences;
import app.consent.mapper.CustomerConsentMapper;
import app.consent.mapper.CustomerMapper;
import app.consent.mapper.StringEntityMapper;
import app.landing.api2.ShopLandingRepository;
import app.order.ServiceEntityHolder;
import app.repository.ServiceRepository;
import consent3.ConsentEntityMapper;
import consent3.ConsentResponseMapper;
import javax.inject.Provider;

public final class ModuleProvidesFactoryL0 implements Factory<ShopLandingRepository> {
    private final RepositoryModule module;
    private final Provider<ServiceRepository> serviceRepositoryProvider;
    private final Provider<ServiceEntityHolder> serviceEntityHolderProvider;
    private final Provider<CustomerMapper> customerMapperProvider;
    private final Provider<ConsentResponseMapper> consentResponseMapperProvider;
    private final Provider<CustomerConsentMapper> customerConsentMapperProvider;
    private final Provider<StringEntityMapper> stringEntityMapperProvider;
    private final Provider<ConsentEntityMapper> consentEntityMapperProvider;
    private final Provider<TermAndConditionMapper> termAndConditionMapperProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    /**
     * Stores the module and the nine providers without checks. provider through provider9 fill the
     * fields in their declared order, which matches the module method's parameter order. Because
     * the element types all differ, the compiler catches a misplaced provider.
     */
    public ModuleProvidesFactoryL0(RepositoryModule repositoryModule, Provider<ServiceRepository> provider, Provider<ServiceEntityHolder> provider2, Provider<CustomerMapper> provider3, Provider<ConsentResponseMapper> provider4, Provider<CustomerConsentMapper> provider5, Provider<StringEntityMapper> provider6, Provider<ConsentEntityMapper> provider7, Provider<TermAndConditionMapper> provider8, Provider<AppPreferences> provider9) {
        this.module = repositoryModule;
        this.serviceRepositoryProvider = provider;
        this.serviceEntityHolderProvider = provider2;
        this.customerMapperProvider = provider3;
        this.consentResponseMapperProvider = provider4;
        this.customerConsentMapperProvider = provider5;
        this.stringEntityMapperProvider = provider6;
        this.consentEntityMapperProvider = provider7;
        this.termAndConditionMapperProvider = provider8;
        this.appPreferencesProvider = provider9;
    }

    public static ModuleProvidesFactoryL0 create(RepositoryModule repositoryModule, Provider<ServiceRepository> provider, Provider<ServiceEntityHolder> provider2, Provider<CustomerMapper> provider3, Provider<ConsentResponseMapper> provider4, Provider<CustomerConsentMapper> provider5, Provider<StringEntityMapper> provider6, Provider<ConsentEntityMapper> provider7, Provider<TermAndConditionMapper> provider8, Provider<AppPreferences> provider9) {
        return new ModuleProvidesFactoryL0(repositoryModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Static, so it can be called with instances that are already resolved. The arguments reach
     * provideConsentRepository unchanged and in the same order.
     */
    public static ShopLandingRepository provideNonNull(RepositoryModule repositoryModule, ServiceRepository serviceRepository, ServiceEntityHolder serviceEntityHolder, CustomerMapper customerMapper, ConsentResponseMapper consentResponseMapper, CustomerConsentMapper customerConsentMapper, StringEntityMapper stringEntityMapper, ConsentEntityMapper consentEntityMapper, TermAndConditionMapper termAndConditionMapper, AppPreferences appPreferences) {
        return Preconditions.checkNotNull(repositoryModule.provideConsentRepository(serviceRepository, serviceEntityHolder, customerMapper, consentResponseMapper, customerConsentMapper, stringEntityMapper, consentEntityMapper, termAndConditionMapper, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ShopLandingRepository get() {
        // Resolution runs left to right, with ServiceRepository first and AppPreferences ninth.
        // If, for example, the fourth provider (ConsentResponseMapper) throws, the last five
        // providers and the module method are skipped and the exception propagates to the caller.
        return provideNonNull(this.module, this.serviceRepositoryProvider.get(), this.serviceEntityHolderProvider.get(), this.customerMapperProvider.get(), this.consentResponseMapperProvider.get(), this.customerConsentMapperProvider.get(), this.stringEntityMapperProvider.get(), this.consentEntityMapperProvider.get(), this.termAndConditionMapperProvider.get(), this.appPreferencesProvider.get());
    }
}
