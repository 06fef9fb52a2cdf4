/*
 * Hosts the landing screen, which keeps five tab fragments (home, order, profile, message,
 * favorite) in one container and switches between them by hiding and showing, plus a bottom
 * order-tracking panel that slides in and out. onCreate reads the intent extras, binds the
 * presenter and starts the location check, and the location callbacks then call
 * presenter.onStart(userMode). The contractor View methods below are how the presenter drives the
 * screen. createFragment must run before any display or setup call, because those read lateinit
 * fragments. activeFragment and orderingProcessDisplay are the shared state that tab switches and
 * tracking updates read and change.
 */
package th.co.selrira.features.landing.activity

import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import app.components.IntentFactory
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.linecorp.lich.component.c_2
import commondi.activityComponent
import app.common.enums.BannerType
import app.common.enums.UserType
import app.feature4.AddressFeature
import javax.inject.Inject
import app.navigation2.FeatureNavigator
import navigation2.MenuSelectionListener
import navigation2.NavDestination
import ongoingorder.OnGoingOrderListener
import app.navigation3.ScreenRouter
import app.ordering.OrderingProcessDisplay
import app.common.prefs.AppPreferences
import loader.ComponentContract
import th.co.selrira.common.base.LocationActivity
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.features.landing.R
import th.co.selrira.features.landing.databinding.ActivityMainLandingBinding
import th.co.selrira.features.landing.di.DaggerLandingComponent
import th.co.selrira.features.landing.fragment.MainLandingBottomOrderTrackingFragment
import th.co.selrira.features.landing.fragment.MainLandingFragment
import th.co.selrira.features.landing.listener.MainLandingOnOrderTrackingStatusSuccess
import th.co.selrira.features.landing.presentation.MainLandingActivityContractor
import th.co.selrira.features.landing.presentation.MainLandingActivityPresenter
import th.`in`.robinhood.R as AppR
import ui.ConnectivityChecker as ActivityUtils
import utils.addFragment
import utils.hideFragment
import utils.ifTrue
import utils.removeFragment
import utils.replaceFragment
import utils.setGone
import utils.setVisible
import utils.showFragment

/**
 * Main Landing Activity to set view for main landing.
 */
