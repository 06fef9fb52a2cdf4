/*
 * Shows the user's orders in three tabs held in a ViewPager2 whose child fragments are built by
 * OrderPagerAdapter for one service type. newInstance stores the display flags and the service
 * type in the arguments. onViewCreated reads these back before it builds the toolbar, the pager
 * and the tabs. When a tab is selected, its hosted fragment is found by tag, and if it is an
 * OrderListFragment it is sent removeById with the service type.
 */
package app.myorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.ToolbarWithSubtitleBinding
import app.order.binding.FragmentMainOrderBinding
import app.common.enums.BannerType
import app.myorder.list.OrderPagerAdapter
import tabs.TabTextEllipsizer
import ui.common.ItemListener
import ordercallback.OrderActivitiesCallback
import th.co.selrira.common.base.BaseFragment
import th.`in`.robinhood.order.R

class OrderActivitiesFragment : BaseFragment() {

    private var tabIndicator: TabTextEllipsizer? = null
    private lateinit var pagerAdapter: OrderPagerAdapter
    private var showBackButton: Boolean = false
    private var fromFabNavigate: Boolean = false
    /**
     * Holds the last selected tab's OrderListFragment; selecting a tab whose fragment is missing
     * or of another type leaves the old value in place.
     */
    private var currentFragment: ItemListener? = null
    /**
     * Kept only in memory and not in the arguments, so it is null on an instance the system
     * recreates from its arguments.
     */
    private var callback: OrderActivitiesCallback? = null
    private var selectedTab = 0

    /**
     * Inflated once for each fragment instance without a parent, so every onCreateView call on
     * this instance returns the same root view.
     */
    private val viewBinding: FragmentMainOrderBinding by lazy {
        FragmentMainOrderBinding.inflate(layoutInflater)
    }

    private val toolbarBinding: ToolbarWithSubtitleBinding by lazy {
        ToolbarWithSubtitleBinding.bind(viewBinding.rootView)
    }

    /**
     * The order sets the tab positions 0 to 2, and the mediator indexes this list by pager
     * position, so the pager must not hold more than three items.
     */
    private val tabTitles = listOf(
        R.string.order_activites_ongoing,
        R.string.order_activites_completed,
        R.string.order_activites_canceled,
    )

    private var serviceType = BannerType.FOOD.name

    companion object {
        fun newInstance(
            isShowBackButton: Boolean = false,
            isFromFabNavigate: Boolean = false,
            superAppServiceType: String = BannerType.FOOD.name,
            callback: OrderActivitiesCallback?
        ): OrderActivitiesFragment {
            return OrderActivitiesFragment().also {
                it.callback = callback
                it.arguments = Bundle().apply {
                    putBoolean("IS_SHOW_BACK_BUTTON_EXTRA", isShowBackButton)
                    putBoolean("IS_FROM_FAB_NAVIGATE", isFromFabNavigate)
                    putString("SERVICE_TYPE_EXTRA", superAppServiceType)

                }
            }
        }
    }

    // Get Data
    private fun getArgument() {
        arguments?.let {
            showBackButton = it.getBoolean("IS_SHOW_BACK_BUTTON_EXTRA")
            fromFabNavigate = it.getBoolean("IS_FROM_FAB_NAVIGATE")
            // If the key is missing, getString yields null, and toString() turns it into the text
            // "null", which replaces the FOOD default.
            serviceType = it.getString("SERVICE_TYPE_EXTRA").toString()
        }
    }

    // Setup Views
    private fun setupViews() {
        toolbarBinding.apply {
            toolbar.visibility = if (showBackButton) View.GONE else View.VISIBLE
            subtitleText.text = getString(R.string.order_activites)
        }

        // Setup adapter
        pagerAdapter = OrderPagerAdapter(childFragmentManager, lifecycle, serviceType)
        // Setup Tab indicator
        tabIndicator = TabTextEllipsizer(requireActivity())

        viewBinding.apply {
            // Set adapter
            viewPager.adapter = pagerAdapter
            // Swiping is disabled, so pages change only when a tab is tapped.
            viewPager.isUserInputEnabled = false
            // With three pages and a limit of 3, every page stays created, which lets the tab
            // listener find each fragment by its tag.
            viewPager.offscreenPageLimit = 3
            // attach() needs the adapter already set on viewPager, which is why the adapter is
            // assigned first.
            TabLayoutMediator(viewBinding.tabLayout, viewPager) { tab, pos ->
                tab.text = getString(tabTitles[pos])
            }.attach()

            tabIndicator?.setTabMargins(tabLayout)
            pagerAdapter.setExpanded(fromFabNavigate)

            // set tab listener
            setupTabListener()
        }
    }

    private fun setupTabListener() {
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab = tab.position
                // ViewPager2 tags the fragments it hosts with "f" followed by the item id
                val tag = "f" + tab.position
                // The tag matches only while the adapter's item ids equal positions; a fragment
                // not yet created gives null and nothing happens.
                val fragment = childFragmentManager.findFragmentByTag(tag)
                if (fragment is OrderListFragment) {
                    currentFragment = fragment
                    currentFragment?.removeById(serviceType)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun destroyPresenter() {

    }

    override fun inject() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = viewBinding.rootView

    /**
     * getArgument must run before setupViews, because setupViews reads showBackButton,
     * fromFabNavigate and serviceType.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get Data
        getArgument()

        // Setup Views
        setupViews()
    }
}
