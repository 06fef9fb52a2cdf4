/*
 * Shows the favorites screen: a toolbar heading above a pager whose tabs depend on a preferences
 * toggle. onCreateView inflates the layout and binds the toolbar from its root. onViewCreated then
 * sets the heading, refills favoriteNames and serviceTypes, and builds the pager only when at
 * least one tab exists. The flag stored by newInstance is read back from the arguments and handed
 * to the adapter.
 */
package app.favorite.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ToolbarWithHeadingBinding
import app.common.enums.ToggleState2
import app.common.prefs.AppPreferences
import di.fragmentComponent
import app.favorite.inject.FavoriteComponent
import app.util3.ifTrueGet
import bindings.FragmentMainFavoriteBinding
import javax.inject.Inject
import th.co.selrira.common.base.BaseFragment
import th.`in`.robinhood.favorite.R
import ui.adapter.ServiceTabAdapter

class FavoriteFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(fromFabNavigate: Boolean = false): FavoriteFragment {
            val fragment = FavoriteFragment()
            val args = Bundle()
            // This key must match the one read in setupPager.
            args.putBoolean("IS_FROM_FAB_NAVIGATE", fromFabNavigate)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var commonPreferencesHelper: AppPreferences
    private lateinit var pagerAdapter: ServiceTabAdapter

    private lateinit var customUiToolbarCenterTitleBinding: ToolbarWithHeadingBinding
    private lateinit var binding: FragmentMainFavoriteBinding

    /**
     * Parallel to serviceTypes: index i in both lists describes the same tab.
     */
    private val favoriteNames: ArrayList<String> = arrayListOf()
    private val serviceTypes: ArrayList<String> = arrayListOf()


    override fun destroyPresenter() {
    }

    override fun inject() {

        FavoriteComponent
            .builder()
            .coreComponent(fragmentComponent(this))
            .build()
            .inject(this)

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMainFavoriteBinding.inflate(inflater, container, false)

        customUiToolbarCenterTitleBinding = ToolbarWithHeadingBinding.bind(binding.root)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customUiToolbarCenterTitleBinding.headingText.text = getString(R.string.favorite_shop_title)
        addFoodTabIfEnabled()
        setupPager(favoriteNames)


    }

    private fun addFoodTabIfEnabled() {
        // Both lists are cleared first so that a recreated view does not add the food tab twice.
        favoriteNames.clear()
        serviceTypes.clear()
        // The toggle is compared as text against the enum's name, so only the exact string "ON"
        // adds the tab.
        if (commonPreferencesHelper.authenticationConfig.foodServiceToggle == ToggleState2.ON.name) {
            favoriteNames.add(getString(R.string.favorite_food_service))
            serviceTypes.add("FOOD")
        }
    }

    private fun setupPager(tabs: ArrayList<String>) {
        activity?.let {
            // When no tab is enabled, no adapter is created and the pager stays empty.
            tabs.isNotEmpty().ifTrueGet {
                // The adapter receives serviceTypes, while the tab count below comes from
                // favoriteNames.
                pagerAdapter = ServiceTabAdapter(fm = childFragmentManager, it.lifecycle, serviceTypes)
                binding.vpFavorite.adapter = pagerAdapter

                // Swiping is turned off, so only code can change the page.
                binding.vpFavorite.isUserInputEnabled = false
                // The limit equals the tab count so that every page stays alive; with only the
                // food tab, it is 1.
                binding.vpFavorite.offscreenPageLimit = tabs.size
                binding.vpFavorite.setCurrentItem(0, true)
                // If the key is absent, getBoolean returns false.
                arguments?.let { pagerAdapter.setEnabled(it.getBoolean("IS_FROM_FAB_NAVIGATE")) }

            }
        }
    }


}
