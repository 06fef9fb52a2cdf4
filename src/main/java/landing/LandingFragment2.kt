/*
 * Shows a landing screen of carousel sections in a RecyclerView, built from values that
 * newInstance puts in the arguments Bundle and onViewCreated reads back. The adapter reports
 * clicks, scrolls and section events through the listener interfaces this class implements. The
 * fragment either hands these to the injected LandingPresenter (ads, ad decisions, top-spender
 * URL, display clicks) or starts an activity (search results, merchant, web views). Presenter
 * results come back through showBanners, showAdsList and the launch methods. The list's bottom
 * padding follows a FloatingWidgetType and is recomputed in onUpdate; binding and adapter are
 * nullable, so view work does nothing before the view exists or after it is gone.
 */
package landing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdzerkClient
import app.ads.display.AdsItemDisplay
import app.ads.display.AdsPlacementDisplay
import app.ads5.AdsViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.basket2.BasketOrder
import app.basket4.BasketView
import app.campaign.view.CampaignView
import app.consent.model2.CarouselType
import app.consent.model2.EntryPoint
import app.consent.model2.FloatingWidgetType
import app.consent.model2.SearchItemType
import app.consent.model2.UserMode
import app.deliverypoint.LandingDataDisplay
import app.deliverypoint.LandingListDisplay
import app.deliverypoint.LocationDisplay
import app.deliverypoint.SeeAllDisplay
import app.display3.AuthenticationConfigDisplay
import app.fragments.BaseFragment
import app.landing2.LandingPresenter
import app.listener.ItemListener
import app.listener.LocationListener2
import app.listener.RefreshListener
import app.listener.TextListener
import app.listener.UpdateListener
import app.ui.binding.LandingListBinding
import app.util2.invokeIf
import banner.carousel.LandingCarouselAdapter2
import com.adzerk.android.sdk.AdzerkSdk
import com.adzerk.android.sdk.rest.DecisionResponse
import presentation.basket.OrderBasketPresenter
import th.co.selrira.view.activity.WebViewActivity
import th.co.selrira.view.activity.landing.LandingSearchResultActivity
import th.co.selrira.view.activity.landingmerchant.LandingMerchantActivity
import th.co.selrira.view.activity.webview.CustomWebViewActivity
import th.`in`.robinhood.R
import res.ids.isContentOverflowing
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * One instance is passed to the adapter as every listener it needs, so each interface here is one
 * route by which adapter or presenter events reach the fragment.
 */
