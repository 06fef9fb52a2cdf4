/*
 * Implements RatingComponent by building every dependency by hand from a CommonComponent.
 * Preferences, token stores and content card managers are created fresh wherever they are needed.
 * The view-model factory is assembled anew on each screen injection. The Builder must receive a
 * CommonComponent before build().
 */
package ratinginjection

import androidx.lifecycle.ViewModel
import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import app.contentcards.ContentCardManager
import app.di3.CommonComponent
import app.itemdetails.ItemDetailsUseCase
import app.itemdetails.ItemListUseCase
import app.providers.errors.RatingFeedbackViewModel
import app.rating3.RatingShopFragment
import app.rating4.RatingMerchantLandingMapper
import app.viewmodel.AppViewModelFactory
import data.location.LocationClient
import javax.inject.Provider
import rating.RatingController
import rating.di.RatingComponent
import rating.di.RatingModule
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.features.rating.activity.RatingActivity

/**
 * RatingComponent's implementation (Dagger's generated class is absent from the tree; written by hand the
 * way the tree's generated components are): the base screens' fields from CommonComponent, the merchant
 * rating view model from RatingModule's providers.
 */
class DaggerRatingComponent private constructor(private val common: CommonComponent) : RatingComponent {

    /**
     * One RatingModule per component, used only for the repository and API providers.
     */
    private val module = RatingModule()

    /**
     * Makes a new instance on each call, so the fragment's two preference fields and its content
     * card manager get three separate objects.
     */
    private fun preferences() = AppPreferences(common.context())

    /**
     * Builds the API, location client and repository once per factory. The provider then creates a
     * new RatingFeedbackViewModel, with its own controller and use cases, each time it is called.
     * Those view models share that repository and the IO and main schedulers.
     */
    private fun viewModelFactory(): AppViewModelFactory {
        val repository = module.provideRatingRepository(
            LocationClient(module.provideRatingApi(common.retrofit())), RatingMerchantLandingMapper()
        )
        val io = common.featureSubscriberOnIO()
        val main = common.featureObserverOn()
        val provider = Provider<ViewModel> {
            RatingFeedbackViewModel(
                RatingController(ItemListUseCase(io, main, repository), ItemDetailsUseCase(io, main, repository)),
                ErrorMessageMapper(common.resources())
            )
        }
        // Maps exactly one class, RatingFeedbackViewModel.
        return AppViewModelFactory(mapOf(RatingFeedbackViewModel::class.java to provider))
    }

    override fun injectRatingScreen(ratingShopFragment: RatingShopFragment) {
        ratingShopFragment.analyticTracker = common.dataSource()
        ratingShopFragment.preferencesHelper = preferences()
        ratingShopFragment.encryptedSharedPreferenceHelper = SecureTokenStore(common.context())
        ratingShopFragment.sessionPersistCache = common.appConfig()
        ratingShopFragment.brazeManager = ContentCardManager(common.context(), preferences())
        ratingShopFragment.cognitoUserPool = common.cognitoUserPool()
        // Each injection builds a new factory, so separate fragments never share one.
        ratingShopFragment.factory = viewModelFactory()
        ratingShopFragment.commonPreferencesHelper = preferences()
    }

    /**
     * The activity receives no view-model factory. Its appFlyerTracker comes from
     * common.localStore().
     */
    override fun injectRatingActivity(ratingActivity: RatingActivity) {
        ratingActivity.analyticTracker = common.dataSource()
        ratingActivity.cognitoUserPool = common.cognitoUserPool()
        ratingActivity.encryptedSharedPreferenceHelper = SecureTokenStore(common.context())
        ratingActivity.brazeManager = ContentCardManager(common.context(), preferences())
        ratingActivity.preferencesHelper = preferences()
        ratingActivity.sessionPersistCache = common.appConfig()
        ratingActivity.appFlyerTracker = common.localStore()
    }

    class Builder internal constructor() {
        private var common: CommonComponent? = null

        /**
         * Both setters write the same field, so the last call wins.
         */
        fun appComponent(component: CommonComponent) = apply { common = component }

        fun dependencies(component: CommonComponent) = apply { common = component }

        /**
         * Throws IllegalStateException with this message when neither setter was called.
         */
        fun build(): RatingComponent = DaggerRatingComponent(checkNotNull(common) { "CommonComponent must be set" })
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
