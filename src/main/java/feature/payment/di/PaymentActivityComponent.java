/*
 * Builds and wires the dependencies of the payment activities and fragments. Builder.build() takes
 * a CommonComponent and makes a PaymentModule if none is held, and the constructor runs
 * initialize() once. initialize() chains providers from shared app services (Retrofit, two
 * SchedulerHolders, Resources) through PaymentMethodApi, RemoteGateway, a cached PaymentRepository
 * and six use cases, ending in three view-model providers. Each inject method fills one screen. It
 * calls setter helpers with values read from the CommonComponent at that moment, plus freshly
 * built preference, token-store and content-card objects. Fragments also get a new
 * AppViewModelFactory keyed by view-model class; activities do not.
 */
package feature.payment.di;

import addcard.AddCardFragment;
import addcard.AddCardFragmentViewModelInjector;
import addcard.EditCardFragment;
import addcard.EditCardFragmentViewModelInjector;
import addcard.PaymentMainFragment;
import addcard.PaymentMainFragmentViewModelInjector;

import addcard2.AddCardViewModel;
import addcard2.AddCardViewModelFactory;
import addcard2.ChoosePaymentViewModel;
import addcard2.ChoosePaymentViewModelFactory;
import addcard2.PaymentMethodsViewModel;
import addcard2.PaymentMethodsViewModelFactory;

import androidx.lifecycle.ViewModel;

import app.basket.gateway.RemoteGateway;
import app.basket.gateway.RemoteGatewayFactory;
import app.basket.remote.PaymentMethodApi;
import app.common.prefs.AppPreferences;
import app.common.prefs.SecureTokenStore;
import app.contentcards.ContentCardManager;
import app.di.providers2.PaymentMethodViewModel;
import app.di.providers2.ProviderFactory;
import app.di3.CommonComponent;
import app.errors.factories.ResourceErrorFactory;
import app.feature5.DetailUseCase;
import app.feature5.DetailUseCaseFactory;
import app.feature5.HistoryUseCase;
import app.feature5.HistoryUseCaseFactory;
import app.feature5.ListUseCase;
import app.feature5.OptionData;
import app.feature5.QuoteUseCase;
import app.feature5.QuoteUseCaseFactory;
import app.feature5.SearchUseCase;
import app.feature5.SearchUseCaseFactory;
import app.feature5.SettingsUseCase;
import app.feature5.SettingsUseCaseFactory;
import app.mapper8.DisplayMapper;
import app.mapper8.DisplayMapperFactory;
import app.mapper8.DomainMapperFactory;
import app.mapper8.ResultMapperFactory;
import app.mapper8.SummaryMapperFactory;
import app.payment3.PaymentMethodMapper;
import app.payment3.ResourceHelperFactory;
import app.payment6.PaymentRepository;
import app.rx.scheduler.SchedulerHolder;
import app.viewmodel.AppViewModelFactory;

import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import retrofit2.Retrofit;

import android.content.res.Resources;

import java.util.Map;

import javax.inject.Provider;

import th.co.selrira.common.base.BaseDependenciesInjector;
import th.co.selrira.common.base.TrackerDependenciesInjector;
import th.co.selrira.common.errors.ErrorMessageMapper;
import th.co.selrira.features.payment.activity.AddCardActivity;
import th.co.selrira.features.payment.activity.EditPaymentMethodActivity;
import th.co.selrira.features.payment.activity.PaymentActivity;

public final class PaymentActivityComponent implements PaymentComponent
{
    /**
     * Wrapped in SingleCheck in initialize, so all six use-case providers reuse the first
     * PaymentRepository built for this component.
     */
    private Provider<PaymentRepository> paymentApiProvider;

    /**
     * Built from Resources and shared by the ChoosePaymentViewModel and PaymentMethodsViewModel
     * providers.
     */
    private Provider<DisplayMapper> errorMapperProvider;

    /**
     * Built from Resources and passed to all three view-model providers.
     */
    private Provider<ErrorMessageMapper> errorHandlerProvider;

    /**
     * Built from Resources and used only by the AddCardViewModel provider.
     */
    private Provider<PaymentMethodMapper> paymentHelperProvider;

    /**
     * Registered in viewModelProviders() under ChoosePaymentViewModel.class.
     */
    private Provider<ChoosePaymentViewModel> addCardViewModelProvider;