class LandingFragment2 : BaseFragment(),
    CampaignView,
    BasketView,
    ItemListener<LandingDataDisplay>,
    UpdateListener,
    app.listeners.RefreshListener,
    LocationListener2,
    RefreshListener,
    TextListener,
    AdzerkSdk.DecisionListener,
    AdzerkClient.ClickListener {


    /**
     * Attached to this view in onViewCreated; loads location ads, ad decisions and the top-spender
     * URL, and handles display clicks.
     */
    @Inject
    lateinit var presenter: LandingPresenter

    @Inject
    lateinit var landingPresenter : OrderBasketPresenter

    @Inject
    lateinit var adsProfilePresenter: AdsViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView and onDestroy, so it is non-null only while
     * the fragment's view exists.
     */
    private var binding: LandingListBinding? = null
    /**
     * Stays null unless an authentication config was passed and the binding exists; every adapter
     * call uses a safe call and does nothing in that case.
     */
    private var adapter: LandingCarouselAdapter2? = null
    /**
     * Replaced from arguments in onViewCreated; collectCarouselPairs and the see-all lookup read
     * it, and showBanners does not change it.
     */
    private var displayList: ArrayList<LandingListDisplay> = ArrayList()
    private var paddingBottomContentType = FloatingWidgetType.NOTHING
    /**
     * Set only when the host context implements RefreshListener, so pull-to-refresh reaches the
     * host only in that case.
     */
    private var listener: RefreshListener? = null
    private var authenticationConfig: AuthenticationConfigDisplay? = null
    private var locationDisplay: LocationDisplay? = null
    private var impressionTracker : AdzerkClient = AdzerkClient()
    /**
     * Index into the list from collectCarouselPairs that success uses to decide which carousel a
     * decision response belongs to.
     */
    private var adsPosition : Int = 0
    private var adsCount : Int = 0

    private fun onDecisionDone() {

    }

    /**
     * For example, BOTH gives default_padding_185, BASKET_BUTTON gives default_padding_68, and
     * NOTHING or any other unlisted type falls to default_padding_20.
     */
    private fun bottomPaddingRes(type: FloatingWidgetType) = when (type) {
            FloatingWidgetType.BOTH -> R.dimen.default_padding_185
            FloatingWidgetType.BASKET_BUTTON -> R.dimen.default_padding_68
            FloatingWidgetType.ORDER_PENDING_FLOATING -> R.dimen.default_padding_125
            else -> R.dimen.default_padding_20
    }

    /**
     * Keeps the sections whose type string equals the CAROUSEL_ADS_SINGLE name, in displayList
     * order. Each is paired with the first placement of its request body (null when the body or
     * placements is null) and its section name, or "" when that is null.
     */
    private fun collectCarouselPairs(): List<Pair<AdsPlacementDisplay?, String>> =
        displayList
            .filter { it.type == CarouselType.CAROUSEL_ADS_SINGLE.name }
            .map { it.requestBodyDisplay?.placements?.first() to (it.sectionName ?: "") }

    companion object {
        /**
         * The four keys written here must match the ones onViewCreated reads; locationDisplay may
         * be null, which turns off location ad loading.
         */
        @JvmStatic
        fun newInstance(
            landingListDisplay: ArrayList<LandingListDisplay>,
            paddingBottomContentType: FloatingWidgetType,
            authenticationConfigDisplay: AuthenticationConfigDisplay,
            locationDisplay : LocationDisplay?
        ): LandingFragment2 {
            val landingFragment2 = LandingFragment2()
            val bundle = Bundle()
            bundle.putSerializable("PADDING_BOTTOM_EXTRA", paddingBottomContentType)
            bundle.putParcelableArrayList("MERCHANT_LIST_EXTRA", landingListDisplay)
            bundle.putParcelable("AUTHENTICATION_CONFIG_EXTRA", authenticationConfigDisplay)
            bundle.putParcelable("LOCATION_EXTRA", locationDisplay)
            landingFragment2.arguments = bundle
            return landingFragment2
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context is kept only when it implements RefreshListener; otherwise listener
        // stays null.
        if (context is RefreshListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = LandingListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        // Clears listener as well as binding, so no refresh is sent to a host this fragment has
        // left.
        binding = null
        listener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Order matters: presenters are attached before any callback can reach them, arguments fill
     * the fields the adapter and padding depend on, and the list is wired only after the adapter
     * is built.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        adsProfilePresenter.attachView(this)
        arguments?.let {
            // Assumes arguments came from newInstance; a missing padding or list key makes the
            // non-null cast throw.
            paddingBottomContentType = it.getSerializable(
                "PADDING_BOTTOM_EXTRA"
            ) as FloatingWidgetType
            displayList = it.getParcelableArrayList<LandingListDisplay>("MERCHANT_LIST_EXTRA") as ArrayList<LandingListDisplay>
            authenticationConfig = it.getParcelable("AUTHENTICATION_CONFIG_EXTRA")
            locationDisplay = it.getParcelable("LOCATION_EXTRA")
        }

        // The binding check only gates creation; the same fragment also becomes the adapter's ads
        // click listener.
        authenticationConfig?.let { config ->
            adapter = binding?.let {
                LandingCarouselAdapter2(
                    listener = this,
                    seeAllLandingListener = this,
                    authenticationConfigDisplay = config,
                    foodLandingSectionListener = this
                ).apply { setClickAdsListener(this@LandingFragment2) }
            }
        }

        binding?.let {
            with(it) {
                // Items are loaded into the adapter before it is set on the list, so the first
                // layout already has the sections.
                this@LandingFragment2.adapter?.replaceItems(displayList)
                with(swipeRefreshLayout) {
                    setDescription(getString(R.string.common_loading))
                    setOnRefreshListener(this@LandingFragment2)
                }
                with(landingList) {
                    layoutManager = LinearLayoutManager(context)
                    adapter = this@LandingFragment2.adapter
                    // Removes itself on the first layout pass so the check runs once, then turns
                    // nested scrolling on only when the list content overflows its bounds.
                    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            this@with.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            isNestedScrollingEnabled = isContentOverflowing(this@with)
                        }
                    })
                }
            }
        }
        applyBottomPadding()
        // Counts the single-ad carousels, e.g. sections [banner, CAROUSEL_ADS_SINGLE,
        // CAROUSEL_ADS_SINGLE] give 2.
        adsCount = collectCarouselPairs().size
    }

    /**
     * The parameter shadows the displayList field; only the adapter's section data changes.
     */
    override fun showBanners(displayList: ArrayList<LandingListDisplay>) {
        adapter?.updateSectionData(displayList)
    }

    /**
     * Called on a swipe-refresh gesture: resets the loading text, then passes the refresh to the
     * host listener, if any.
     */
    override fun onRefreshing() {
        binding?.swipeRefreshLayout?.setDescription(getString(R.string.common_loading))
        listener?.onRefresh()
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding?.swipeRefreshLayout?.setIsToolbarExpand(refreshing)
    }

    /**
     * Returns early without an adapter or binding; post defers the removal, so the adapter changes
     * outside the callback that reported it.
     */
    override fun onTitleChanged(sectionName: String) {
        val adapter = adapter ?: return
        val binding = binding ?: return
        binding.landingList?.post { removeSection(adapter, sectionName) }
    }

    /**
     * Stores the new type before applying it, so a later applyBottomPadding uses the same value.
     */
    override fun onUpdate(paddingBottomContentType: FloatingWidgetType) {
        this.paddingBottomContentType = paddingBottomContentType
        applyBottomPadding()
    }

    override fun showAddItemError(listOrderMenu: BasketOrder) { }

    /**
     * Logs the click with an empty type when firebaseTrack is null, then opens search results for
     * the first section whose seeAll equals this display, or with null when none does.
     */
    override fun onLocationChanged(seeAllDisplay: SeeAllDisplay) {
        sendFirebaseEventAndParam2(
            AnalyticsEvent("robinhood_landing_see_all_click"),
            AnalyticsKeyValueParam("type", seeAllDisplay.firebaseTrack ?: "")
        )
        context?.let {
            it.startActivity(
                LandingSearchResultActivity.createIntent(
                    it,
                    toSeeAllDisplay(seeAllDisplay),
                    SearchItemType.SEE_ALL_TYPE, UserMode.GUEST,
                    displayList.firstOrNull { list -> list.seeAll == seeAllDisplay }
                )
            )
        }
    }

    override fun setBasketLoading(loading: Boolean) { }

    override fun showRemoveItemError(listOrderMenu: BasketOrder) { }

    private fun removeSection(adapter: LandingCarouselAdapter2, sectionName: String) {
        adapter.setRemoveData(sectionName)
    }

    /**
     * Left, top and right are set to 0, replacing any padding from the layout; the bottom value is
     * the resource from bottomPaddingRes in pixels.
     */
    private fun applyBottomPadding() {
        binding?.landingList?.let {
            it.setPadding(0, 0, 0, it.resources.getDimensionPixelOffset(bottomPaddingRes(paddingBottomContentType)))
        }
    }

    /**
     * Null actionUrl and firebaseTrack become empty strings, so the search screen gets non-null
     * url and tracking values.
     */
    private fun toSeeAllDisplay(seeAllDisplay: SeeAllDisplay): LandingDataDisplay {
        return LandingDataDisplay(
            url = seeAllDisplay.actionUrl ?: "",
            firebaseTrack = seeAllDisplay.firebaseTrack ?: "",
            sectionName = seeAllDisplay.sectionName
        )
    }

    /**
     * Location ads load only when a location was passed in the arguments.
     */
    override fun onSubtitleChanged(sectionName: String) {
        locationDisplay?.let { presenter.loadLocationAds(it, sectionName) }
    }

    override fun openTopSpenderWebView(deeplinkUrl: String, jsScriptSource: String) {
        activity?.run { startActivity(WebViewActivity.createIntent(this,deeplinkUrl, jsScriptSource, true)) }
    }

    override fun onFooterChanged(sectionName: String) {
        locationDisplay?.let { presenter.loadLocationAds(it, sectionName) }
    }

    override fun showCampaign(display: LandingDataDisplay) {
        context?.let { it.startActivity(WebViewActivity.createIntent(it, display.url)) }
    }

    override fun showAdCampaign(eventName: String, display: LandingDataDisplay) {
        sendFirebaseEventAndParam2(
            AnalyticsEvent(eventName),
            AnalyticsKeyValueParam("title", display.firebaseTrack),
            AnalyticsKeyValueParam("value", display.id),
            AnalyticsKeyValueParam("name", display.name),
            AnalyticsKeyValueParam("seq", display.sortSequence)
        )
    }

    override fun showAdsList(adsItemDisplay: List<AdsItemDisplay>, sectionName: String) {
        adapter?.updateSectionAds(adsItemDisplay, sectionName)
    }

    /**
     * If a refresh is in progress it is finished first; the control is then enabled and shown.
     */
    override fun onLoadStarted2() {
        with(binding?.swipeRefreshLayout) {
            this?.isRefreshing()?.invokeIf { this?.finishRefresh() }
            this?.setEnable(true)
            this?.visibility = View.VISIBLE
        }
    }

    override fun getCampaignToken(urlString: String) {
        presenter.loadTopSpenderUrl(urlString)
    }

    override fun clickAds(display: AdsItemDisplay) {
        presenter.showAdsDisplay(display)
    }

    /**
     * Rebuilds the carousel pairs and takes the one at adsPosition. For example, with pairs
     * [(p1,"A"), (p2,"B")] and adsPosition 0, the response goes to section "A" with p1's divName,
     * or "" when p1 is null.
     */
    override fun success(response: DecisionResponse?) {
        val pairs = collectCarouselPairs()
        val current = pairs[adsPosition]
        val placement = current.first
        presenter.loadDecisions(response, placement?.divName ?: "", current.second)
        onDecisionDone()
    }

    override fun error(adzerkError: AdzerkSdk.AdzerkError?) {
        onDecisionDone()
    }

    /**
     * Runs the ItemListener default implementation unchanged.
     */
    override fun onListScrolled(t: LandingDataDisplay, sectionName: String) {
        super<ItemListener>.onListScrolled(t, sectionName)
    }

    override fun navigateToAds(display: AdsItemDisplay) {
        context?.let {
            it.startActivity(CustomWebViewActivity.createIntent(it, display.clickUrl))
        }
    }

    override fun onPageScrolled(t: LandingDataDisplay, sectionName: String) {
        super<ItemListener>.onPageScrolled(t, sectionName)
    }

    /**
     * The extra marks the link as opened from inside the app; if no activity resolves the URI,
     * startActivity throws ActivityNotFoundException.
     */
    override fun openDeepLinkUrl(deepLinkUri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUri))
        intent.putExtra("IS_IN_APP_DEEP_LINK", true)
        startActivity(intent)
    }

    /**
     * Picks the default onRefresh from the imported app.listener RefreshListener.
     */
    override fun onRefresh() {
        super<RefreshListener>.onRefresh()
    }

    override fun onRefreshComplete() { }

    /**
     * Always opens search results in guest mode.
     */
    override fun showPromotionWithType(display: LandingDataDisplay, type: SearchItemType) {
        context?.let {
            it.startActivity(
                LandingSearchResultActivity.createIntent(it, display, type, UserMode.GUEST)
            )
        }
    }

    override fun showPromotion(display: LandingDataDisplay) {
        context?.let { it.startActivity(LandingMerchantActivity.createIntent(context = it, display = display, userMode = UserMode.GUEST, entryPoint = EntryPoint.MAIN_LANDING, screenSource = null)) }
    }

    /**
     * The presenter first handles the click, then shows the carousel display.
     */
    override fun onCallbackItemData(display: LandingDataDisplay) {
        presenter.onDisplayClicked(display)
        presenter.showCarouselDisplay(display)
    }

}
