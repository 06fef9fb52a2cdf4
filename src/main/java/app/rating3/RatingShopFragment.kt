/*
 * Shows a shop-rating screen where the user picks a star score and optional feedback chips, then
 * sends them through RatingFeedbackViewModel. newInstance packs the service type and landing
 * display into arguments, which onCreate reads back before any view exists. onViewCreated logs a
 * screen view, wires listeners, requests shop and feedback data, and starts observing the view
 * model. stateLiveData fills the shop header and allFeedbacks. Touching the rating bar rebuilds
 * the chips for the chosen score and pushes IdleState or EmptyState into events, whose observer
 * switches which group of views is visible. The chosen chips and score go both to submitFeedback
 * and to analytics events, whose names depend on entry point and service type.
 */
package app.rating3

import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.common.enums.BannerType
import app.common.enums.Language
import app.common.enums.OrderScreen
import app.common.enums.ResultStatus
import app.common.prefs.AppPreferences
import app.common.state.UiState
import app.di3.fragmentComponent
import app.intent2.IntentFactory
import app.providers.errors.RatingFeedbackViewModel
import app.rating.databinding.FragmentRatingBinding
import app.rating4.RatingFeedbackInfo
import app.rating4.RatingLandingDisplay
import app.rating4.RatingShopInfo
import app.util3.loadWithPlaceholder
import app.util3.orZeroInt
import app.util3.orZeroLong
import app.util3.setGone
import app.util3.setVisible
import app.view.setOnClickDebounced
import com.linecorp.lich.component.component
import javax.inject.Inject
import rating.di.RatingComponent
import th.co.selrira.common.base.BaseFragment
import th.`in`.robinhood.rating.R
import ui.dialog.TitleBannerView

class RatingShopFragment : BaseFragment() {

    /**
     * Filled by inject(); it must be set before viewModel is first read, because the lazy delegate
     * passes it to ViewModelProvider.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var commonPreferencesHelper: AppPreferences

    /**
     * Compared with BannerType.MART.name to choose analytics event names and the default shop
     * logo; it stays empty when the argument is missing.
     */
    private var serviceType: String = ""
    private lateinit var binding: FragmentRatingBinding
    /**
     * Whole-star score from the rating bar, where 0 means no score; only the touch listener writes
     * it.
     */
    private var rating = 0
    private var landingDisplay: RatingLandingDisplay? = null
    /**
     * Feedback entries chosen through the chips; it is replaced with a new empty list on every
     * rating-bar touch and sorted by id before submission.
     */
    private var selectedFeedbacks: MutableList<RatingFeedbackInfo> = mutableListOf()
    /**
     * Every feedback entry from the latest stateLiveData value; chips are filtered from it and
     * toggleFeedback looks selected ids up in it.
     */
    private var allFeedbacks: List<RatingFeedbackInfo> = emptyList()
    private var resultStatus: String = ""

    private val navigator: IntentFactory by component(IntentFactory)
    /**
     * Lazy, so the provider is built only after injection has set factory.
     */
    private val viewModel: RatingFeedbackViewModel by lazy {
        ViewModelProvider(this@RatingShopFragment, factory)
            .get(RatingFeedbackViewModel::class.java)
    }

    /**
     * Runs on every touch event the bar receives, so chips are rebuilt each time; toInt truncates
     * a fractional value, e.g. 3.5 becomes 3.
     */
    private val touchListener = View.OnTouchListener { _, _ ->
        binding.ratingBar.rating.toInt()
            .also { currentRating ->
                rating = currentRating
                // A new list rather than clear(), so a fresh selection starts with each score.
                selectedFeedbacks = mutableListOf()
                clearFeedbackChips()

                if (rating > 0) {
                    // IdleState makes the events observer show the rating controls.
                    viewModel.events.value = UiState.IdleState
                    // Only feedback whose category id equals the score is offered, e.g. a score of
                    // 4 shows only category-4 entries.
                    addFeedbackChips(
                        list = allFeedbacks.filter { feedback ->
                            feedback.feedbackCategoryId == rating
                        }
                    )
                    showStarLabel(currentRating)
                } else {
                    // A score of 0 sends EmptyState, which the observer's else branch maps to the
                    // prompt views.
                    viewModel.events.value = UiState.EmptyState
                }
            }
        // Returning false leaves the event unconsumed, so the rating bar still handles the touch
        // and moves its stars.
        false
    }

    override fun destroyPresenter() = Unit

