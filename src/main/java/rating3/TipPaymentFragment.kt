/*
 * Shows a tip payment in progress and carries it to a result screen. onViewCreated reads the
 * TipPaymentProcessDisplay argument into tipProcess, copies its fields into TippingViewModel and
 * calls selectPaymentType. After that, control comes back through the tipStatus LiveData. Each
 * PaymentState decides whether to open a payment app or URL, start the Firestore tip-status
 * listener, sign in with a custom token, show an error, or rebuild the back stack and finish. Many
 * methods read tipProcess and the binding, so getArgument must run before observing, and the
 * binding exists only between onCreateView and onDestroyView.
 */
package rating3

import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.auth.FirebaseAuth
import com.linecorp.lich.component.lazyComponent
import ui.dialog.GradientButtonDialog
import app.components.IntentFactory as AppFacade
import app.components.SessionTracker as FirestoreStatusManager
import pelnerix.databinding.FragmentTipPaymentProcessBinding
import app.inject.pelnerix.DaggerRatingAndTippingComponent
import dialog.ActionBottomSheet
import app.errors.factories.DialogMessageDisplay
import app.errors.factories.ErrorDisplay
import app.common.enums.BannerType
import app.common.enums.OrderScreen
import app.common.enums.PaymentOption
import app.common.enums.RatingEligibility
import app.common.enums.ScreenSource
import app.common.enums.UserType
import app.firestore.callback.FirestoreQueryListener
import di.fragmentComponent
import app.logging.Logger2
import app.pridenor.MartShopNavigator as MartFacade
import app.navigation3.ScreenRouter as OrderFacade
import sharing.IntentFactory as RatingFacade
import app.rating4.RatingLandingDisplay
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.view.activity.paymentgateway.PGWWebViewActivity
import th.`in`.robinhood.pelnerix.R
import th.`in`.robinhood.R as AppR
import app.intent2.IntentFactory as TipFacade
import app.rating.FirebaseCustomTokenAuthenticationDisplay
import app.rating.TipPaymentProcessDisplay
import checkout.state.PaymentState
import utils.formatHalfUpMinTwo
import utils.ifNullGet
import utils.ifTrueGet
import utils.orZeroInt
import app.di.factories.TippingViewModel
import javax.inject.Inject

/**
 * inject fills factory, and the lazy viewModel depends on factory, so injection must happen before
 * anything reads viewModel.
 */
class TipPaymentFragment : BaseFragment() {

	companion object {
		/**
		 * The running packageName is matched against this list by exact equality, not by prefix; a
		 * match switches the install checks to the test package names.
		 */
		private val DEBUG_PACKAGE_PREFIXES = listOf(
			"com.example.delivery.preprod",
			"com.example.delivery.dev",
			"com.example.delivery.dev2",
			"com.example.delivery.qa",
			"com.example.delivery.poc",
			"com.example.delivery.ps",
		)

		/**
		 * Stores tipProcess under TIP_PROCESS_EXTRA; a null tipProcess is stored as null, and
		 * every later tipProcess?. read then falls back to an empty string or null.
		 */
		fun newTipPaymentFragment(tipProcess: TipPaymentProcessDisplay?) = TipPaymentFragment().apply {
			arguments = Bundle().apply { putParcelable("TIP_PROCESS_EXTRA", tipProcess) }
		}
	}

	/**
	 * Set in onCreateView and cleared in onDestroyView; the binding!! uses throw if they run
	 * outside that window.
	 */
	private var binding: FragmentTipPaymentProcessBinding? = null
	/**
	 * Filled once by getArgument; navigation, analytics and URL routing read it directly rather
	 * than through the view model.
	 */
	private var tipProcess: TipPaymentProcessDisplay? = null

	@Inject lateinit var factory: ViewModelProvider.Factory

	/**
	 * Receives the listener registered in observeTipStatus and is reset in both closeTipScreen and
	 * onDestroyView.
	 */
	private val statusManager by lazyComponent(FirestoreStatusManager)
	private val appFacade by lazyComponent(AppFacade)
	private val tipFacade by lazyComponent(TipFacade)
	private val paymentFacade by lazyComponent(RatingFacade)
	private val martFacade by lazyComponent(MartFacade)
	private val landingFacade by lazyComponent(LandingFacade)
	private val reviewFacade by lazyComponent(OrderFacade)