    /**
     * Registered in viewModelProviders() under AddCardViewModel.class.
     */
    private Provider<AddCardViewModel> editPaymentViewModelProvider;

    /**
     * Registered in viewModelProviders() under PaymentMethodsViewModel.class.
     */
    private Provider<PaymentMethodsViewModel> paymentActivityViewModelProvider;

    /**
     * Reads featureSubscriberOnIO() from the app component. It has the same type as
     * sessionProvider, so swapping the two in a factory call would still compile.
     */
    private Provider<SchedulerHolder> accountProvider;

    /**
     * Reads featureObserverOn() from the app component and is always passed second, after
     * accountProvider, to each use-case factory.
     */
    private Provider<SchedulerHolder> sessionProvider;

    /**
     * Re-reads retrofit() from the app component on each get(). It is only consumed once, through
     * the cached paymentServiceProvider.
     */
    private Provider<Retrofit> appConfigProvider;

    /**
     * Cached with SingleCheck, so the PaymentMethodApi is built from Retrofit once per component.
     */
    private Provider<PaymentMethodApi> paymentServiceProvider;

    /**
     * Wraps the cached PaymentMethodApi. This class does not cache it, but its only consumer,
     * paymentApiProvider, is cached.
     */
    private Provider<RemoteGateway> paymentRepositoryProvider;

    /**
     * This and the five use-case providers below each take accountProvider, sessionProvider and
     * the cached paymentApiProvider, in that order.
     */
    private Provider<SettingsUseCase> cardRepositoryProvider;

    private Provider<HistoryUseCase> cardSaveProvider;

    private Provider<DetailUseCase> cardListProvider;

    private Provider<ListUseCase> addCardProvider;

    private Provider<QuoteUseCase> cardDeleteProvider;

    private Provider<SearchUseCase> updateCardProvider;

    /**
     * Combines the six use-case providers, in the order cardRepository, cardSave, cardList,
     * addCard, cardDelete, updateCard, and feeds all three view-model providers.
     */
    private Provider<PaymentMethodViewModel> paymentViewModelProvider;

    /**
     * Feeds the DisplayMapper, ErrorMessageMapper and PaymentMethodMapper providers and is also
     * passed straight to the AddCardViewModel provider.
     */
    private Provider<Resources> resourcesProvider;

    /**
     * Kept for the inject and create helpers, which call its methods on every injection, not once
     * at construction.
     */
    private final CommonComponent appComponent;

    /**
     * Only Builder.build() calls this, and only after a non-null CommonComponent has been set.
     */
    private PaymentActivityComponent(PaymentModule paymentModule, CommonComponent appComponent)
    {

        this.appComponent = appComponent;
        // Runs once, so every provider field is assigned before any inject method can run on this
        // instance.
        initialize(paymentModule, appComponent);
    }

    /**
     * Callers must call setAppComponent before build(), or build() throws.
     */
    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * The helper returns the instance, which is not needed here.
     */
    @Override
    public void injectPaymentActivity(PaymentActivity paymentActivity)
    {
        injectPaymentActivity2(paymentActivity);
    }

    /**
     * Delegates to the fragment path, which also injects the view-model factory.
     */
    @Override
    public void injectPaymentDialog(PaymentMainFragment paymentFragment)
    {
        injectFragment(paymentFragment);
    }

    /**
     * Delegates to the AddCardFragment path, which also injects the view-model factory.
     */
    @Override
    public void injectMenuFragment(AddCardFragment fragment)
    {
        injectPaymentFragment(fragment);
    }