class MainLandingActivity: LocationActivity(), MainLandingActivityContractor.View,
        MenuSelectionListener, MainLandingOnOrderTrackingStatusSuccess, OnGoingOrderListener,
        IInAppMessageManagerListener {

  @Inject
  lateinit var presenter: MainLandingActivityPresenter
  /**
   * Assigned in onCreate, so any callback that touches the views before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: ActivityMainLandingBinding

  @Inject
  lateinit var commonPreferencesHelper: AppPreferences

  // Facades to other modules
  private val orderFacade: ScreenRouter by c_2.a(this, ScreenRouter.loader)
  private val appFacade: IntentFactory by c_2.a(this, IntentFactory.loader)
  private val messageFacade: FeatureNavigator by c_2.a(this, FeatureNavigator.factory)
  private val profileFacade: ComponentContract by c_2.a(
    this,
    ComponentContract.Companion
  )
  private val favoriteFacade: AddressFeature by c_2.a(
    this,
    AddressFeature.component
  )

  /**
   * Set through setIsFirstStartApp. It is read when the initial tab is the order tab and is sent
   * to the presenter when the tracking panel is tapped.
   */
  var isFirstStartApp = false
  /**
   * Nullable, but getExtraData always assigns a non-null value, so it is null only before
   * onCreate.
   */
  private var isRegisterSuccess: Boolean? = null
  private var isCallCheckPopupAdvertisement: Boolean? = null
  /**
   * Last tracking payload shown. It is cleared by removeOrderTrackingStatusFragment, and also on a
   * home tap after a merchant rating, so the presenter then receives null.
   */
  private var orderingProcessDisplay: OrderingProcessDisplay? = null
  private lateinit var homeFragment: MainLandingFragment
  private lateinit var orderFragment: Fragment
  private lateinit var profileFragment: Fragment
  private lateinit var messageFragment: Fragment
  private lateinit var favoriteFragment: Fragment
  /**
   * The fragment currently visible in the container; displayScreen hides it before showing the
   * next one.
   */
  private lateinit var activeFragment: Fragment

  /**
   * Read from the intent extra. Because the cast is non-null, an intent built without
   * USER_MODE_EXTRA throws in getExtraData; createIntent always puts it.
   */
  private lateinit var userMode: UserType
  private var orderTrackingStatusFm: MainLandingBottomOrderTrackingFragment? = null
  /**
   * Empty until onGoingOrder reports an id, and passed to checkLastOrderService when the tracking
   * panel is tapped.
   */
  var lastOrder: String = ""

  override fun doOnLocationNotEnabled() {
    showPopupForceEnableLocation()
  }

  override fun doOnLocationNotGranted() {
    showPopupForceAllowLocation()
  }

  override fun doAfterGrantedPermission() {
    // if application has GPS permission, continue checking location service
    doAfterCheckLocationService()
  }

  override fun doAfterCheckLocationService() {
    // userMode is already set here because getExtraData runs in onCreate before
    // checkLocationService.
    presenter.onStart(userMode)
  }

  override fun doRequestPermission() {
    requestLocationPermission()
  }

  /**
   * The location value itself is not used by this screen.
   */
  override fun doOnGetCurrentLocation(location: Location) {

  }

  override fun inject() {
    val component = DaggerLandingComponent.builder()
      .setDependencies(activityComponent())
      .build()
    component.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityMainLandingBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Must come before checkLocationService and checkShowRegisterSuccess, which depend on userMode
    // and isRegisterSuccess.
    getExtraData()

    sendAppsFlyerUserId(encryptedSharedPreferenceHelper.userId)
    // The view is bound before the presenter is asked to load the last order service, so any
    // callback it makes has a target.
    presenter.setView(this)
    presenter.getLastOrderService()

    checkLocationService()
    checkShowRegisterSuccess()
  }

  override fun onResume() {
    super.onResume()
    binding.rbNav.setIsLoadImageUrl(true)
    binding.rbNav.setImgProfile(getCustomerProfile().imageUrl)
    // If location was denied, the sign-up screen opens and tracking is not refreshed; the elvis
    // branch runs only when ifTrue yields null.
    isDenyLocation.ifTrue {
      startActivity(appFacade.createSignUpIntent())
    } ?: presenter.getOrderTrackingStatus()

    sendSupperAppLandingFirebaseEvent()
    // In-app messages are shown only while resumed and are stopped again in onPause.
    brazeManager.showInAppMessages(this, this)
  }

  override fun onPause() {
    super.onPause()
    brazeManager.stopInAppMessages(this)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Forwards the result to the base class's location handling after the default processing.
    onLocationRequestPermissionsResult(requestCode, grantResults)
  }

  override fun onDestroy() {
    // The presenter is torn down before the activity's own teardown.
    presenter.onDestroy()
    super.onDestroy()
  }

  /**
   * All five fragments go into the same container, and every one except home is hidden at once.
   * Hiding rather than replacing keeps each tab's fragment instance alive, so switching tabs
   * reuses them. Home is added last, stays visible and becomes activeFragment.
   */
  override fun createFragment() {
    profileFragment = profileFacade.createFragment()

    addFragment(profileFragment, binding.flSummaryMainLanding.id)
    hideFragment(profileFragment)
    // Defaults to 0 when the extra is absent, and is handed to the message fragment as its
    // starting mode.
    val messageFragmentMode = intent.getIntExtra(MESSAGE_TAB_INDEX_EXTRA, 0)
    messageFragment = messageFacade.createFragment(messageFragmentMode, "HOME")
    addFragment(messageFragment, binding.flSummaryMainLanding.id)
    hideFragment(messageFragment)
    orderFragment = orderFacade.newInstanceMainOrderFragment(visibilityNavigationBarListener = this)
    addFragment(orderFragment, binding.flSummaryMainLanding.id)
    hideFragment(orderFragment)
    favoriteFragment = favoriteFacade.createFragment()
    addFragment(favoriteFragment, binding.flSummaryMainLanding.id)
    hideFragment(favoriteFragment)
    homeFragment =
      MainLandingFragment.newInstance(
        isCallCheckPopupAdvertisement,
        isRegisterSuccess, userMode
      )
    addFragment(homeFragment, binding.flSummaryMainLanding.id)
    activeFragment = homeFragment
  }

  override fun displayHomeScreen() {
    displayScreen(homeFragment)
  }

  override fun displayNotification() {
    presenter.getNotification()
  }

  override fun displayMessageScreen() {
    displayScreen(messageFragment)
  }

  override fun displayMessageBadge() {
    binding.rbNav.setBadgeVisible(NavDestination.NAV_MESSAGE.seq)
  }

  override fun hideMessageBadge() {
    binding.rbNav.setBadgeInVisible(NavDestination.NAV_MESSAGE.seq)
  }

  override fun displayOrderBadge() {
    binding.rbNav.setBadgeVisible(NavDestination.NAV_ORDER.seq)
  }

  override fun hideOrderBadge() {
    binding.rbNav.setBadgeInVisible(NavDestination.NAV_ORDER.seq)
  }

  override fun displayFavoriteScreen() {
    displayScreen(favoriteFragment)
  }

  /**
   * The nav bar position is set first so the bar's selection and isOnHomeScreen match. The change
   * is then routed through onMenuSelected, as if the user had tapped the tab.
   */
  override fun gotoOrderItem() {
    binding.rbNav.setCurrentMenuPosition(NavDestination.NAV_ORDER.seq)
    onMenuSelected(NavDestination.NAV_ORDER.seq)
  }

  override fun updateOrderTrackingStatus() {
    presenter.getOrderTrackingStatus()
  }

  override fun displayOrderScreen() {
    displayScreen(orderFragment)
  }

  override fun displayProfileScreen() {
    displayScreen(profileFragment)
  }

  override fun setupGuestModeButton() {
    binding.ctGuestMode.setVisible()
    binding.ctGuestMode.setOnClickListener {
      startActivity(appFacade.createHomeIntent())
    }
  }

  /**
   * When a network is available, the panel tap reports the first-start flag and lastOrder before
   * the click; otherwise only the network-lost dialog appears.
   */
  override fun setupOrderTrackingStatusFragment() {
    binding.flContainerOrderTracking.setOnClickListener {
      ActivityUtils.isNetworkAvailable(this).ifTrue {
        presenter.checkLastOrderService(
          isFirstStartApp, lastOrder)
        presenter.clickOrderTrackingStatus()
      } ?: showNetworkLostDialog()

    }
  }

  fun visibleNavigationBar(isShow: Boolean) {
    setVisibilityBottomNavView(isShow)
  }

  override fun setIsFirstStartApp(isFirstApp: Boolean) {
    isFirstStartApp = isFirstApp
  }

  /**
   * The message badge starts visible. setNavTabIndex then selects and shows the starting tab,
   * which requires createFragment to have run.
   */
  override fun setupBottomNavView() {
    with(binding.rbNav) {
      setVisible()
      setOnSelectedNavigationMenuListener(this@MainLandingActivity)
      setIsLoadImageUrl(true)
      setImgProfile(getCustomerProfile().imageUrl)
      setBadgeVisible(NavDestination.NAV_MESSAGE.seq)
    }
    setNavTabIndex()
  }

  /**
   * The display is stored first, and the panel fragment is built at animation start from the
   * stored field rather than the parameter. The fragment reference is always kept, but it is
   * placed in the container only if the home tab is selected; replaceFragment swaps out any
   * earlier panel.
   */
  override fun displayOrderTrackingStatus(display: OrderingProcessDisplay) {
    orderingProcessDisplay = display
    val anim = AnimationUtils.loadAnimation(this, R.anim.main_landing_bottom_up)
    anim.setAnimationListener(object: Animation.AnimationListener {
      override fun onAnimationRepeat(animation: Animation?) {}
      override fun onAnimationEnd(animation: Animation?) {}
      override fun onAnimationStart(animation: Animation?) {
        orderingProcessDisplay?.let {
          orderTrackingStatusFm =
            MainLandingBottomOrderTrackingFragment.newInstance(it)
          orderTrackingStatusFm?.let { ordingTrackingStatusFm ->
            isOnHomeScreen().ifTrue {
              replaceFragment(ordingTrackingStatusFm, binding.flContainerOrderTracking.id)
            }
          }
        }
      }
    })
    binding.flContainerOrderTracking.startAnimation(anim)
  }

  /**
   * The panel fragment is removed only when the slide-down ends. orderTrackingStatusFm is not
   * cleared, so it still points at the removed fragment.
   */
  override fun hideOrderTrackingStatus() {
    val anim = AnimationUtils.loadAnimation(
      this,
      R.anim.main_landing_order_tracking_bottom_down
    )
    anim.setAnimationListener(object: Animation.AnimationListener {
      override fun onAnimationRepeat(animation: Animation?) {}
      override fun onAnimationEnd(animation: Animation?) {
        orderTrackingStatusFm?.let { removeFragment(it) }
      }

      override fun onAnimationStart(animation: Animation?) {}
    })
    binding.flContainerOrderTracking.startAnimation(anim)
  }

  /**
   * Positions that match no destination are ignored.
   */
  override fun onMenuSelected(position: Int) {
    when(position){
      NavDestination.NAV_HOME.seq -> {
        // The rating flag is one-shot: the stored tracking display is dropped and the flag is
        // reset, so the next home tap sends the presenter null.
        if (commonPreferencesHelper.isAlreadyRatedMerchant) {
          // reset this task
          orderingProcessDisplay = null
          commonPreferencesHelper.isAlreadyRatedMerchant = false
        }

        presenter.clickHomeItem(orderingProcessDisplay)
        presenter.getNotification()
      }

      NavDestination.NAV_ORDER.seq -> {
        presenter.clickOrderItem()
      }

      NavDestination.NAV_PROFILE.seq -> {
        presenter.clickProfileItem()
        // The profile module is reset after the click is reported, each time the tab is selected.
        profileFacade.reset()
      }

      NavDestination.NAV_MESSAGE.seq -> {
        presenter.clickMessageItem()
        // The click is reported even offline; the dialog only offers dismissal.
        if(!ActivityUtils.isNetworkAvailable(this)){
          showNetworkLostDialog(ErrorButton.ButtonAction.JUST_DISMISS)
        }
      }

      NavDestination.NAV_FAVORITE.seq -> {
        presenter.clickFavoriteItem()
      }
    }
  }
  /**
   * If fragment is already active, it is hidden and shown again, so it stays visible.
   */
  private fun displayScreen(fragment: Fragment) {
    hideFragment(activeFragment)
    showFragment(fragment)
    activeFragment = fragment
  }

  /**
   * Missing extras default to register false and advertisement popup true, the same defaults
   * createIntent uses.
   */
  private fun getExtraData() {
    intent.apply {
      isRegisterSuccess = getBooleanExtra(IS_REGISTER_SUCCESS_EXTRA, false)
      isCallCheckPopupAdvertisement = getBooleanExtra(
        IS_CALL_CHECK_POPUP_ADVERTISEMENT_EXTRA,
        true
      )
      userMode = getSerializableExtra(USER_MODE_EXTRA) as UserType
    }
  }

  private fun checkShowRegisterSuccess() {
    // Nothing happens when false. When true, a flag is set to open food preferences and a success
    // snackbar is shown.
    isRegisterSuccess?.ifTrue {
      preferencesHelper.isShouldOpenFoodPreference = true
      showSnackBar(
        getString(R.string.main_landing_onboarding_registered_success),
        AppR.drawable.bg_common_snackbar_success,
        AppR.drawable.ic_common_snack_bar_success
      )
    }
  }

  override fun refreshOrderingProcess() {
    presenter.getOrderTrackingStatus()
  }

  override fun removeOrderTrackingStatusFragment() {
    hideOrderTrackingStatus()
    // Cleared right after the hide animation starts, so a later home tap sends the presenter no
    // stale display.
    orderingProcessDisplay = null
  }

  override fun onGoingOrder(orderId: String) {
    lastOrder = orderId
  }

  /**
   * Checks the nav bar's selected position, not activeFragment, so it follows the bar even while
   * another fragment is shown.
   */
  private fun isOnHomeScreen(): Boolean {
    return binding.rbNav.getCurrentMenuPosition() == NavDestination.NAV_HOME.seq
  }

  /**
   * Logs the landing view with the screen name, a fixed content group and the stored user id.
   */
  private fun sendSupperAppLandingFirebaseEvent() {
    sendFirebaseEventAndParam(
      AnalyticsEvent("superapp_home_landing_view"),
      *arrayOf(
        AnalyticsKeyValueParam(
          "screen_name",
          getString(R.string.superapp_home_screen)
        ),
        AnalyticsKeyValueParam("content_group", "SuperApp"),
        AnalyticsKeyValueParam(
          "user_id",
          encryptedSharedPreferenceHelper.userId
        )
      )
    )
  }

  /**
   * Any index that matches no destination shows the profile screen. For example, an index of 99
   * sets the bar to position 99 and shows profile.
   */
  private fun setNavTabIndex() {
    val navTabIndex = intent.getIntExtra(NAV_TAB_INDEX_EXTRA, 0)
    binding.rbNav.setCurrentMenuPosition(navTabIndex)
    when(navTabIndex) {
      NavDestination.NAV_HOME.seq -> {
        displayHomeScreen()
      }

      NavDestination.NAV_FAVORITE.seq -> {
        displayFavoriteScreen()
      }

      NavDestination.NAV_ORDER.seq -> {
        // On first start, opening the order tab also tells the presenter to use the food banner
        // type as the last order service.
        if(isFirstStartApp) presenter.setLastOrderService(BannerType.FOOD.name)
        displayOrderScreen()
      }

      NavDestination.NAV_MESSAGE.seq -> {
        displayMessageScreen()
      }

      else -> {
        displayProfileScreen()
      }
    }
  }

  /**
   * setGone removes the bar from layout entirely rather than leaving empty space.
   */
  private fun setVisibilityBottomNavView(isShow: Boolean) {
    val rbNav = binding.rbNav
    isShow.ifTrue {
      rbNav.setVisible()
    } ?: rbNav.setGone()
  }

  companion object {
    private const val IS_REGISTER_SUCCESS_EXTRA = "IS_REGISTER_SUCCESS_EXTRA"
    private const val IS_CALL_CHECK_POPUP_ADVERTISEMENT_EXTRA = "IS_CALL_CHECK_POPUP_ADVERTISEMENT_EXTRA"
    private const val NAV_TAB_INDEX_EXTRA = "NAV_TAB_INDEX_EXTRA"
    private const val MESSAGE_TAB_INDEX_EXTRA = "MESSAGE_TAB_INDEX_EXTRA"
    private const val USER_MODE_EXTRA = "USER_MODE_EXTRA"

    /**
     * Builds the only intent shape getExtraData accepts. Each default matches the default read on
     * the receiving side, and userMode is always included so the non-null cast succeeds.
     */
    fun createIntent(
      context: Context,
      isRegisterSuccess: Boolean = false,
      isCallCheckPopupAdvertisement: Boolean = true,
      userMode: UserType = UserType.NORMAL,
      navTabIndex: Int = 0,
      messageTabIndex: Int = 0
    ): Intent {
      return Intent(context, MainLandingActivity::class.java).apply {
        putExtra(IS_REGISTER_SUCCESS_EXTRA, isRegisterSuccess)
        putExtra(IS_CALL_CHECK_POPUP_ADVERTISEMENT_EXTRA, isCallCheckPopupAdvertisement)
        putExtra(USER_MODE_EXTRA, userMode)
        putExtra(NAV_TAB_INDEX_EXTRA, navTabIndex)
        putExtra(MESSAGE_TAB_INDEX_EXTRA, messageTabIndex)
      }
    }
  }

}
