/*
 * Shows a tabbed message screen: a ViewPager2 fed by SuperAppPagerAdapter, with its tabs linked
 * through TabLayoutMediator. onViewCreated reads the arguments before anything else, because the
 * pager setup and the toolbar branch depend on tabIndex, serviceType, showBackButton and
 * isFromFabNavigate. The tab titles are chosen from serviceType and
 * preferencesHelper.isInvestable(), and their count sets both the adapter's item count and the
 * offscreen limit. Selecting a tab finds the child page by tag, passes it the adapter's screen
 * name, and for the MART service logs an analytics screen view for the first two tabs.
 */
package app.message

import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.basket.listener.BasketMenuListener
import app.binding.ToolbarWithSubtitleBinding
import app.common.enums.BannerType
import app.di3.fragmentComponent
import app.message.di.DaggerMessageComponent
import app.superapp.adapter.SuperAppPagerAdapter
import app.util3.ifTrueGet
import app.util3.isNetworkAvailable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import message.ui.binding.FragmentMainMessageBinding
import tabs.TabTextEllipsizer
import th.`in`.robinhood.message.R
import th.co.selrira.common.base.BaseFragment

class MessageTabsFragment : BaseFragment() {

    private lateinit var pagerAdapter: SuperAppPagerAdapter

    /**
     * Set in onCreateView; the safe calls below skip all view work while it is null.
     */
    private var binding: FragmentMainMessageBinding? = null
    private var toolbarBinding: ToolbarWithSubtitleBinding? = null
    private var tabHeaderHelper: TabTextEllipsizer? = null
    /**
     * Holds the last selected page only when that page is a MessageListFragment; it is updated by
     * tab selection and nowhere else.
     */
    private var currentPage: BasketMenuListener? = null

    private var showBackButton = false
    private var tabIndex = 0
    private var isFromFabNavigate = false
    private var tabTitles = emptyList<String>()
    /**
     * Defaults to FOOD and is overwritten by getArgument, which also falls back to FOOD when the
     * argument is missing.
     */
    private var serviceType = BannerType.FOOD.name

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainMessageBinding.inflate(inflater, container, false)
        binding?.let {
            // The toolbar binding is bound to the same root view, so the toolbar views must be
            // part of the message layout.
            toolbarBinding = ToolbarWithSubtitleBinding.bind(it.root)
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        (!requireActivity().isNetworkAvailable()).ifTrueGet {
            // Runs on every start, so the no-internet popup reappears each time the fragment
            // returns to the foreground while offline.
            showPopupNoInternet()
        }
    }

    override fun inject() {
        DaggerMessageComponent
            .builder()
            .setDependencies(fragmentComponent())
            .build()
            .injectMessageFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setupViewPager, which reads tabIndex, serviceType and
        // isFromFabNavigate.
        getArgument()
        setupViewPager()
        // The back button and the toolbar subtitle switch together: an entry opened with a back
        // button gets the toolbar title, and any other entry gets the navigation-bar title.
        if (showBackButton) {
            setupActionBar(toolbarBinding?.toolbar)
            showBackButton(th.`in`.robinhood.R.drawable.ic_common_arrow_left_gray)
            toolbarBinding?.subtitleText?.text = getString(R.string.message_toolbar_title)
        } else {
            toolbarBinding?.subtitleText?.text = getString(R.string.message_navigation_bar_title)
        }
    }

    override fun destroyPresenter() {
        //no op
    }