    /**
     * Order matters here: each create() call receives the current field value, so a provider must
     * be assigned before the line that passes it on. For example, moving the RemoteGatewayFactory
     * line above paymentServiceProvider's assignment would hand it null. The four nested Provider
     * classes only store appComponent here and read it on each get().
     */
    private void initialize(final PaymentModule paymentModule, final CommonComponent appComponent)
    {
        this.accountProvider = new AccountProvider(appComponent);
        this.sessionProvider = new SessionProvider(appComponent);
        this.appConfigProvider = new AppConfigProvider(appComponent);
        // SingleCheck keeps the first PaymentMethodApi it gets, so later calls reuse it instead of
        // asking the module again.
        this.paymentServiceProvider = SingleCheck.provider(PaymentServiceFactory.create(paymentModule,
                appConfigProvider));
        this.paymentRepositoryProvider = RemoteGatewayFactory.create(paymentServiceProvider);
        // The three mapper factories are created inline, and the resulting PaymentRepository is
        // cached like the API above it.
        this.paymentApiProvider = SingleCheck.provider(PaymentApiFactory.create(paymentModule, paymentRepositoryProvider,
                DomainMapperFactory.create(), SummaryMapperFactory.create(), ResultMapperFactory.create()));
        this.cardRepositoryProvider = SettingsUseCaseFactory.create(accountProvider, sessionProvider,
                paymentApiProvider);
        this.cardSaveProvider = HistoryUseCaseFactory.create(accountProvider, sessionProvider, paymentApiProvider);
        this.cardListProvider = DetailUseCaseFactory.create(accountProvider, sessionProvider, paymentApiProvider);
        this.addCardProvider = OptionData.create(accountProvider, sessionProvider, paymentApiProvider);
        this.cardDeleteProvider = QuoteUseCaseFactory.create(accountProvider, sessionProvider, paymentApiProvider);
        this.updateCardProvider = SearchUseCaseFactory.create(accountProvider, sessionProvider, paymentApiProvider);
        // The six providers are passed in a fixed order that must match ProviderFactory.create's
        // parameters, since several share a pattern and a mix-up would only show at runtime if
        // types coincide.
        this.paymentViewModelProvider = ProviderFactory.create(cardRepositoryProvider, cardSaveProvider,
                cardListProvider, addCardProvider, cardDeleteProvider, updateCardProvider);
        // Assigned before the three Resources-based factories below, which capture this field's
        // value when they are created.
        this.resourcesProvider = new ResourcesProvider(appComponent);
        this.errorMapperProvider = DisplayMapperFactory.create(resourcesProvider);
        this.errorHandlerProvider = ResourceErrorFactory.create(resourcesProvider);
        this.addCardViewModelProvider = ChoosePaymentViewModelFactory.create(paymentViewModelProvider,
                errorMapperProvider, errorHandlerProvider);
        this.paymentHelperProvider = ResourceHelperFactory.create(resourcesProvider);
        // The only view model that gets Resources directly and the PaymentMethodMapper, and the
        // only one without the DisplayMapper.
        this.editPaymentViewModelProvider = AddCardViewModelFactory.create(resourcesProvider,
                paymentViewModelProvider, paymentHelperProvider, errorHandlerProvider);
        // Takes the same three inputs as the ChoosePaymentViewModel provider.
        this.paymentActivityViewModelProvider = PaymentMethodsViewModelFactory.create(paymentViewModelProvider,
                errorMapperProvider, errorHandlerProvider);
    }

