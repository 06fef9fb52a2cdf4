/*
 * A fragment that shows a rider rating and tipping list for one order, submits the result through
 * the injected FeedbackPresenter and then routes the user onward. Every order, rider, shop, entry
 * point and service-type value comes from string arguments written by newInstance and read back by
 * key throughout. onViewCreated binds the presenter and asks it to load details; the presenter
 * answers through the FeedbackView callbacks, which create the adapter, fill it and attach it.
 * onConfirm submits the rating, and the reply's status code in showRiderProfile picks between a
 * tip payment screen, onward navigation and error dialogs whose buttons decide where to go next.
 */
package rating3

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.common.enums.BannerType
import app.common.enums.OrderScreen
import app.common.enums.RatingEligibility
import app.common.enums.ScreenSource
import app.common.enums.UserType
import app.di3.fragmentComponent
import app.errors.factories.ErrorDisplay
import app.inject.pelnerix.DaggerRatingAndTippingComponent
import app.intent2.IntentFactory
import app.listeners2.ActionListener
import app.pridenor.MartShopNavigator
import app.navigation3.ScreenRouter
import app.rating.RatingAndTippingConfigDisplay
import app.rating.RiderRatingConfirmDisplay
import app.rating.adapter.RatingTippingAdapter
import app.rating4.RatingLandingDisplay
import app.rider.feedback.FeedbackPresenter
import app.rider.feedback.FeedbackView
import app.util3.orZeroInt
import app.util3.setGone
import app.util3.setOnClickDebounced
import app.util3.setVisible
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import com.linecorp.lich.component.lazyComponent
import javax.inject.Inject
import pelnerix.databinding.FragmentRatingAndTippingBinding
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.contractor.landing.LandingFacade
import th.`in`.robinhood.pelnerix.R
import ui.dialog.GradientButtonDialog