	/**
	 * Passed to viewModel.submitTip when the queried document is missing or the query fails; it
	 * starts true, subscribeTipStatusUpdates sets it to false, and nothing sets it back.
	 */
	private var pollEnabled = true

	/**
	 * Main-looper handler for the delayed dismiss in showSubmitErrorDialog; onDestroyView removes
	 * every pending callback so the delayed navigation cannot outlive the view.
	 */
	private val dismissHandler = Handler(Looper.getMainLooper())

	/**
	 * Created on first access from the injected factory and scoped to this fragment.
	 */
	private val viewModel by lazy { ViewModelProvider(this, factory)[TippingViewModel::class.java] }

	private val resultLauncher = registerForActivityResult(PGWWebViewActivity.PaymentWebViewContract()) { result ->
		val (resultCode, data) = result

		(resultCode == Activity.RESULT_OK).ifTrueGet {
			disableTipButton()
		}.ifNullGet {
			data?.extras?.let { b ->
				if (b.getString("PAYMENT_METHOD_EXTRA") == PaymentOption.TRUEMONEY.name) {
					viewModel.confirmTip()
				}
			}
			Logger2.verbose(data?.extras?.getString("TRANSACTION_EXCEPTION_MESSAGE"))
		}
	}

	/**
	 * Lets Android pick the handler for the URL through ACTION_VIEW; unlike openDeepLink, it has
	 * no catch around startActivity.
	 */
	private fun openExternalUrl(url: String) {
		val app = Intent(Intent.ACTION_VIEW)
		app.data = Uri.parse(url)
		startActivity(app)
	}

	/**
	 * shopNameText serves as the cancel control: a tap asks for confirmation, and enableTipButton
	 * and disableTipButton toggle whether it takes taps.
	 */
	private fun setupCancelButton() {
		binding!!.run {
			shopNameText.setOnClickListener {
				showCancelConfirmation()
			}
		}
	}

	/**
	 * Every observer uses viewLifecycleOwner, so each one stops with the view and is added again
	 * when the view is recreated.
	 */
	private fun observeViewModel() {
		viewModel.run {
			loadingState.observe(viewLifecycleOwner) { isLoading ->
				if (isLoading) showLoading() else hideLoading()
			}
			errorDialog.observe(viewLifecycleOwner) { dialogEvent ->
				showErrorDialog(dialogEvent)
			}
			// Each PaymentState has exactly one handler. For example, Selected leads to the
			// install check and routing, Success leads to Firebase sign-in, and Processing closes
			// the screen.
			tipStatus.observe(viewLifecycleOwner) { state ->
				when (state) {
					is PaymentState.Selected -> handlePaymentMethod(state.paymentTypeName)
					is PaymentState.Success -> signInWithFirebaseToken(state.data)
					is PaymentState.Verified -> showSubmitErrorDialog()
					is PaymentState.Idle -> routePaymentResult()
					is PaymentState.Canceled -> handleAlreadyRated()
					is PaymentState.Processing -> closeTipScreen()
					is PaymentState.Error -> showErrorMessage(state.msg)
					is PaymentState.Completed -> showGenericError()
				}
			}
		}
	}

	/**
	 * Takes the URL and payment type from tipProcess, not from the view model. The Firestore
	 * listener starts in both branches before any app opens, so status changes can arrive while
	 * the user is in the payment app.
	 */
	private fun routePaymentResult() {
		val url = tipProcess?.authorizedUrl.orEmpty()
		val paymentMethod = tipProcess?.paymentType.orEmpty()

		if (url.isNotEmpty()) {
			observeTipStatus()

			// The two URL-scheme checks come before the payment-type checks, so a matching scheme
			// wins whatever paymentType says. A URL that matches no case only starts listening and
			// opens nothing.
			when {
				url.startsWith("scbeasy://") -> {
					openDeepLink(url)
				}

				url.startsWith("kbank.kplus://") -> {
					openDeepLink(url)
				}

				paymentMethod == PaymentOption.SHPPAY.name -> {
					openExternalUrl(url)
				}

				paymentMethod == PaymentOption.KBANK.name -> {
					openExternalUrl(url)
				}

				paymentMethod == PaymentOption.TRUEMONEY.name -> {
					openDeepLink(url)
				}
			}
		} else {
			observeTipStatus()
		}
	}

