/*
 * Dagger component for the mart screens: it merges the bindings of five modules with whatever
 * CommonComponent exposes, and fills the @Inject members of each activity or fragment passed to
 * its inject methods. Screens obtain it through builder(), which hands the component class to a
 * FeatureComponentBuilder. A screen must be injected before it reads its injected fields.
 */
package app.providers.core

import app.basket.di3.ServiceModule
import dagger.Component
import app.di3.CommonComponent
import app.di3.FeatureComponentBuilder
import app.mart.args.MartProductListFragment
import app.mart.args.MerchantListFragment
import injection.MartSearchFragment
import injection.ShopItemSearchResultFragment
import th.co.selrira.features.mart.activity.landing.MartLandingActivity
import th.co.selrira.features.mart.activity.merchantlist.MerchantListActivity
import th.co.selrira.features.mart.activity.playlistseeall.MartPlaylistSeeAllActivity
import th.co.selrira.features.mart.activity.searchresult.MartSearchResultActivity
import th.co.selrira.features.mart.activity.searchresult.MartShopItemSearchResultActivity
import th.co.selrira.features.mart.fragment.MartLandingFragment
import th.co.selrira.features.mart.fragment.MartPlaylistSeeAllFragment
import th.co.selrira.features.mart.fragment.MartShopLandingFragment

/**
 * Bindings from the dependency reach this graph only through CommonComponent's provision methods,
 * so anything the modules need, such as Retrofit, must come from a listed module or be exposed
 * there.
 */
@Component(
    modules = [MartRepositoryModule::class, MartBindingModule::class,
        ServiceModule::class, FavoriteModule::class,
        MainLandingModule::class],
    dependencies = [CommonComponent::class]
)
interface MartComponent {

    fun injectMartShopLanding(martShopLandingFragment: MartShopLandingFragment)

    fun injectMartShopItemSearchResult(martShopItemSearchResultActivity: MartShopItemSearchResultActivity)

    fun injectMerchantList(merchantListActivity: MerchantListActivity)

    fun injectMartLanding(martLandingActivity: MartLandingActivity)

    /**
     * Dagger treats each single-argument void method as members injection keyed on the parameter
     * type, so a name like injectMartHome need not match the class it injects.
     */
    fun injectMartHome(merchantListFragment: MerchantListFragment)

    fun injectMartSearchResult(martSearchResultActivity: MartSearchResultActivity)

    fun injectMartView(productListFragment: MartProductListFragment)

    fun injectMartFeature(martSearchFragment: MartSearchFragment)

    fun injectMartPlaylistSeeAllFragment(martPlaylistSeeAllFragment: MartPlaylistSeeAllFragment)

    fun injectMartFeatureView(shopItemSearchResultFragment: ShopItemSearchResultFragment)

    fun injectMartLandingFragment(martLandingFragment: MartLandingFragment)

    fun injectMartPlaylistSeeAllActivity(martPlaylistSeeAllActivity: MartPlaylistSeeAllActivity)

    companion object {
        // @JvmStatic lets Java callers use MartComponent.builder() directly.
        @JvmStatic
        fun builder() = FeatureComponentBuilder(MartComponent::class.java)
    }
}

/** The name the screens build this component by (Dagger's generated MartComponentImpl.java stays out: see README). */
typealias MartComponentImpl = MartComponent