class RiderRatingFragment :
  BaseFragment(),
  FeedbackView,
  ActionListener {

  /**
   * Holds the factory and the static dialog handlers, which take the fragment or activity as a
   * parameter instead of capturing it.
   */
  companion object FACTORY {

    /**
     * Stores all nine values as string arguments under the keys every other method reads;
     * canRateMerchant is later compared with RatingEligibility names, entryPoint with ScreenSource
     * names and superAppServiceType with BannerType names.
     */
    @JvmStatic
    fun newInstance(
      orderId: String,
      riderId: String,
      profilePictureUrl: String,
      riderName: String,
      shopName: String,
      entryPoint: String,
      superAppServiceType: String,
      canRateMerchant: String,
      shopId: String,
    ): RiderRatingFragment {
      return RiderRatingFragment()
          .apply {
            arguments = Bundle().apply {
              putString("RIDER_PROFILE_PICTURE_URL_EXTRA", profilePictureUrl)
              putString("ORDER_ID_EXTRA", orderId)
              putString("RIDER_ID_EXTRA", riderId)
              putString("RIDER_NAME_EXTRA", riderName)
              putString("SHOP_NAME_EXTRA", shopName)
              putString("ENTRY_POINT_EXTRA", entryPoint)
              putString("SUPER_APP_SERVICE_TYPE_EXTRA", superAppServiceType)
              putString("CAN_RATE_MERCHANT_EXTRA", canRateMerchant)
              putString("SHOP_ID_EXTRA", shopId)
            }
          }
    }

    /**
     * Chooses what the OK button does: handlePlaceOrder wins and opens the service landing,
     * otherwise a popup dialog only resets the adapter so the user stays on the form, and any
     * other case routes by entry point.
     */
    @JvmStatic
    private fun onPopupDialogClick(
      handlePlaceOrder: Boolean,
      fragment: RiderRatingFragment,
      isPopupDialog: Boolean,
      dialog: DialogInterface,
      which: Int,
    ) {
      dialog.dismiss()
      if (handlePlaceOrder) {
        fragment.openLandingAfterRating()
      } else if (isPopupDialog) {
        fragment.ratingState?.reset()
      } else {
        fragment.routeByEntryPoint()
      }
    }

    /**
     * The activity is finished only when the passed flag is false; when it is true the dialog just
     * closes.
     */
    @JvmStatic
    private fun onErrorDialogClick(isPopupDialog: Boolean,
      activity: FragmentActivity,
      dialog: DialogInterface,
      which: Int,
    ) {
      dialog.dismiss()
      if (!isPopupDialog) {
        activity.finish()
      }
    }

    /**
     * Used by the agreement button click set up in showRiderName.
     */
    @JvmStatic
    fun launchInitialPage(fragment: RiderRatingFragment) {
      fragment.launchRatingEntry()
    }
  }

  /**
   * Filled by inject; onViewCreated uses it, so inject must already have run.
   */
  @Inject
  lateinit var presenter: FeedbackPresenter

  private lateinit var binding: FragmentRatingAndTippingBinding

  /**
   * Stays null until showSubmitted creates it; before that, the safe calls that read it skip their
   * work or yield null.
   */
  private var ratingState: RatingTippingAdapter? = null
  /**
   * Set in onAttach from the host context and told the order id once the adapter exists.
   */
  private var listener: Listener? = null

  /**
   * Resolved lazily on first access; builds the tip card intent after a successful submit.
   */
  private val ratingActivityFacade: IntentFactory by lazyComponent(IntentFactory.instance)

  private val appFacade: app.components.IntentFactory by lazyComponent(
      app.components.IntentFactory.loader
  )

  private val landingFacade: LandingFacade by lazyComponent(LandingFacade)

  private val orderFacade: ScreenRouter by lazyComponent(ScreenRouter.loader)

  private val navigator: sharing.IntentFactory by lazyComponent(
      sharing.IntentFactory.provider
  )

  private val martFacade: MartShopNavigator by lazyComponent(MartShopNavigator.provider)

  /**
   * Comes from the same loader as ratingActivityFacade, but is only used for the home intent
   * opened by the agreement button.
   */
  private val ratingEntryFacade: IntentFactory by lazyComponent(IntentFactory.instance)

  /**
   * Null title or description show as empty text; the two flags are passed unchanged to
   * onPopupDialogClick when OK is pressed.
   */
  private fun showErrorDialog4(
    title: String?,
    description: String?,
    handlePlaceOrder: Boolean,
    isPopupDialog: Boolean,
  ) {
    val builder = GradientButtonDialog(requireContext())
        .newTransparentDialog()
        .setTitleText(title ?: "")
        .setDescription(description ?: "")
    builder.setButton(
        getString(R.string.popup_dialog_ok_button)
    ) { dialog, which ->
      onPopupDialogClick(handlePlaceOrder, this, isPopupDialog, dialog, which)
    }
        .show()
  }

  /**
   * Any value other than ALREADY_RATED, including a missing argument, opens the rating activity;
   * only an already rated order goes straight to routeByEntryPoint.
   */
  private fun routeAfterRatingPrompt() {
    val canRateMerchant = arguments?.getString("CAN_RATE_MERCHANT_EXTRA")
    if (canRateMerchant != RatingEligibility.ALREADY_RATED.name) {
      openRatingActivity()
    } else {
      routeByEntryPoint()
    }
  }

  /**
   * Only MY_ORDER maps to ORDER_HISTORY; any other or missing entry point counts as
   * ORDER_TRACKING.
   */
  private fun getEntryPoint(): OrderScreen {
    val entryPointString = arguments?.getString("ENTRY_POINT_EXTRA")
    return if (entryPointString == ScreenSource.MY_ORDER.name) {
      OrderScreen.ORDER_HISTORY
    } else {
      OrderScreen.ORDER_TRACKING
    }
  }

  /**
   * Branches are checked in order, e.g. INBOX_NOTIFICATION with FOOD gives
   * "notification_rider_rating" because the first two branches need ORDER_TRACKING, MY_ORDER with
   * FOOD gives "navbar_rider_rating", and any unmatched service type falls to the mart name.
   */
  private fun getTrackingScreenName(): String {
    return when {
      arguments?.getString("ENTRY_POINT_EXTRA") ==
          ScreenSource.ORDER_TRACKING.name &&
          arguments?.getString("SUPER_APP_SERVICE_TYPE_EXTRA") == BannerType.FOOD.name              -> "food_rider_rating"

      arguments?.getString("ENTRY_POINT_EXTRA") ==
          ScreenSource.ORDER_TRACKING.name &&
          arguments?.getString("SUPER_APP_SERVICE_TYPE_EXTRA") == BannerType.MART.name              -> "mart_rider_rating"

      arguments?.getString("ENTRY_POINT_EXTRA") ==
          ScreenSource.INBOX_NOTIFICATION.name                                                      -> "notification_rider_rating"

      arguments?.getString("SUPER_APP_SERVICE_TYPE_EXTRA") == BannerType.FOOD.name                  -> "navbar_rider_rating"
      else                                                                                          -> "mart_rider_rating"
    }
  }

  /**
   * Unlike the screen name, ORDER_TRACKING maps to "navbar" here, whatever the service type;
   * MY_ORDER with FOOD gives "food" and everything else gives "mart".
   */
  private fun getRatingSourceName(): String {
    return when {
      arguments?.getString("ENTRY_POINT_EXTRA") ==
          ScreenSource.ORDER_TRACKING.name                                             -> "navbar"
      arguments?.getString("ENTRY_POINT_EXTRA") ==
          ScreenSource.INBOX_NOTIFICATION.name                                         -> "notification"
      arguments?.getString("SUPER_APP_SERVICE_TYPE_EXTRA") == BannerType.FOOD.name     -> "food"
      else                                                                             -> "mart"
    }
  }

  /**
   * Does nothing when the fragment is detached; otherwise replaces the current activity with the
   * rating landing, with missing arguments passed as empty strings.
   */
  private fun openRatingActivity() {
    val activity = activity
    if (activity != null) {
      val superAppType: String =
        arguments?.getString("SUPER_APP_SERVICE_TYPE_EXTRA") ?: ""
      val merchantId = arguments?.getString("SHOP_ID_EXTRA") ?: ""
      val orderId = arguments?.getString("ORDER_ID_EXTRA") ?: ""
      val goPage = navigator.createIntent(
          superAppType,
          RatingLandingDisplay(
              getEntryPoint(),
              merchantId, orderId,
          )
      )
      activity.startActivity(goPage)
      activity.finish()
    }
  }

  private fun openOrderDetail() {
    val superAppType: String =
      arguments?.getString("SUPER_APP_SERVICE_TYPE_EXTRA") ?: ""
    // MART orders use the order link intent and every other service type uses the app facade
    // intent, both keyed by the order id.
    val goPage = if (superAppType == BannerType.MART.name) {
      orderFacade.intentForLink(
          arguments?.getString("ORDER_ID_EXTRA") ?: "", true, true
      )
    } else {
      appFacade.createShareIntent(arguments?.getString("ORDER_ID_EXTRA") ?: "")
    }
    val activity = activity
    if (activity != null) {
      // CLEAR_TOP is added so the started screen is reused from the back stack when already there.
      activity.startActivity(goPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
      activity.finish()
    }
  }

  /**
   * Starts the home intent on top of the current activity without finishing it.
   */
  private fun launchRatingEntry() {
    val activity = activity
    if (activity != null) {
      val intent = ratingEntryFacade.createHomeIntent()
      activity.startActivity(intent)
    }
  }

  /**
   * Only FOOD and MART are handled; for any other service type nothing is started and the activity
   * stays open.
   */
  private fun openLandingAfterRating() {
    when {
      arguments?.getString("SUPER_APP_SERVICE_TYPE_EXTRA") ?: "" ==
          BannerType.FOOD.name                                          -> {
        val activity = activity
        if (activity != null) {
          val goInboxPage = landingFacade.createIntentLandingActivity(
              userType = UserType.NORMAL.name
          )
          val goPage = appFacade.createMainIntent()
          // The landing intent is listed first so it sits under the service screen, and
          // finishAffinity then closes the current task's activities.
          startActivityWithStackBuilder(listOf(goInboxPage, goPage))
          activity.finishAffinity()
        }
      }
      arguments?.getString("SUPER_APP_SERVICE_TYPE_EXTRA") ?: "" ==
          BannerType.MART.name                                          -> {
        val activity = activity
        if (activity != null) {
          val goInboxPage = landingFacade.createIntentLandingActivity(
              userType = UserType.NORMAL.name
          )
          val goPage = martFacade.createIntentMartShopDeeplink(UserType.NORMAL.name)
          startActivityWithStackBuilder(listOf(goInboxPage, goPage))
          activity.finishAffinity()
        }
      }
    }
  }

  /**
   * MY_ORDER returns to the order detail; every other entry point, including a missing one, goes
   * to the service landing.
   */
  private fun routeByEntryPoint() {
    if (arguments?.getString("ENTRY_POINT_EXTRA") ?: "" ==
        ScreenSource.MY_ORDER.name
    ) {
      openOrderDetail()
    } else {
      openLandingAfterRating()
    }
  }

  private fun getArgument() {
    arguments
  }

  /**
   * Sent from showErrorCode when the status code is not 1000, with missing ids reported as empty
   * strings.
   */
  private fun trackSubmitError(
    eventCode: Int,
    eventDescription: String,
  ) {
    sendFirebaseEventAndParam(
        AnalyticsEvent("rider_rating_submit_error_popup"),
        AnalyticsKeyValueParam("order_id", arguments?.getString("ORDER_ID_EXTRA") ?: ""),
        AnalyticsKeyValueParam("driver_id", arguments?.getString("RIDER_ID_EXTRA") ?: ""),
        AnalyticsKeyValueParam("error_code", eventCode.orZeroInt()),
        AnalyticsKeyValueParam("error_description", eventDescription),
    )
  }

  private fun trackSkip() {
    sendFirebaseEventAndParam(
        AnalyticsEvent("rider_rating_skip"),
        AnalyticsKeyValueParam("order_id", arguments?.getString("ORDER_ID_EXTRA") ?: ""),
        AnalyticsKeyValueParam("driver_id", arguments?.getString("RIDER_ID_EXTRA") ?: ""),
        AnalyticsKeyValueParam("rating_source", getRatingSourceName()),
    )
  }

  /**
   * Reads the adapter at submit time, so the rating, tags and tip are those the user entered;
   * feedback_ids is the list's toString form.
   */
  private fun trackSubmit() {
    sendFirebaseEventAndParam(
        AnalyticsEvent("rider_rating_submit"),
        AnalyticsKeyValueParam("order_id", arguments?.getString("ORDER_ID_EXTRA") ?: ""),
        AnalyticsKeyValueParam("driver_id", arguments?.getString("RIDER_ID_EXTRA") ?: ""),
        AnalyticsKeyValueParam("rating", ratingState?.rating?.orZeroInt()),
        AnalyticsKeyValueParam(
            "feedback_ids", ratingState?.selectedTags.toString()
        ),
        AnalyticsKeyValueParam("tipping_amount", ratingState?.tip.orZeroInt())
    )
  }

  /**
   * The event name itself comes from getTrackingScreenName, so each entry point and service type
   * yields a separate event.
   */
  private fun trackRatingScreen() {
    sendFirebaseEventAndParam(
        AnalyticsEvent(getTrackingScreenName()),
        AnalyticsKeyValueParam("order_id", arguments?.getString("ORDER_ID_EXTRA") ?: ""),
        AnalyticsKeyValueParam("driver_id", arguments?.getString("RIDER_ID_EXTRA") ?: ""),
        AnalyticsKeyValueParam("rating_source", getRatingSourceName()),
    )
  }

  /**
   * Clicking the list background hides the keyboard, debounced against repeated taps.
   */
  private fun setupKeyboardDismiss() {
    binding.ratingList.setOnClickDebounced {
      hideKeyboard()
    }
  }

  override fun onCancel() {
    binding.agreementButton.setGone()
  }

  /**
   * Code 1000 counts as success and logs the submitted values; any other code logs an error event
   * with the code and description.
   */
  override fun showErrorCode(
    eventCode: Int,
    eventDescription: String,
  ) {
    if (eventCode == 1000) {
      // success
      trackSubmit()
    } else {
      trackSubmitError(eventCode, eventDescription)
    }
  }

  /**
   * Has no effect until showSubmitted has created the adapter.
   */
  override fun showFeedbackDisplay(config: RatingAndTippingConfigDisplay?) {
    ratingState?.setDriverInfo(
        currentLanguage ?: "",
        arguments?.getString("RIDER_NAME_EXTRA"),
        arguments?.getString("RIDER_PROFILE_PICTURE_URL_EXTRA"),
        arguments?.getString("SHOP_NAME_EXTRA"),
        config
    )
  }

  override fun onRetry() {
    hideKeyboard()
  }

  /**
   * Logs the skip, then continues as if rating had finished, which may open the rating activity.
   */
  override fun onDismiss() {
    trackSkip()
    routeAfterRatingPrompt()
  }

  /**
   * Missing ids and service type become empty strings, tags fall back to an empty list and rating
   * and tip go through orZeroInt before the presenter sends them.
   */
  override fun onConfirm() {
    presenter.submitFeedback(
        arguments?.getString("RIDER_ID_EXTRA") ?: "",
        arguments?.getString("ORDER_ID_EXTRA") ?: "",
        ratingState?.rating.orZeroInt(),
        ratingState?.selectedTags ?: listOf(),
        ratingState?.tip.orZeroInt(),
        arguments?.getString("SUPER_APP_SERVICE_TYPE_EXTRA") ?: "",
    )
  }

  /**
   * Attaches the adapter created by showSubmitted; if it is still null the list shows nothing.
   */
  override fun showRiderName(reason: String?) {
    binding.ratingList.adapter = ratingState
    val agreementButton = binding.agreementButton
    agreementButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
    agreementButton.setOnClickDebounced {
      launchInitialPage(this)
    }
    agreementButton.setVisible()
    // The screen view is logged here, once the list is attached.
    trackRatingScreen()
    setupKeyboardDismiss()
  }

  /**
   * Each call creates a fresh adapter, dropping any rating, tags or tip held by the previous one.
   */
  override fun showSubmitted() {
    ratingState = RatingTippingAdapter(this)
    listener?.onOrderIdReady(
        arguments?.getString("ORDER_ID_EXTRA") ?: ""
    )
  }

  /**
   * Status 1000 with a positive tip opens the tip card screen with all the arguments; 1000 without
   * a tip routes onward; 2000 and 1898 route by entry point after OK; 1099 and 1897 open the
   * service landing; any other code resets the form.
   */
  override fun showRiderProfile(riderRatingConfirmDisplay: RiderRatingConfirmDisplay) {
    when (riderRatingConfirmDisplay.ratingConfirmStatusDisplay?.code) {
      1000                    -> {
        if (ratingState?.tip!! > 0) {
          startActivity(
              ratingActivityFacade.createCardIntent(
                  arguments?.getString("ORDER_ID_EXTRA") ?: "",
                  arguments?.getString("RIDER_ID_EXTRA") ?: "",
                  ratingState?.tip!!.toInt(),
                  arguments?.getString("RIDER_PROFILE_PICTURE_URL_EXTRA") ?: "",
                  arguments?.getString("RIDER_NAME_EXTRA") ?: "",
                  arguments?.getString("SHOP_NAME_EXTRA") ?: "",
                  arguments?.getString("SUPER_APP_SERVICE_TYPE_EXTRA") ?: "",
                  arguments?.getString("ENTRY_POINT_EXTRA") ?: "",
                  arguments?.getString("CAN_RATE_MERCHANT_EXTRA") ?: "",
                  arguments?.getString("SHOP_ID_EXTRA") ?: ""
              )
          )
        } else {
          routeAfterRatingPrompt()
        }
      }

      2000, 1898              -> {
        showErrorDialog4(
            riderRatingConfirmDisplay.ratingConfirmStatusDisplay?.header,
            riderRatingConfirmDisplay.ratingConfirmStatusDisplay?.description,
            false,
            false
        )
      }

      1099, 1897              -> {
        showErrorDialog4(
            riderRatingConfirmDisplay.ratingConfirmStatusDisplay?.header,
            riderRatingConfirmDisplay.ratingConfirmStatusDisplay?.description,
            true,
            false
        )
      }

      else                    -> {
        showErrorDialog4(
            riderRatingConfirmDisplay.ratingConfirmStatusDisplay?.header,
            riderRatingConfirmDisplay.ratingConfirmStatusDisplay?.description,
            false,
            true
        )
      }
    }
  }


  override fun showError(
    errorDisplay: ErrorDisplay,
    finish: Boolean,
  ) {
    // Nothing is shown when the fragment is detached; the finish flag is handed to
    // onErrorDialogClick.
    activity?.let { activity ->
      GradientButtonDialog(activity)
          .newTransparentDialog()
          .setTitleText(errorDisplay.title ?: "")
          .setDescription(errorDisplay.message ?: "")
          .setButton(
              activity.getString(R.string.popup_dialog_ok_button)
          ) { dialog, which ->
            onErrorDialogClick(finish, activity, dialog, which)
          }
          .show()
    }
  }

  override fun destroyPresenter() {
    presenter.onDestroy()
  }

  /**
   * Builds the rating component on top of the shared fragment component and injects the presenter
   * field.
   */
  override fun inject() {
    DaggerRatingAndTippingComponent.builder()
        .fragmentComponent(fragmentComponent())
        .build()
        .inject(this)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host must implement Listener; a context that does not makes this cast throw.
    listener = context as Listener?
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedState: Bundle?,
  ): View {
    binding = FragmentRatingAndTippingBinding.inflate(layoutInflater)
    return binding.root
  }

  /**
   * Releases the presenter before the view goes away, since it was given this view in
   * onViewCreated.
   */
  override fun onDestroyView() {
    presenter.onDestroy()
    super.onDestroyView()
  }

  override fun onViewCreated(
    view: View,
    savedState: Bundle?,
  ) {
    super.onViewCreated(view, savedState)

    getArgument()
    // The view is set before loading so the presenter's callbacks have a target.
    presenter.setView(this)
    presenter.loadOrderDetails(
        arguments?.getString("ORDER_ID_EXTRA") ?: "",
        arguments?.getString("RIDER_PROFILE_PICTURE_URL_EXTRA") ?: "",
        arguments?.getString("RIDER_NAME_EXTRA") ?: "",
        arguments?.getString("SHOP_NAME_EXTRA") ?: "",
        currentLanguage ?: "",
        arguments?.getString("SUPER_APP_SERVICE_TYPE_EXTRA") ?: ""
    )
  }

  /**
   * Implemented by the host activity to receive the order id once the rating adapter has been
   * created.
   */
  interface Listener {
    fun onOrderIdReady(orderId: String)
  }
}