    private fun setupTabListener() {
        binding?.tabHeader?.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Looks up the child fragment by "f" plus the position, which matches
                    // FragmentStateAdapter's tags only when item ids equal positions. A miss, or a
                    // page of another type, leaves currentPage unchanged.
                    val screenname = pagerAdapter.getSuperAppScreen(tab.position)
                    val fragment = childFragmentManager.findFragmentByTag("f" + tab.position)
                    if (fragment is MessageListFragment) {
                        currentPage = fragment
                        currentPage?.onVoucherApplied(screenname)
                    }

                    // Only MART logs views, and only for positions 0 and 1; a third tab, or any
                    // other service type, sends nothing.
                    if (serviceType.equals(BannerType.MART.name)) {
                        when (tab.position) {
                            0 -> {
                                val generalcasebasket = getString(R.string.mart_messagegeneral_screen)
                                sendScreenViewEvent(
                                    "mart_messagegeneral_landing_view",
                                    generalcasebasket
                                )
                            }
                            1 -> {
                                val savebasket = getString(R.string.mart_messagespecial_screen)
                                sendScreenViewEvent(
                                    "mart_messagespecial_landing_view",
                                    savebasket
                                )
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            }
        )
    }

    private fun sendScreenViewEvent(eventName: String, screenName: String) {
        // Every screen-view event carries the user id, the fixed content group "Mart" and the
        // given screen name.
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            *arrayOf(
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "Mart"),
                AnalyticsKeyValueParam("screen_name", screenName)
            )
        )
    }

    private fun loadTabTitles() {
        // Three tabs appear only for an investable user on the HOME service. For example, HOME
        // with isInvestable false, or MART with either value, gets two tabs.
        tabTitles = if (preferencesHelper.isInvestable() && serviceType == BannerType.HOME.name)
            listOf(
                getString(R.string.message_promotion),
                getString(R.string.message_announcements),
                getString(R.string.message_message)
            )
        else
            listOf(
                getString(R.string.message_global),
                getString(R.string.message_individual)
            )
    }

    private fun setupViewPager() {
        activity?.let {
            loadTabTitles()
            // itemCount comes from tabTitles, so loadTabTitles must run first or the count stays
            // at zero from the empty default list.
            pagerAdapter = SuperAppPagerAdapter(
                fm = childFragmentManager,
                lifecycle = viewLifecycleOwner.lifecycle,
                screenIndex = tabIndex,
                superAppServiceType = serviceType,
                itemCount = tabTitles.size,
                promoEnabled = preferencesHelper.isInvestable()
            ).apply {
                setSelectedFlag(isFromFabNavigate)
            }
            tabHeaderHelper = TabTextEllipsizer(it)
            binding?.apply {
                // Swiping is disabled, so pages change only when a tab is tapped.
                vpMessage.isUserInputEnabled = false
                // The limit equals the tab count (for example 3), which keeps every page alive
                // instead of recreating it when the user switches tabs.
                vpMessage.offscreenPageLimit = tabTitles.size
                vpMessage.adapter = pagerAdapter
                // false jumps straight to the requested tab without a scroll animation.
                vpMessage.setCurrentItem(tabIndex, false)
                TabLayoutMediator(
                    tabHeader,
                    vpMessage,
                    TabLayoutMediator.TabConfigurationStrategy { tab, position -> tab.setText(tabTitles[position]) }
                ).attach()
                tabHeaderHelper?.setTabMargins(tabHeader)
            }
        }

        // The listener is added after the mediator has already selected the starting tab, so it
        // reacts only to later selections.
        setupTabListener()
    }

    private fun getArgument() {
        with(arguments) {
            // When arguments is null, every field keeps its default: no back button, tab 0, FOOD.
            this?.run {
                showBackButton = getBoolean("IS_SHOW_BACK_BUTTON_EXTRA")
                tabIndex = getInt("MESSAGE_TAB_INDEX_EXTRA")
                isFromFabNavigate = getBoolean("IS_FROM_FAB_NAVIGATE")
                serviceType = getString("SERVICE_TYPE_EXTRA") ?: BannerType.FOOD.name
            }
        }
    }

    /**
     * The bundle keys here must match the keys read in getArgument; superAppServiceType has no
     * default and becomes serviceType.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            showBackButton: Boolean = false,
            tabIndex: Int = 0,
            isFromFabNavigate: Boolean = false,
            superAppServiceType: String
        ): MessageTabsFragment = MessageTabsFragment().apply {
            arguments = Bundle().apply {
                putBoolean("IS_SHOW_BACK_BUTTON_EXTRA", showBackButton)
                putInt("MESSAGE_TAB_INDEX_EXTRA", tabIndex)
                putBoolean("IS_FROM_FAB_NAVIGATE", isFromFabNavigate)
                putString("SERVICE_TYPE_EXTRA", superAppServiceType)
            }
        }
    }
}
