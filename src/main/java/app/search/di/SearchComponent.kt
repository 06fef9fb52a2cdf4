/*
 * Dagger component for the search screens. It takes bindings from SearchModule,
 * SearchBindingsModule and the CommonComponent dependency, and each inject method fills the
 * injected members of one fragment or activity type. Screens get a builder from builder() and
 * refer to the component through the type aliases below.
 */
package app.search.di

import dagger.Component
import app.di3.CommonComponent
import app.di3.FeatureComponentBuilder
import searchhotel.SearchFragment
import searchhotel.SearchHotelFragment
import searchhotel.SearchMartFragment
import th.co.selrira.features.search.activity.HotelSeeAllActivity
import th.co.selrira.features.search.activity.MainSearchActivity
import th.co.selrira.features.search.activity.MartSeeAllActivity
import th.co.selrira.features.search.activity.SearchSeeAllActivity
import th.co.selrira.features.search.fragment.MainSearchFragment

/**
 * CommonComponent must be supplied when the component is built; only the bindings it exposes are
 * visible to this component's modules.
 */
@Component(
        modules = [SearchModule::class, SearchBindingsModule::class],
        dependencies = [CommonComponent::class]
)
interface SearchComponent {
    fun injectSearchScreen(target: SearchFragment)

    fun injectSearchView(target: SearchHotelFragment)

    fun injectSearchPresenter(target: SearchMartFragment)

    fun injectMainSearchFragment(target: MainSearchFragment)

    fun injectMartSeeAllActivity(target: MartSeeAllActivity)

    fun injectHotelSeeAllActivity(target: HotelSeeAllActivity)

    fun injectSearchSeeAllActivity(target: SearchSeeAllActivity)

    fun injectMainSearchActivity(target: MainSearchActivity)

    companion object {
        // @JvmStatic lets Java callers call SearchComponent.builder() directly.
        @JvmStatic
        fun builder() = FeatureComponentBuilder(SearchComponent::class.java)
    }
}

/** The names the search screens build this component by (Dagger's generated SearchComponentImpl.java stays out: see README). */
typealias SearchComponentImpl = SearchComponent
typealias DaggerSearchComponent = SearchComponent