    /**
     * Fragment path through BaseDependenciesInjector. Each checkNotNull throws a
     * NullPointerException with its message if a CommonComponent method returns null. Setters that
     * already ran stay applied, so a failure leaves the fragment partly injected.
     */
    private PaymentMainFragment injectFragment(PaymentMainFragment instance)
    {
        BaseDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(appComponent.dataSource(),
                "Cannot return null from a non-@Nullable component method"));
        // Each of these helper calls builds a new object per injection; nothing is shared between
        // screens.
        BaseDependenciesInjector.setPreferencesHelper(instance, createLoadingHandler());
        BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createProgressHandler());
        BaseDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(appComponent.cognitoUserPool(),
                "Cannot return null from a non-@Nullable component method"));
        BaseDependenciesInjector.setSessionPersistCache(instance,
                Preconditions.checkNotNull(appComponent.appConfig(),
                        "Cannot return null from a non-@Nullable component method"));
        // createSessionManager builds its own AppPreferences, so the fragment ends up holding two
        // separate AppPreferences instances.
        BaseDependenciesInjector.setBrazeManager(instance, createSessionManager());
        // Runs last, after all base dependencies are set. It builds a fresh factory and a fresh
        // map but reuses the component's view-model providers.
        PaymentMainFragmentViewModelInjector.inject(instance, createViewModelFactory());
        return instance;
    }

    /**
     * Activity path through TrackerDependenciesInjector. It adds localStore() and sets the session
     * cache second, but gets no view-model factory.
     */
    private PaymentActivity injectPaymentActivity2(PaymentActivity instance)
    {
        TrackerDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(appComponent.dataSource(),
                "Cannot return null from a non-@Nullable component method"));
        TrackerDependenciesInjector.setSessionPersistCache(instance,
        Preconditions.checkNotNull(appComponent.appConfig(),
                "Cannot return null from a non-@Nullable component method"));
        TrackerDependenciesInjector.setPreferencesHelper(instance, createLoadingHandler());
        TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createProgressHandler());
        TrackerDependenciesInjector.setAppFlyerTracker(instance,
                Preconditions.checkNotNull(appComponent.localStore(),
                        "Cannot return null from a non-@Nullable component method"));
        TrackerDependenciesInjector.setBrazeManager(instance, createSessionManager());
        TrackerDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(appComponent.cognitoUserPool(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Same steps and order as injectFragment; only the final view-model injector differs.
     */
    private AddCardFragment injectPaymentFragment(AddCardFragment instance)
    {
        BaseDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(appComponent.dataSource(),
                "Cannot return null from a non-@Nullable component method"));
        BaseDependenciesInjector.setPreferencesHelper(instance, createLoadingHandler());
        BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createProgressHandler());
        BaseDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(appComponent.cognitoUserPool(),
                "Cannot return null from a non-@Nullable component method"));
        BaseDependenciesInjector.setSessionPersistCache(instance,
                Preconditions.checkNotNull(appComponent.appConfig(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseDependenciesInjector.setBrazeManager(instance, createSessionManager());
        AddCardFragmentViewModelInjector.inject(instance, createViewModelFactory());
        return instance;
    }

    @Override
    public void injectEditPaymentMethodActivity(EditPaymentMethodActivity editPaymentMethodActivity)
    {
        injectEditPaymentMethodActivity2(editPaymentMethodActivity);
    }

    @Override
    public void injectPaymentScreen(EditCardFragment paymentScreen)
    {
        injectEditFragment(paymentScreen);
    }

    /**
     * Same steps and order as injectFragment, ending with the EditCardFragment view-model
     * injector.
     */
    private EditCardFragment injectEditFragment(EditCardFragment instance)
    {
        BaseDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(appComponent.dataSource(),
                "Cannot return null from a non-@Nullable component method"));
        BaseDependenciesInjector.setPreferencesHelper(instance, createLoadingHandler());
        BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createProgressHandler());
        BaseDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(appComponent.cognitoUserPool(),
                "Cannot return null from a non-@Nullable component method"));
        BaseDependenciesInjector.setSessionPersistCache(instance,
                Preconditions.checkNotNull(appComponent.appConfig(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseDependenciesInjector.setBrazeManager(instance, createSessionManager());
        EditCardFragmentViewModelInjector.inject(instance, createViewModelFactory());
        return instance;
    }

    /**
     * Same steps and order as injectPaymentActivity2.
     */
    private EditPaymentMethodActivity injectEditPaymentMethodActivity2(EditPaymentMethodActivity instance)
    {
        TrackerDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(appComponent.dataSource(),
                "Cannot return null from a non-@Nullable component method"));
        TrackerDependenciesInjector.setSessionPersistCache(instance,
                Preconditions.checkNotNull(appComponent.appConfig(),
                        "Cannot return null from a non-@Nullable component method"));
        TrackerDependenciesInjector.setPreferencesHelper(instance, createLoadingHandler());
        TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createProgressHandler());
        TrackerDependenciesInjector.setAppFlyerTracker(instance,
                Preconditions.checkNotNull(appComponent.localStore(),
                        "Cannot return null from a non-@Nullable component method"));
        TrackerDependenciesInjector.setBrazeManager(instance, createSessionManager());
        TrackerDependenciesInjector.setCognitoUserPool(instance, Preconditions.checkNotNull(appComponent.cognitoUserPool(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void injectAddCardActivity(AddCardActivity paymentActivity)
    {
        injectAddCardActivity2(paymentActivity);
    }

    /**
     * Reads context() anew and throws a NullPointerException if it is null. Each call returns a
     * new AppPreferences.
     */
    private AppPreferences createLoadingHandler()
    {
        return new AppPreferences(
                Preconditions.checkNotNull(this.appComponent.context(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same context check as createLoadingHandler, returning a new SecureTokenStore each call.
     */
    private SecureTokenStore createProgressHandler()
    {
        return new SecureTokenStore(
                Preconditions.checkNotNull(this.appComponent.context(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Reads context() twice, once here and once inside createLoadingHandler. The manager gets its
     * own new AppPreferences.
     */
    private ContentCardManager createSessionManager()
    {
        return new ContentCardManager(
                Preconditions.checkNotNull(this.appComponent.context(),
                        "Cannot return null from a non-@Nullable component method"), createLoadingHandler());
    }

    /**
     * The raw Provider casts let typed providers sit in a map of Provider<ViewModel>, so the
     * compiler does not check that each provider matches its key. The map holds exactly these
     * three classes. ImmutableMap.of rejects duplicate keys, so adding a fourth key that repeats
     * one of these would throw.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders()
    {
        return ImmutableMap.of(ChoosePaymentViewModel.class,
                (Provider) addCardViewModelProvider,
                AddCardViewModel.class, (Provider) editPaymentViewModelProvider,
                PaymentMethodsViewModel.class, (Provider) paymentActivityViewModelProvider);
    }

    /**
     * Called once per fragment injection, so each fragment gets its own factory over the same
     * shared providers.
     */
    private AppViewModelFactory createViewModelFactory()
    {
        return new AppViewModelFactory(viewModelProviders());
    }

    /**
     * Same steps and order as the other two activity paths.
     */
    private AddCardActivity injectAddCardActivity2(AddCardActivity instance)
    {
        TrackerDependenciesInjector.setAnalyticTracker(instance, Preconditions.checkNotNull(appComponent.dataSource(),
                "Cannot return null from a non-@Nullable component method"));
        TrackerDependenciesInjector.setSessionPersistCache(instance,
                Preconditions.checkNotNull(appComponent.appConfig(),
                        "Cannot return null from a non-@Nullable component method"));
        TrackerDependenciesInjector.setPreferencesHelper(instance, createLoadingHandler());
        TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(instance, createProgressHandler());
        TrackerDependenciesInjector.setAppFlyerTracker(instance,
                Preconditions.checkNotNull(appComponent.localStore(),
                        "Cannot return null from a non-@Nullable component method"));
        TrackerDependenciesInjector.setBrazeManager(instance, createSessionManager());
        TrackerDependenciesInjector.setCognitoUserPool(instance,
                Preconditions.checkNotNull(appComponent.cognitoUserPool(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Adapts the component's retrofit() method to the Provider interface that
     * PaymentServiceFactory takes.
     */
    private static class AppConfigProvider implements Provider<Retrofit>
    {
        private final CommonComponent appComponent;

        AppConfigProvider(CommonComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get()
        {
            // Supplies the retrofit() value typed Retrofit, which PaymentServiceFactory consumes.
            return Preconditions.checkNotNull(appComponent.retrofit(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts featureSubscriberOnIO() to a Provider. Each get() asks the app component again and
     * throws a NullPointerException on null.
     */
    private static class AccountProvider implements Provider<SchedulerHolder>
    {
        private final CommonComponent appComponent;

        AccountProvider(CommonComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public SchedulerHolder get()
        {
            return Preconditions.checkNotNull(appComponent.featureSubscriberOnIO(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts resources() to a Provider, read on each get() and null-checked the same way.
     */
    private static class ResourcesProvider implements Provider<Resources>
    {
        private final CommonComponent appComponent;

        ResourcesProvider(CommonComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public Resources get()
        {
            return Preconditions.checkNotNull(appComponent.resources(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts featureObserverOn() to a Provider. Same type as AccountProvider, but it reads a
     * different component method.
     */
    private static class SessionProvider implements Provider<SchedulerHolder>
    {
        private final CommonComponent appComponent;

        SessionProvider(CommonComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public SchedulerHolder get()
        {
            return Preconditions.checkNotNull(appComponent.featureObserverOn(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Only reachable through PaymentActivityComponent.builder(), since the constructor is private.
     */
    public static final class Builder
    {
        private PaymentModule paymentModule;

        private CommonComponent appComponent;

        private Builder()
        {
        }

        public PaymentComponent build()
        {
            // No setter fills paymentModule, so the first build() creates one and later build()
            // calls on the same Builder reuse it. Each build() still returns a new component with
            // its own cached providers.
            if (paymentModule == null)
            {
                paymentModule = new PaymentModule();
            }
            // Throws an IllegalStateException naming CommonComponent if setAppComponent was never
            // called.
            Preconditions.checkBuilderRequirement(appComponent, CommonComponent.class);
            return new PaymentActivityComponent(paymentModule, appComponent);
        }

        /**
         * Rejects null at once with a NullPointerException. A second call replaces the earlier
         * component, and the method returns this for chaining.
         */
        public Builder setAppComponent(CommonComponent appComponent)
        {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