    override fun inject() {
        RatingComponent.builder()
            .dependencies(fragmentComponent())
            .build()
            .injectRatingScreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing service type becomes an empty string, and a missing landing display stays
        // null, which later yields shop id 0 in the fetch and empty ids in analytics.
        arguments?.apply {
            serviceType = getString("SERVICE_TYPE_EXTRA", "")
            landingDisplay = getParcelable("RATING_LANDING_DISPLAY_EXTRA")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRatingBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An order-history entry takes priority; otherwise MART gets its own event name and every
        // other service type shares one.
        if (landingDisplay?.entryPoint == OrderScreen.ORDER_HISTORY) {
            sendScreenViewEvent(eventName = "navbar_merchant_rating")
        } else {
            if (serviceType == BannerType.MART.name) {
                sendScreenViewEvent(eventName = "mart_merchant_rating")
            } else sendScreenViewEvent(eventName = "acme_merchant_rating")
        }

        setupListeners()
        fetchRatingInfo()
        observeViewModel()
    }

    private fun fetchRatingInfo() {
        // The shop id string is parsed to Long, and a null or non-numeric id falls back to 0
        // through orZeroLong.
        viewModel.fetchFeedbackDetail(
            landingDisplay?.shopId?.toLongOrNull().orZeroLong(),
            serviceType
        )
    }

    /**
     * Uses the same three-way event naming as the screen view; a null error message is sent as an
     * empty description.
     */
    private fun showErrorMessage(state: UiState.ErrorState) {
        if (landingDisplay?.entryPoint == OrderScreen.ORDER_HISTORY) {
            sendErrorFirebase(
                eventName = "navbar_merchant_rating_error",
                errorMessage = state.error.message ?: ""
            )
        } else {
            if (serviceType == BannerType.MART.name) {
                sendErrorFirebase(
                    eventName = "mart_merchant_rating_error",
                    errorMessage = state.error.message ?: ""
                )
            } else sendErrorFirebase(
                eventName = "acme_merchant_rating_error",
                errorMessage = state.error.message ?: ""
            )
        }
    }

    private fun sendScreenViewEvent(eventName: String) {
        sendFirebaseEventAndParam(AnalyticsEvent(event = eventName),
            AnalyticsKeyValueParam(key = "shop_id", value = landingDisplay?.shopId.orEmpty()),
            AnalyticsKeyValueParam(key = "order_id", value = landingDisplay?.orderId.orEmpty())
        )
    }

    private fun sendErrorFirebase(eventName: String, errorMessage: String) {
        sendFirebaseEventAndParam(AnalyticsEvent(event = eventName),
            AnalyticsKeyValueParam(key = "shop_id", value = landingDisplay?.shopId.orEmpty()),
            AnalyticsKeyValueParam(key = "order_id", value = landingDisplay?.orderId.orEmpty()),
            AnalyticsKeyValueParam(key = "error_description", value = errorMessage)
        )
    }

    /**
     * The first layout before a score is chosen, including the agreement link that
     * showRatingControls hides.
     */
    private fun showPromptViews() {
        with(binding) {
            tvPleaseRatedOrder.setVisible()
            ratingBar.setVisible()
            ivClosePage.setVisible()
            btRatingAgreement.setVisible()
        }
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Each emission rebinds the header and replaces allFeedbacks; chips already on screen are
        // rebuilt only on the next bar touch.
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            bindShop(it.shop)
            allFeedbacks = it.feedbacks
        }
        // Set before observing so the observer's first call receives EmptyState and shows the
        // prompt views.
        viewModel.events.value = UiState.EmptyState
        viewModel.events.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.IdleState -> {
                    hideAllViews()
                    showRatingControls()
                }

                is UiState.LoadingState -> {
                    // On LoadingState the screen logs the success analytics event and swaps to the
                    // submitted message with the close button.
                    trackSuccessEvent()
                    hideAllViews()
                    showSuccessText()
                }

                is UiState.ErrorState -> {
                    // Records TIMEOUT as the result, logs the error event, then shows the error
                    // dialog.
                    resultStatus = ResultStatus.TIMEOUT.name
                    showErrorMessage(state)
                    showErrorDialog(state.error)
                }

                is UiState.SuccessState -> {
                    // Shows the no-internet popup, whose callback closes the hosting activity.
                    showPopupNoInternet { finishActivity() }
                }

                is UiState.FailureState -> { showErrorDialog(state.error) }
                else -> {
                    hideAllViews()
                    showPromptViews()
                }
            }
        }
    }

    private fun showSuccessText() {
        with(binding) {
            btClose.setVisible()
            tvSuccessfulSubmit.setVisible()
        }
    }

    private fun finishActivity() {
        activity?.finish()
    }

    private fun clearFeedbackChips() = binding.cgFeedbacks.removeAllViews()

    /**
     * Score-choosing layout; the agreement link is hidden here while it is shown in the prompt
     * layout.
     */
    private fun showRatingControls() {
        with(binding) {
            ratingBar.setVisible()
            tvScoringWord.setVisible()
            tvFeedbackNeeded.setVisible()
            cgFeedbacks.setVisible()
            btRating.setVisible()
            ivClosePage.setVisible()
            btRatingAgreement.setGone()
        }
    }

    /**
     * Each chip is a TitleBannerView whose text is English when currentLanguage is EN and Thai for
     * any other language.
     */
    private fun addFeedbackChips(list: List<RatingFeedbackInfo>) {
        list.forEach { feedback ->
            TitleBannerView(requireContext()).apply {
                if (currentLanguage == Language.EN.name) {
                    setTitleText(feedback.feedbackTextEn)
                } else {
                    setTitleText(feedback.feedbackTextTh)
                }
                setOnClickListener {
                    // The highlight is computed from the selection before toggling, so an
                    // unselected chip becomes highlighted and is then added, and the reverse on a
                    // second tap.
                    setHighlighted(isFeedbackSelected(feedback.feedbackId).not())
                    toggleFeedback(feedback.feedbackId)
                }
                this@RatingShopFragment.binding.cgFeedbacks.addView(this)
            }
        }
    }

    private fun isFeedbackSelected(feedbackId: Int): Boolean {
        return selectedFeedbacks.map { it.feedbackId }.contains(feedbackId)
    }

    private fun openNavigation() {
        activity?.startActivity(navigator.createHomeIntent())
    }

    private fun hideAllViews() {
        with(binding) {
            tvPleaseRatedOrder.setGone()
            ratingBar.setGone()
            tvScoringWord.setGone()
            tvFeedbackNeeded.setGone()
            cgFeedbacks.setGone()
            btRating.setGone()
            btClose.setGone()
            tvSuccessfulSubmit.setGone()
            ivClosePage.setGone()
            btRatingAgreement.setGone()
        }
    }

    /**
     * For true the submit button is enabled at once; for false it stays disabled until
     * toggleFeedback adds a chip.
     */
    private fun updateFeedbackPrompt(motivate: Boolean) {
        with(binding) {
            if (motivate) {
                btRating.isEnabled = true
                tvFeedbackNeeded.text = getString(R.string.rating_shop_wanted_feedback)
            } else {
                btRating.isEnabled = false
                tvFeedbackNeeded.text = getString(R.string.rating_shop_needed_feedback)
            }
        }
    }

    private fun bindShop(shop: RatingShopInfo) {
        with(binding) {
            // The placeholder shown while the photo loads or when its URL is empty depends on
            // whether the service is MART.
            val defaultLogo = when (serviceType) {
                BannerType.MART.name -> R.drawable.img_circle_mart_rating_default
                else -> R.drawable.img_circle_food_rating_default
            }
            ivRatingShop.loadWithPlaceholder(
                url = shop.shopPhotoUrl.orEmpty(),
                placeholderResId = defaultLogo
            )
            tvShopName.text = shop.shopName
        }
    }

    /**
     * The close button after submission stores isAlreadyRatedMerchant before finishing, while the
     * page-close icon finishes with no stored flag.
     */
    private fun setupListeners() {
        with(binding) {
            btRating.setOnClickDebounced {
                resultStatus = ResultStatus.SUCCESS.name
                submitRatingRequest()
            }
            btClose.setOnClickDebounced {
                commonPreferencesHelper.isAlreadyRatedMerchant = true
                finishActivity()
            }
            ivClosePage.setOnClickDebounced {
                resultStatus = ResultStatus.CLOSE.name
                finishActivity()
            }
            btRatingAgreement?.apply {
                paintFlags = Paint.UNDERLINE_TEXT_FLAG
                setOnClickDebounced {
                    openNavigation()
                }
            }
            ratingBar.setOnTouchListener(touchListener)
            binding.tvPleaseRatedOrder.text = getString(R.string.rating_shop_what_do_you_think)
            binding.tvSuccessfulSubmit.text =
                getString(R.string.rating_shop_successfully_submitted)
            binding.btRating.text = getString(R.string.rating_shop_submit_button)
            binding.btClose.text = getString(R.string.rating_shop_close_button)
        }
    }

    /**
     * Removing the last chip disables submit only for scores 2 and below, matching
     * updateFeedbackPrompt; scores 3 to 5 stay submittable with no chips, and adding a chip always
     * enables submit.
     */
    private fun toggleFeedback(feedbackId: Int) {
        if (selectedFeedbacks.map { it.feedbackId }.contains(feedbackId)) {
            selectedFeedbacks.removeIf { it.feedbackId == feedbackId }
            if (selectedFeedbacks.isEmpty()) {
                if (rating <= 2) {
                    binding.btRating.isEnabled = false
                }
            }
        } else {
            binding.btRating.isEnabled = true
            // first throws if the id is absent from allFeedbacks, which can happen only if
            // stateLiveData replaced the list after these chips were built.
            selectedFeedbacks.add(allFeedbacks.first { it.feedbackId == feedbackId })
        }
    }

    /**
     * Scores 3 to 5 pass true and 1 to 2 pass false; any other value changes neither the label nor
     * the button.
     */
    private fun showStarLabel(stars: Int) {
        with(binding) {
            when (stars) {
                5 -> {
                    updateFeedbackPrompt(true)
                    tvScoringWord.text = getString(R.string.rating_shop_five_star)
                }
                4 -> {
                    updateFeedbackPrompt(true)
                    tvScoringWord.text = getString(R.string.rating_shop_four_star)
                }
                3 -> {
                    updateFeedbackPrompt(true)
                    tvScoringWord.text = getString(R.string.rating_shop_three_star)
                }
                2 -> {
                    updateFeedbackPrompt(false)
                    tvScoringWord.text = getString(R.string.rating_shop_two_star)
                }
                1 -> {
                    updateFeedbackPrompt(false)
                    tvScoringWord.text = getString(R.string.rating_shop_one_star)
                }
            }
        }
    }

    private fun submitRatingRequest() {
        // Sorting makes the sent order independent of tap order, e.g. picking ids 7 then 3 sends
        // [3, 7].
        if (selectedFeedbacks.size > 1) {
            selectedFeedbacks.sortBy { it.feedbackId }
        }
        // The submit analytics event is sent before the request, with the same three-way naming as
        // the other events.
        if (landingDisplay?.entryPoint == OrderScreen.ORDER_HISTORY) {
            sendFirebaseRatingEvent(eventName = "navbar_merchant_rating_submit")
        } else {
            if (serviceType == BannerType.MART.name) {
                sendFirebaseRatingEvent(eventName = "mart_merchant_rating_submit")
            } else {
                sendFirebaseRatingEvent(eventName = "acme_merchant_rating_submit")
            }
        }
        // Order and shop ids become empty strings when there is no landing display.
        viewModel.submitFeedback(
            ratingScore = rating.orZeroInt(),
            feedbackIds = selectedFeedbacks.map { it.feedbackId },
            landingDisplay?.orderId.orEmpty(),
            serviceType,
            landingDisplay?.shopId.orEmpty()
        )
    }

    /**
     * Reports selectedFeedbacks as they are when the observer reaches LoadingState.
     */
    private fun trackSuccessEvent() {
        if (landingDisplay?.entryPoint == OrderScreen.ORDER_HISTORY) {
            sendFirebaseRatingEvent(eventName = "navbar_merchant_rating_success")
        } else {
            if (serviceType == BannerType.MART.name) {
                sendFirebaseRatingEvent(eventName = "mart_merchant_rating_success")
            } else {
                sendFirebaseRatingEvent(eventName = "acme_merchant_rating_success")
            }
        }
    }

    private fun sendFirebaseRatingEvent(eventName: String) {
        // List.toString gives a bracketed, comma-separated form such as "[3, 7]", and the same
        // form is used for the name list.
        val feedbackIds = selectedFeedbacks.map { it.feedbackId }.toString()
        sendFirebaseEventAndParam(AnalyticsEvent(event = eventName),
            AnalyticsKeyValueParam(key = "shop_id", value = landingDisplay?.shopId),
            AnalyticsKeyValueParam(key = "order_id", value = landingDisplay?.orderId),
            AnalyticsKeyValueParam(key = "shop_rating", value = rating),
            AnalyticsKeyValueParam(key = "shop_rating_feedback_id_list", value = feedbackIds),
            AnalyticsKeyValueParam(
                key = "shop_rating_feedback_name_list",
                value = if (currentLanguage == Language.EN.name) {
                    selectedFeedbacks.map { it.feedbackTextEn }.toString()
                } else {
                    selectedFeedbacks.map { it.feedbackTextTh }.toString()
                }
            )
        )
    }

    /**
     * The argument keys must match the ones onCreate reads, or the fragment falls back to an empty
     * service type and a null landing display.
     */
    companion object {
        @JvmStatic
        fun newInstance(serviceType: String, landingDisplay: RatingLandingDisplay?): RatingShopFragment {
            return RatingShopFragment().apply {
                arguments = Bundle().apply {
                    putString("SERVICE_TYPE_EXTRA", serviceType)
                    putParcelable("RATING_LANDING_DISPLAY_EXTRA", landingDisplay)
                }
            }
        }
    }
}