	/**
	 * Does nothing when no activity is attached. The confirm button opens the store page for
	 * paymentType, and the other button only closes the dialog.
	 */
	private fun showKBankInstallDialog(paymentType: String) {
		val context = activity ?: return

		GradientButtonDialog(context).newTransparentDialog()
			.setTitleText(context.getString(R.string.review_kplus_install_dialog_title))
			.setDescription(R.string.review_kplus_install_dialog_desc)
			.setButton(context.getString(R.string.review_kplus_install_dialog_confirm)) { _, _ ->
				openStore(paymentType)
			}
			.setGradientButton(context.getString(R.string.review_kplus_install_dialog_cancel)) { _, _ -> }
			.show()
	}

	/**
	 * Only ALREADY_RATED skips the rating screen, going to order history from MY_ORDER and to home
	 * otherwise. Any other value, null included, builds the stack that ends with the rating
	 * intent.
	 */
	private fun handleAlreadyRated() {
        when (tipProcess?.canRateMerchant) {
            RatingEligibility.ALREADY_RATED.name -> {
                if (tipProcess?.entryPoint == ScreenSource.MY_ORDER.name) {
                    navigateToOrderHistory()
                } else {
                    navigateToHomeAfterRating()
                }
            }
            else -> {
                navigateToOrderTrackingWithReview()
	        }
        }
    }

	/**
	 * Every type other than the two named ones maps to the default store page. A failing
	 * startActivity, for instance when the device has no store app, shows the generic error dialog
	 * instead.
	 */
	private fun openStore(paymentType: String) {
		try {
			val uri = Uri.parse(
				when (paymentType) {
					PaymentOption.KBANK.name -> "market://details?id=com.kasikorn.retail.mbanking.wap"
					PaymentOption.TRUEMONEY.name -> "market://details?id=th.co.truemoney.wallet"
					else -> "market://details?id=com.scb.phone"
				}
			)
			startActivity(Intent(Intent.ACTION_VIEW, uri))
		} catch (e: Throwable) {
			showErrorDialog(
				ErrorDisplay(
					getString(AppR.string.common_dialog_error_title),
					getString(AppR.string.common_dialog_error_desc),
					ErrorButton(
						resources.getString(R.string.popup_dialog_ok_button),
						ErrorButton.ButtonAction.JUST_DISMISS,
					),
				)
			)
		}
	}

	/**
	 * Logs success, then replaces the task with landing plus the FOOD or MART start screen. For
	 * any other service value it logs but neither navigates nor finishes.
	 */
	private fun navigateToHomeAfterRating() {
		logPaymentEvent("rider_rating_payment_success")

		// The event is logged before this check, so it is sent even when the fragment is detached.
		val activity = activity ?: return

		when {
			tipProcess?.service == BannerType.FOOD.name -> {
				startActivityWithStackBuilder(
					listOf(
						landingFacade.createIntentLandingActivity(
							userType = UserType.NORMAL.name
						),
						appFacade.createCartIntent(),
					)
				)
				// finishAffinity finishes this activity and those below it in the task that share
				// its affinity, so pressing back on the new stack does not return here.
				activity.finishAffinity()
			}

			tipProcess?.service == BannerType.MART.name -> {
				startActivityWithStackBuilder(
					listOf(
						landingFacade.createIntentLandingActivity(
							userType = UserType.NORMAL.name
						),
						martFacade.createIntentMartShopDeeplink(UserType.NORMAL.name),
					)
				)
				activity.finishAffinity()
			}

			else -> {}
		}
	}

	/**
	 * Uses the same service split as navigateToHomeAfterRating, but adds a third entry: a
	 * paymentFacade intent carrying a RatingLandingDisplay built from resolveOrderType, shopId and
	 * orderId.
	 */
	private fun navigateToOrderTrackingWithReview() {
		logPaymentEvent("rider_rating_payment_success")

		val activity = activity ?: return

		when {
			tipProcess?.service == BannerType.FOOD.name -> {
				startActivityWithStackBuilder(
					listOf(
						landingFacade.createIntentLandingActivity(
							userType = UserType.NORMAL.name
						),
						appFacade.createCartIntent(),
						paymentFacade.createIntent(
							tipProcess?.service.orEmpty(),
							RatingLandingDisplay(
								resolveOrderType(),
								tipProcess?.shopId.orEmpty(),
								tipProcess?.orderId.orEmpty(),
							)
						),
					)
				)
				activity.finishAffinity()
			}

			tipProcess?.service == BannerType.MART.name -> {
				startActivityWithStackBuilder(
					listOf(
						landingFacade.createIntentLandingActivity(
							userType = UserType.NORMAL.name
						),
						martFacade.createIntentMartShopDeeplink(UserType.NORMAL.name),
						paymentFacade.createIntent(
							tipProcess?.service.orEmpty(),
							RatingLandingDisplay(
								resolveOrderType(),
								tipProcess?.shopId.orEmpty(),
								tipProcess?.orderId.orEmpty(),
							)
						),
					)
				)
				activity.finishAffinity()
			}

			else -> {}
		}
	}

