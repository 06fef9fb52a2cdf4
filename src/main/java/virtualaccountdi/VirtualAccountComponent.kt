package virtualaccountdi

import androidx.lifecycle.ViewModel
import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import app.contentcards.ContentCardManager
import app.di3.CommonComponent
import app.menudetails.MenuDetailsUseCase
import app.menudetails.MenuListUseCase
import app.order.mapper2.OrderDataMapper
import app.service5.ServiceGateway
import app.util3.DateFormatter
import app.viewmodel.AppViewModelFactory
import app.virtualaccount.VirtualAccountDetailFragment
import app.virtualaccount.VirtualAccountFragment
import app.virtualaccount.di.VirtualAccountModule
import feature.transaction.TransactionPresenter
import javax.inject.Provider
import th.co.selrira.common.base.BaseActivity
import th.co.selrira.common.base.BaseDependenciesInjector
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.common.base.TrackerDependenciesInjector
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.features.virtualaccount.activity.VirtualAccountActivity
import th.co.selrira.features.virtualaccount.activity.VirtualAccountDetailActivity
import virtualaccount.mapper.VirtualAccountMapper
import virtualaccount2.VirtualAccountViewModel
import virtualaccount2.VirtualAccountViewModel2
import app.virtualaccount.di.VirtualAccountComponent as VirtualAccountComponentContract

/**
 * The virtual-account feature component (app.virtualaccount.di.VirtualAccountComponent) as its
 * screens build it: its generated class is absent from the tree, so this is written from the screens'
 * calls. It wires VirtualAccountModule's bindings on the app's CommonComponent, as Dagger would.
 */
class VirtualAccountComponent private constructor(private val common: CommonComponent) :
    VirtualAccountComponentContract {

    private val module = VirtualAccountModule()

    private fun presenter(): TransactionPresenter {
        val source = module.provideVirtualAccountRepository(
            ServiceGateway(module.provideVirtualAccountApi(common.retrofit())), VirtualAccountMapper()
        )
        val io = common.featureSubscriberOnIO()
        val main = common.featureObserverOn()
        return TransactionPresenter(MenuListUseCase(io, main, source), MenuDetailsUseCase(io, main, source))
    }

    private fun mapper() = OrderDataMapper(DateFormatter(common.resources()), AppPreferences(common.context()))

    private fun factory() = AppViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            VirtualAccountViewModel2::class.java to Provider {
                VirtualAccountViewModel2(presenter(), mapper(), ErrorMessageMapper(common.resources()))
            },
            VirtualAccountViewModel::class.java to Provider {
                VirtualAccountViewModel(presenter(), mapper(), ErrorMessageMapper(common.resources()))
            }
        )
    )

    private fun injectBase(fragment: BaseFragment) {
        val context = common.context()
        BaseDependenciesInjector.setAnalyticTracker(fragment, common.dataSource())
        BaseDependenciesInjector.setPreferencesHelper(fragment, AppPreferences(context))
        BaseDependenciesInjector.setEncryptedSharedPreferenceHelper(fragment, SecureTokenStore(context))
        BaseDependenciesInjector.setCognitoUserPool(fragment, common.cognitoUserPool())
        BaseDependenciesInjector.setSessionPersistCache(fragment, common.appConfig())
        BaseDependenciesInjector.setBrazeManager(fragment, ContentCardManager(context, AppPreferences(context)))
    }

    private fun injectBase(activity: BaseActivity) {
        val context = common.context()
        TrackerDependenciesInjector.setAnalyticTracker(activity, common.dataSource())
        TrackerDependenciesInjector.setSessionPersistCache(activity, common.appConfig())
        TrackerDependenciesInjector.setPreferencesHelper(activity, AppPreferences(context))
        TrackerDependenciesInjector.setEncryptedSharedPreferenceHelper(activity, SecureTokenStore(context))
        TrackerDependenciesInjector.setAppFlyerTracker(activity, common.localStore())
        TrackerDependenciesInjector.setBrazeManager(activity, ContentCardManager(context, AppPreferences(context)))
        TrackerDependenciesInjector.setCognitoUserPool(activity, common.cognitoUserPool())
    }

    override fun injectVirtualAccountActivity(activity: VirtualAccountActivity) = injectBase(activity)

    override fun injectVirtualAccountDetailActivity(activity: VirtualAccountDetailActivity) = injectBase(activity)

    override fun injectVirtualAccountFragment(activity: VirtualAccountFragment) {
        injectBase(activity)
        activity.factory = factory()
    }

    override fun injectVirtualAccountSheet(activity: VirtualAccountDetailFragment) {
        injectBase(activity)
        activity.factory = factory()
    }

    fun inject(fragment: VirtualAccountFragment) = injectVirtualAccountFragment(fragment)

    fun inject(fragment: VirtualAccountDetailFragment) = injectVirtualAccountSheet(fragment)

    /** The screens hand it the common component under three names. */
    class Builder {
        private var common: CommonComponent? = null

        fun activityComponent(component: CommonComponent) = apply { common = component }

        fun dependencies(component: CommonComponent) = apply { common = component }

        fun component(component: CommonComponent) = apply { common = component }

        fun build() = VirtualAccountComponent(checkNotNull(common) { "CommonComponent must be set" })
    }

    companion object {
        fun builder() = Builder()
    }
}