	/**
	 * Catches any Throwable from startActivity, such as no app handling the scheme, and shows the
	 * generic error dialog. The listener started in routePaymentResult stays registered.
	 */
	private fun openDeepLink(url: String) {
		try {
			startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
		} catch (e: Throwable) {
			showErrorDialog(
				ErrorDisplay(
					getString(R.string.common_dialog_error_title),
					getString(R.string.common_dialog_error_desc),
					ErrorButton(
						resources.getString(R.string.popup_dialog_ok_button),
						ErrorButton.ButtonAction.JUST_DISMISS,
					),
				)
			)
		}
	}

	/**
	 * The last stack entry is the order's own page, built by createToggleIntent for FOOD and by
	 * reviewFacade.intentForPage for MART, both keyed by orderId.
	 */
	private fun navigateToOrderHistory() {
		logPaymentEvent("rider_rating_payment_success")

		val activity = activity ?: return

		when {
			tipProcess?.service == BannerType.FOOD.name -> {
				startActivityWithStackBuilder(
					listOf(
						landingFacade.createIntentLandingActivity(
							userType = UserType.NORMAL.name
						),
						appFacade.createCartIntent(),
						appFacade.createToggleIntent(tipProcess?.orderId.orEmpty(), true),
					)
				)
				activity.finishAffinity()
			}

			tipProcess?.service == BannerType.MART.name -> {
				startActivityWithStackBuilder(
					listOf(
						landingFacade.createIntentLandingActivity(
							userType = UserType.NORMAL.name
						),
						martFacade.createIntentMartShopDeeplink(UserType.NORMAL.name),
						reviewFacade.intentForPage(tipProcess?.orderId.orEmpty(), false, false, true),
					)
				)
				activity.finishAffinity()
			}

			else -> {}
		}
	}

	/**
	 * Registers a listener, then calls sendEvent with the user id, "tip-status-updates", the field
	 * name "tipId" and a one-element list holding the tip id. A missing document and a query error
	 * both call submitTip(pollEnabled).
	 */
	private fun observeTipStatus() {
		statusManager.register(object : FirestoreQueryListener {
			override fun processFirestoreDocumentNotExists() {
				viewModel.submitTip(pollEnabled)
			}

			override fun processFirestoreDocumentRawData(rawData: List<Map<String, Any>>) {
				// An empty result is ignored; otherwise only the first map reaches
				// handleTipResult, and later entries are dropped.
				rawData.isNotEmpty().ifTrueGet {
					viewModel.handleTipResult(rawData.first())
				}
			}

			override fun processFirestoreQueryException(e: Exception) {
				viewModel.submitTip(pollEnabled)
				Logger2.verboseThrowable(e)
			}
		})

		// With a null tipProcess, an empty tipId is still sent as the single value.
		val refId = encryptedSharedPreferenceHelper.getUserId()
		val tipId = tipProcess?.tipId.orEmpty()

		statusManager.sendEvent(
			refId,
			"tip-status-updates",
			"tipId",
			listOf(tipId),
		)
	}

	/**
	 * This is the second stage after sign-in. It clears pollEnabled so later listener callbacks
	 * pass false to submitTip, and it sends viewModel.tipId, which getArgument copied from
	 * tipProcess. It registers no listener of its own.
	 */
	private fun subscribeTipStatusUpdates() {
		pollEnabled = false

		statusManager.sendEventWithTags(
			encryptedSharedPreferenceHelper.getUserId(),
			"tip-status-updates",
			"tipId",
			listOf(viewModel.tipId),
		)
	}

	/**
	 * Same shape as showKBankInstallDialog, using the matching set of strings.
	 */
	private fun showScbInstallDialog(paymentType: String) {
		val context = activity ?: return

		GradientButtonDialog(context).newTransparentDialog()
			.setTitleText(context.getString(R.string.review_scb_install_dialog_title))
			.setDescription(R.string.review_scb_install_dialog_desc)
			.setButton(context.getString(R.string.review_scb_install_dialog_confirm)) { _, _ ->
				openStore(paymentType)
			}
			.setGradientButton(context.getString(R.string.review_scb_install_dialog_cancel)) { _, _ -> }
			.show()
	}

	/**
	 * Used by the three success navigations and the submit-error popup. String fields fall back to
	 * empty, while tipping_amount is null when tipAmount is null.
	 */
	private fun logPaymentEvent(eventName: String) {
		sendFirebaseEventAndParam(
			AnalyticsEvent(eventName),
			*arrayOf(
				AnalyticsKeyValueParam("order_id", tipProcess?.orderId.orEmpty()),
				AnalyticsKeyValueParam("driver_id", tipProcess?.riderId.orEmpty()),
				AnalyticsKeyValueParam("tipping_amount", tipProcess?.tipAmount?.toDouble()?.formatHalfUpMinTwo()),
				AnalyticsKeyValueParam("payment_type", tipProcess?.paymentType.orEmpty()),
				AnalyticsKeyValueParam("card_type", tipProcess?.cardType.orEmpty()),
			),
		)
	}

    /**
     * Sent on every onViewCreated, so recreating the view logs it again; it carries a subset of
     * logPaymentEvent's parameters.
     */
    private fun logReviewEvent() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("rider_rating_payment_review"),
            *arrayOf(
                AnalyticsKeyValueParam("order_id", tipProcess?.orderId.orEmpty()),
                AnalyticsKeyValueParam("driver_id", tipProcess?.riderId.orEmpty()),
                AnalyticsKeyValueParam("tipping_amount", tipProcess?.tipAmount?.toDouble()?.formatHalfUpMinTwo()),
            ),
        )
    }

	private fun updateTipButtonState() {
		// CARD starts with the control disabled. Every other type, an empty one included, reaches
		// enableTipButton, which runs only when the ifTrueGet result is null.
		if ((tipProcess?.paymentType.orEmpty() == PaymentOption.CARD.name).ifTrueGet { disableTipButton() } == null) {
			enableTipButton()
		}
	}

	/**
	 * Unmatched or empty types fall through to the same default as openStore and
	 * isPaymentAppInstalled, so these when expressions must change together.
	 */
	private fun showInstallDialog(paymentType: String) {
		when (paymentType) {
			PaymentOption.KBANK.name -> showKBankInstallDialog(paymentType)
			PaymentOption.TRUEMONEY.name -> showTrueMoneyInstallDialog(paymentType)
			else -> showScbInstallDialog(paymentType)
		}
	}

	/**
	 * The dialog appears only while isTipProcessing is false. Both OK and the delayed callback
	 * lead to returnToOrderScreen.
	 */
	private fun showSubmitErrorDialog() {
		if (viewModel.isTipProcessing.not()) {
			logPaymentEvent("rider_rating_payment_submit_error_popup")

			val context = requireContext()

			val dialog = GradientButtonDialog(context)
				.newTransparentDialog()
				.setTitleText(getString(R.string.payment_unsuccessful_header))
				.setDescription(R.string.payment_unsuccessful_desc)
				.setButton(getString(R.string.popup_dialog_ok_button)) { _, _ -> returnToOrderScreen() }

			dialog.show()

			// Closes the dialog on its own after 30 seconds
			dismissHandler.postDelayed({
				dialog.dismiss()
				returnToOrderScreen()
			}, 30000L)
		}
	}

	// Debug builds look up the test apps; other builds look up the store apps
	private fun isKBankInstalled() = DEBUG_PACKAGE_PREFIXES.contains(requireContext().packageName).ifTrueGet {
		isPackageInstalled("com.kasikornbank.kplus.simulator", requireContext().packageManager)
	} ?: isPackageInstalled("com.kasikorn.retail.mbanking.wap", requireContext().packageManager)

	private fun isScbInstalled() = DEBUG_PACKAGE_PREFIXES.contains(requireContext().packageName).ifTrueGet {
		isPackageInstalled("com.scb.phone_uat_cr", requireContext().packageManager)
	} ?: isPackageInstalled("com.scb.phone", requireContext().packageManager)

	private fun isTrueMoneyInstalled() = DEBUG_PACKAGE_PREFIXES.contains(requireContext().packageName).ifTrueGet {
		isPackageInstalled("th.co.truemoney.wallet.dev", requireContext().packageManager)
	} ?: isPackageInstalled("th.co.truemoney.wallet", requireContext().packageManager)

	/**
	 * Greys out shopNameText and blocks taps on it, which disables cancelling; like
	 * enableTipButton, it is only valid while the binding exists.
	 */
	private fun disableTipButton() {
		binding!!.shopNameText.apply {
			setTextColor(ContextCompat.getColor(context, AppR.color.lighter_gray))
			isClickable = false
		}
	}

	private fun enableTipButton() {
		binding!!.shopNameText.apply {
			setTextColor(ContextCompat.getColor(context, AppR.color.primary_gray))
			isClickable = true
		}
	}

	/**
	 * isCancelable = false stops back presses and outside taps from closing the sheet. The first
	 * callback does nothing, and the second calls viewModel.confirmTip.
	 */
	private fun showCancelConfirmation() {
		val data = DialogMessageDisplay(
			getString(R.string.cancel_this_tip),
			getString(R.string.cancel_tip_desc),
			getString(R.string.not_now),
			getString(R.string.ok),
		)

		ActionBottomSheet(
			{ /* no-op */ },
			{ viewModel.confirmTip() }
		).apply {
			arguments = Bundle().apply { putParcelable("DIALOG_MESSAGE_EXTRA", data) }
			show(this@TipPaymentFragment.childFragmentManager, "TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG")
			isCancelable = false
		}
	}

	/**
	 * MY_ORDER maps to ORDER_HISTORY; any other entry point, null included, maps to
	 * ORDER_TRACKING.
	 */
	private fun resolveOrderType(): OrderScreen {
		val fromOrderHistory = tipProcess?.entryPoint == ScreenSource.MY_ORDER.name
		return if (fromOrderHistory) OrderScreen.ORDER_HISTORY else OrderScreen.ORDER_TRACKING
	}

	override fun destroyPresenter() {
		// No presenter to destroy
	}

	/**
	 * Builds the rating and tipping component on top of fragmentComponent() and injects this
	 * fragment's fields, including factory.
	 */
	override fun inject() {
		DaggerRatingAndTippingComponent.builder()
			.fragmentComponent(fragmentComponent())
			.build()
			.inject(this)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Setting lifecycleOwner lets LiveData bound in the layout update, and stop, with the
		// view.
		binding = FragmentTipPaymentProcessBinding.inflate(inflater, container, false).apply {
			lifecycleOwner = viewLifecycleOwner
		}

		return binding!!.root
	}

	/**
	 * Pending callbacks are removed and the animation stopped while the binding still exists;
	 * statusManager is reset here as well as in closeTipScreen.
	 */
	override fun onDestroyView() {
		dismissHandler.removeCallbacksAndMessages(null)
		binding!!.processingAnimation.cancelAnimation()
		binding = null
		statusManager.reset()
		super.onDestroyView()
	}

	/**
	 * Order matters here. tipProcess must be loaded before observeViewModel and
	 * updateTipButtonState use it, and selectPaymentType comes last, so the state it triggers
	 * finds observers attached and tipProcess set.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding!!.run {
			setModel(viewModel)
			processingAnimation.setAnimation(AppR.raw.animation_payment_process)
			processingAnimation.playAnimation()
		}

		getArgument()
		observeViewModel()

		updateTipButtonState()
		setupCancelButton()
		logReviewEvent()

		viewModel.selectPaymentType(tipProcess?.paymentType.orEmpty())
	}

	private fun getArgument() {
		arguments?.let { b ->
			tipProcess = if (Build.VERSION.SDK_INT >= 33) {
				b.getParcelable("TIP_PROCESS_EXTRA", TipPaymentProcessDisplay::class.java)
			} else {
				@Suppress("DEPRECATION") b.getParcelable<TipPaymentProcessDisplay>("TIP_PROCESS_EXTRA")
			}

			viewModel.run {
				paymentType = tipProcess?.paymentType.orEmpty()
				cardType = tipProcess?.cardType.orEmpty()
				// tipTotalAmount is the amount passed through orZeroInt and turned into text,
				// while tipAmountText uses formatHalfUpMinTwo and becomes empty when the amount is
				// null.
				tipTotalAmount = tipProcess?.tipAmount.orZeroInt().toString()
				shopName = tipProcess?.shopName.orEmpty()
				riderName = tipProcess?.riderName.orEmpty()
				nickName = tipProcess?.nickName.orEmpty()
				tipId = tipProcess?.tipId.orEmpty()
				tipAmountText = tipProcess?.tipAmount?.toDouble()?.formatHalfUpMinTwo().orEmpty()
			}
		}
	}

	/**
	 * signOut runs first so the custom token replaces any existing session. The subscription starts
	 * once the sign-in task completes.
	 */
	private fun signInWithFirebaseToken(data: FirebaseCustomTokenAuthenticationDisplay) {
		FirebaseAuth.getInstance().signOut()
		// addOnCompleteListener fires on failure as well as success, so subscribeTipStatusUpdates
		// runs whatever the sign-in outcome.
		FirebaseAuth.getInstance().signInWithCustomToken(data.token)
			.addOnCompleteListener { subscribeTipStatusUpdates() }
	}

	/**
	 * When the app is installed, routePaymentResult opens it and starts listening. When it is not,
	 * only the install prompt appears and no listener starts.
	 */
	private fun handlePaymentMethod(paymentType: String) {
		if (isPaymentAppInstalled(paymentType).ifTrueGet { routePaymentResult() } == null) {
			showInstallDialog(paymentType)
		}
	}

	/**
	 * Returns false while detached, before any check calls requireContext; unmatched types are
	 * checked against the default app.
	 */
	private fun isPaymentAppInstalled(paymentType: String): Boolean {
		return if (context == null) false else when (paymentType) {
			PaymentOption.KBANK.name -> isKBankInstalled()
			PaymentOption.TRUEMONEY.name -> isTrueMoneyInstalled()
			else -> isScbInstalled()
		}
	}

	private fun showTrueMoneyInstallDialog(paymentType: String) {
		val context = activity ?: return

		GradientButtonDialog(context).newTransparentDialog()
			.setTitleText(context.getString(R.string.review_true_money_install_dialog_title))
			.setDescription(R.string.review_true_money_install_dialog_desc)
			.setButton(context.getString(R.string.review_true_money_install_dialog_confirm)) { _, _ ->
				openStore(paymentType)
			}
			.setGradientButton(context.getString(R.string.review_true_money_install_dialog_cancel)) { _, _ -> }
			.show()
	}

	/**
	 * Resets the listener and clears isTipProcessing first, then dispatches back and finishes the
	 * host activity.
	 */
	private fun closeTipScreen() {
		statusManager.reset()
		viewModel.isTipProcessing = false
		activity?.run {
			onBackPressedDispatcher.onBackPressed()
			finish()
		}
	}

	private fun showGenericError() {
		showErrorDialog(
			ErrorDisplay(
				getString(R.string.common_dialog_error_title),
				getString(R.string.common_dialog_error_desc),
				ErrorButton(
					resources.getString(R.string.popup_dialog_ok_button),
					ErrorButton.ButtonAction.JUST_DISMISS,
				),
			)
		)
	}

	/**
	 * The title is fixed, and the body is the msg carried by the Error state.
	 */
	private fun showErrorMessage(dynamicMessage: String) {
		showErrorDialog(
			ErrorDisplay(
				getString(R.string.common_dialog_error_title),
				dynamicMessage,
				ErrorButton(
					resources.getString(R.string.popup_dialog_ok_button),
					ErrorButton.ButtonAction.JUST_DISMISS,
				),
			)
		)
	}

	/**
	 * Starts the tipFacade.createPaymentIntent intent built from tipProcess fields, with
	 * FLAG_ACTIVITY_CLEAR_TOP closing activities above an existing instance of the target, then
	 * finishes this activity.
	 */
	private fun returnToOrderScreen() {
		val activity = activity ?: return

		activity.startActivity(
			tipFacade.createPaymentIntent(
				tipProcess?.orderId.orEmpty(),
				tipProcess?.riderImage.orEmpty(),
				tipProcess?.riderName.orEmpty(),
				tipProcess?.riderId.orEmpty(),
				tipProcess?.shopName.orEmpty(),
				tipProcess?.entryPoint.orEmpty(),
				tipProcess?.service.orEmpty(),
				tipProcess?.canRateMerchant.orEmpty(),
				tipProcess?.shopId.orEmpty(),
			).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
		)
		activity.finish()
	}

}
