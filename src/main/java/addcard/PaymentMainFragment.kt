/*
 * Shows the payment methods a user can choose from and lets them change the chosen one, add or
 * edit cards, and hand the choice back to the calling service. A view model supplies a payment
 * summary. Each summary rebuilds a ConcatAdapter from these sections: mobile banking, an
 * expandable card section, e-wallets and a settings row. Tapping a row sets isSelected in place on
 * the shown items, records a pending method and redraws the list. The confirm button then compares
 * the pending method with the current one. View-model events, activity results and back presses
 * then reload the list, show messages, finish the activity, or open a Flutter screen with a
 * BookingRequest built from the chosen method.
 */
package addcard

import android.content.Intent
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import app.basket.response.CardDetailDisplay
import app.basket.response.CardOptions
import app.basket.response.EWalletDisplay
import app.basket.response.EditCardDetailDisplay
import app.basket.response.MobileBankingDisplay
import app.common.enums.CardNetwork
import app.common.enums.PaymentChannel2 as PaymentChannel
import app.common.enums.PaymentOption
import app.common.enums.ServiceCategory
import app.contract.StartActivityContract
import app.di3.fragmentComponent
import app.environment.BookingRequest
import app.errors.factories.DialogMessageDisplay
import app.payment.ui.PaymentMethodBinding
import app.state.Action
import app.util3.addBackCallback
import app.util3.booleanOrTrue
import app.util3.ifTrueGet
import app.util3.setGone
import app.util3.setOnClickDebounced
import app.util3.setVisible
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import addcard2.ChoosePaymentViewModel
import com.linecorp.lich.component.component
import dialog.CallbackMessageSheet
import loader.ComponentContract
import payment.list.AddButtonAdapter
import payment.list.CardListSource
import payment.list.EWalletAdapter
import payment.list.EmptyPlaceholderAdapter
import payment.list.ExpandableHeaderAdapter
import payment.list.MobileBankingAdapter as MobileBankingListSource
import payment.list.PaymentMethodListAdapter
import payment.list.PlaceholderAdapter
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.features.payment.activity.AddCardActivity
import th.co.selrira.features.payment.activity.EditPaymentMethodActivity
import feature.payment.di.PaymentActivityComponent
import java.security.SecureRandom
import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

class PaymentMainFragment : BaseFragment() {
    companion object {
        /**
         * The entry point is stored in the arguments so it survives recreation, and initValue
         * reads it back under the same key. A fragment created without it has a null entry point:
         * loading and submitting are skipped, and routing finishes the host activity.
         */
        fun newInstance(paymentEntryPoint: String) = PaymentMainFragment().also {
            it.arguments = Bundle().apply {
                putString("PAYMENT_ENTRY_POINT_EXTRA", paymentEntryPoint)
            }
        }
    }

    /**
     * Backing field for binding. It is set in onCreateView and cleared in onDestroyView, so
     * binding works only between those calls and throws at any other time.
     */
    private var _binding: PaymentMethodBinding? = null
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Lazy, so the factory is read on first use rather than at construction, when the lateinit
     * field is still unset.
     */
    private val viewModel by lazy { ViewModelProvider(this, factory).get(ChoosePaymentViewModel::class.java) }
    private val paymentMethodViewModel by component(ComponentContract)
    private val landingFacade by component(LandingFacade)
    /**
     * Replaced by resetAdapter on every summary. The uncheck, sync and toggle helpers act on
     * whichever instance is held here, and only that instance is attached to the list.
     */
    private var adapter = ConcatAdapter()

    /**
     * The method the summary reports as selected. In this code it is taken only from the card
     * list, and it is reset to null each time a summary with a payment list arrives.
     */
    private var currentPaymentMethod: CardOptions? = null
    /**
     * The method the user tapped but has not confirmed. It feeds the confirm button, the
     * change-success route and the analytics events.
     */
    private var pendingPaymentMethod: CardOptions? = null
    private var entryPoint: String? = null

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. Every result goes through onActivityResultHandler.
     */
    private val activityResultLauncher = registerForActivityResult(StartActivityContract()) { result ->
        onActivityResultHandler(result)
    }

    override fun inject() {
        PaymentActivityComponent.builder()
            .setDependencies(fragmentComponent())
            .build()
            .injectPaymentDialog(this)
    }

    override fun destroyPresenter() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PaymentMethodBinding.inflate(inflater, container, false)
        // Lets data-bound expressions in the layout follow the view's lifecycle instead of the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The entry point is read first because the listeners, loading and routing that follow all
        // depend on it.
        initValue()
        setupToolbar()
        observeViewModel()
        setupListeners()
        sendFirebaseEvent(AnalyticsEvent("payment_main"))
        // Loading starts after the observers are attached, so the summary, loading and error
        // updates reach them.
        loadInitialData()
    }

    private val binding get() = _binding!!

    private fun initValue() {
        entryPoint = arguments?.getString("PAYMENT_ENTRY_POINT_EXTRA")
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationIcon(th.`in`.robinhood.R.drawable.ic_common_arrow_left_gray)
    }

    private fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        // The edit screen receives the list the view model derives from the current method. Its
        // result comes back through onActivityResultHandler, which reloads the list.
        binding.editImage.setOnClickDebounced { navigateToEditPayment(viewModel.getSelectablePaymentMethods(currentPaymentMethod)) }
        binding.confirmButton.setOnClickDebounced {
            // The change event is sent before submitting and names the pending method. Without an
            // entry point nothing is submitted.
            sendPaymentChangeEvent("superapp_payment_changeconfirm_click", pendingPaymentMethod)
            entryPoint?.let { viewModel.submitPaymentMethod(pendingPaymentMethod, it) }
        }

        // System back and the toolbar arrow both end here. They route with the current method, not
        // the pending one, so an unconfirmed pick is not passed on.
        addBackCallback {
            sendFirebaseEvent(AnalyticsEvent("payment_main_back"))
            routePaymentSelection(entryPoint, currentPaymentMethod)
        }
    }

    private fun onNavigationClick(view: View) {
        // Goes through the dispatcher so that the callback registered in setupListeners also
        // handles the toolbar arrow.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Reached from the Retry event. The result returns through onActivityResultHandler.
     */
    private fun navigateToAddCard() {
        sendFirebaseEvent(AnalyticsEvent("payment_main_addcard"))
        activity?.let { safeActivity ->
            activityResultLauncher.launch(AddCardActivity.createIntent(safeActivity))
        }
    }

    private fun openCardIntent() {
        // Started without a result launcher, so returning from this screen does not reload the
        // list.
        context?.startActivity(paymentMethodViewModel.createIntent())
    }

    private fun navigateToEditPayment(list: ArrayList<EditCardDetailDisplay>) {
        activity?.let { safeActivity ->
            sendFirebaseEvent(AnalyticsEvent("payment_main_edit"))
            activityResultLauncher.launch(entryPoint?.let {
                EditPaymentMethodActivity.createIntent(safeActivity, list, it)
            })
        }
    }

    private fun loadInitialData() {
        entryPoint?.let { viewModel.loadPaymentMethods(it) }
        sendScreenEvent("superapp_payment_landing_view")
    }

    /**
     * Maps a method to a localized label, used only for analytics. Unknown option names, card
     * networks other than the two listed, other types and null all return an empty string.
     * Example: a CardDetailDisplay whose cardType equals CardNetwork.VISA.name yields the Visa
     * card text.
     */
    private fun getPaymentMethodName(currentPayment: CardOptions?): String {
        return when (currentPayment) {
            is MobileBankingDisplay -> {
                when (currentPayment.name) {
                    PaymentOption.PAYWISE.name -> getString(th.`in`.robinhood.R.string.scb_mobile_banking_text)
                    PaymentOption.KBANK.name -> getString(th.`in`.robinhood.R.string.kplus_mobile_banking_text)
                    else -> {""}
                }
            }
            is EWalletDisplay -> {
                when (currentPayment.name) {
                    PaymentOption.SHPPAY.name -> getString(th.`in`.robinhood.R.string.shopee_wallet_text)
                    PaymentOption.TRUEMONEY.name -> getString(th.`in`.robinhood.R.string.truemoney_wallet_text)
                    else -> {""}
                }
            }
            is CardDetailDisplay -> {
                when (currentPayment.cardType) {
                    CardNetwork.VISA.name -> getString(th.`in`.robinhood.R.string.card_visa_text)
                    CardNetwork.MASTER.name -> getString(th.`in`.robinhood.R.string.card_master_text)
                    else -> {""}
                }
            }
            else -> {""}
        }
    }

    private fun showChangeSuccess(entry: String?) {
        // Reached on the Cancel event after a submit. It routes with the pending method, so the
        // calling service receives the newly chosen one.
        routePaymentSelection(entry, pendingPaymentMethod)
        sendScreenEvent("superapp_payment_successfulchange_view")
    }

    private fun showSuccessSnackBar(text: String) {
        showSnackBar(text, th.`in`.robinhood.R.drawable.bg_common_snackbar_success, th.`in`.robinhood.R.drawable.ic_common_snack_bar_success)
    }

    private fun showErrorSnackBar(text: String) {
        showSnackBar(text, th.`in`.robinhood.R.drawable.bg_common_snackbar_error, th.`in`.robinhood.R.drawable.ic_common_snack_bar_error)
    }

    private fun observeViewModel() {
        with(viewModel) {
            paymentSummary.observe(viewLifecycleOwner) { summary ->
                resetAdapter()
                summary.paymentList?.let { paymentList ->
                    currentPaymentMethod = null
                    pendingPaymentMethod = null
                    val mobileBankingList = paymentList.mobileBanking
                    mobileBankingList.isNotEmpty().ifTrueGet {
                        val mobileBankingAdapter = MobileBankingListSource { selectPaymentMethod(it) }
                        mobileBankingAdapter.submitList(mobileBankingList)
                        this@PaymentMainFragment.adapter.addAdapter(mobileBankingAdapter)
                    }

                    // The card section is laid out as the header, then the card list and add
                    // button when expanded, then an empty placeholder. The header keeps both child
                    // adapters in adapterItem even when they are not in the ConcatAdapter, and the
                    // uncheck and sync helpers rely on that.
                    paymentList.card?.let { card ->
                        val editImage = binding.editImage
                        val paymentMethodListAdapter = PaymentMethodListAdapter({ selectPaymentMethod(it) }, card.toggleOn)
                        paymentMethodListAdapter.submitList(card.cardList)

                        val addCardAdapter = AddButtonAdapter { onAddCardClick() }

                        // A header click passes the negation of the reported flag to toggleSection
                        // as its collapsed argument.
                        val headerOption = ExpandableHeaderAdapter(
                            header = editImage.resources.getString(th.`in`.robinhood.payment.R.string.payment_card_title),
                            callbackClickHeader = { expanded, header -> toggleSection(!expanded, header) },
                            adapterItem = listOf(paymentMethodListAdapter, addCardAdapter)
                        )

                        // Example: cards A (not selected) and B (selected) make B the current
                        // method and leave the section expanded. With no selected card, current
                        // stays null and the section starts collapsed.
                        val selectedPayment = card.cardList.firstOrNull { it.isSelected }
                        // The card section starts collapsed unless one of its cards is the current method
                        val collapsed: Boolean
                        if (selectedPayment != null) {
                            currentPaymentMethod = selectedPayment
                            collapsed = false
                        } else {
                            collapsed = true
                        }
                        headerOption.setExpandedState(!collapsed)
                        this@PaymentMainFragment.adapter.addAdapter(headerOption)

                        (!collapsed).ifTrueGet {
                            // The children are added right after the header so they render beneath
                            // it. toggleSection later reinserts them at the same positions.
                            this@PaymentMainFragment.adapter.addAdapter(paymentMethodListAdapter)
                            this@PaymentMainFragment.adapter.addAdapter(addCardAdapter)
                        }
                        this@PaymentMainFragment.adapter.addAdapter(EmptyPlaceholderAdapter())

                        // The edit icon is clickable and gray only when there are cards to edit.
                        // An empty card list makes it unclickable and tints it lighter. A summary
                        // without a card section leaves these properties as they were.
                        if (card.cardList.isNotEmpty()) {
                            editImage.isClickable = true
                            editImage.imageTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    th.`in`.robinhood.R.color.primary_gray
                                )
                            )
                        } else {
                            editImage.isClickable = false
                            editImage.imageTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    th.`in`.robinhood.R.color.lighter_gray_bg_10
                                )
                            )
                        }
                    }
                    val eWalletList = paymentList.eWallet
                    eWalletList.isNotEmpty().ifTrueGet {
                        val eWalletAdapter = EWalletAdapter { selectPaymentMethod(it) }
                        eWalletAdapter.submitList(eWalletList)
                        this@PaymentMainFragment.adapter.addAdapter(eWalletAdapter)
                    }

                    // The settings row comes last and opens the card intent through
                    // onPaymentSettingClick.
                    this@PaymentMainFragment.adapter.addAdapter(PlaceholderAdapter { onPaymentSettingClick() })
                    // Pending is null at this point, so the button starts disabled.
                    updateConfirmButtonState()
                }

                // Content is shown even when the summary has no payment list, which leaves the new
                // adapter empty.
                showContent()
            }

            loadingState.observe(viewLifecycleOwner) {
                when {
                    it -> showLoading()
                    else -> hideLoading()
                }
            }

            errorDialog.observe(viewLifecycleOwner) {
                showErrorDialog(it)
            }

            // Maps view-model actions to screen behavior. Cancel routes the pending choice back,
            // Close shows the set-primary error and Retry opens add card. Refresh shows the
            // maximum-amount sheet, Confirm hides the content, and any other action restores the
            // selection to the current method.
            events.observe(viewLifecycleOwner) {
                when (it) {
                    is Action.Cancel -> showChangeSuccess(entry = entryPoint)
                    is Action.Close -> showSetPrimaryErrorMessage()
                    is Action.Retry -> navigateToAddCard()
                    is Action.Refresh -> showMaxAmountError()
                    is Action.Confirm -> hideContent()
                    else -> resetSelectionState()
                }
            }
        }
    }

    /**
     * Content, the confirm button and the edit icon come back only when a later summary calls
     * showContent.
     */
    private fun hideContent() {
        with(binding) {
            contentLayout.setGone()
            confirmButton.setGone()
            editImage.setGone()
        }
    }

    private fun showContent() {
        with(binding) {
            contentLayout.setVisible()
            confirmButton.setVisible()
            editImage.setVisible()
        }
    }

    private fun showMaxAmountError() {
        val errorMessage = DialogMessageDisplay(
            title = getString(th.`in`.robinhood.payment.R.string.payment_maximum_error_title),
            message = getString(th.`in`.robinhood.payment.R.string.payment_maximum_error_description),
            cancelText = getString(th.`in`.robinhood.payment.R.string.payment_dialog_cancel),
            confirmText = getString(th.`in`.robinhood.R.string.common_dialog_ok),
        )
        // Both callbacks do nothing, so the sheet only informs the user. isCancelable false stops
        // it from being dismissed by back or by an outside tap.
        CallbackMessageSheet(
            cancelCallback = {},
            confirmCallback = {}
        ).also {
            it.arguments = Bundle().apply {
                putParcelable("DIALOG_MESSAGE_EXTRA", errorMessage)
            }
            it.show(childFragmentManager, "TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG")
            it.isCancelable = false
        }
    }

    private fun showSetPrimaryErrorMessage() {
        val cardExistMessage = getString(th.`in`.robinhood.payment.R.string.payment_set_primary_error)
        showErrorSnackBar(cardExistMessage)
    }

    private fun resetAdapter() {
        // The new adapter must be set on the list, or the old one would stay attached and keep
        // showing stale sections.
        adapter = ConcatAdapter()
        binding.cardList.adapter = adapter
    }

    private fun refreshAdapter() {
        // A full refresh is needed because isSelected is changed in place on existing items, so
        // there is no new list for the adapters to compare.
        adapter.notifyDataSetChanged()
    }

    private fun onAddCardClick() {
        // Taps are forwarded to the view model. Navigation to add card happens only if it emits a
        // Retry event.
        viewModel.updateSelectionEvent()
    }

    private fun onPaymentSettingClick() {
        openCardIntent()
    }

    /**
     * Keeps a single choice across all sections: it clears every flag, sets the tapped one, then
     * redraws and recomputes the confirm button. Example: with card B current and selected,
     * tapping e-wallet W clears B and sets W, making W pending. Confirm turns on because B is no
     * longer selected.
     */
    private fun selectPaymentMethod(paymentMethod: CardOptions) {
        // Clears the CardListSource items: the mobile banking and e-wallet sections and the
        // children of ExpandableHeaderAdapter sections.
        uncheckAllPaymentMethods()
        select(paymentMethod)
        pendingPaymentMethod = paymentMethod
        refreshAdapter()
        updateConfirmButtonState()
        sendPaymentChangeEvent("superapp_payment_change_click", pendingPaymentMethod)
    }

    private fun select(cardOptions: CardOptions) {
        // Mutates the item in place. The confirm check and the sync helper read this flag.
        cardOptions.isSelected = true
    }

    // Confirm is only enabled for a newly picked method while the current one is no longer selected
    private fun updateConfirmButtonState() {
        val confirmButton: View = binding.confirmButton
        // Example: tapping the current card B again sets it selected, so !true gives false and
        // confirm stays off. A null pending method keeps it off in every case.
        val isEnabled = if (pendingPaymentMethod != null) {
            currentPaymentMethod?.let { !it.isSelected }.booleanOrTrue()
        } else {
            false
        }
        confirmButton.isEnabled = isEnabled
    }

    /**
     * Undo path for unhandled view-model actions. Selection returns to the current method, the
     * pending method is dropped and confirm is disabled.
     */
    private fun resetSelectionState() {
        syncSelectionState()
        pendingPaymentMethod = null
        refreshAdapter()
        updateConfirmButtonState()
    }

    private fun uncheckAllPaymentMethods() {
        // Walks the top-level sections and the children held by headers. Cards in a collapsed
        // section are therefore cleared too, even though their adapter is not in the
        // ConcatAdapter.
        adapter.adapters.forEach { section ->
            if (section is CardListSource) section.items.forEach { it.isSelected = false }
            if (section is ExpandableHeaderAdapter) {
                section.adapterItem.forEach { item ->
                    if (item is CardListSource) {
                        item.items.forEach {
                            it.isSelected = false
                        }
                    }
                }
            }
        }
    }

    // Re-selects the current method and expands only the sections that contain it
    private fun syncSelectionState() {
        adapter.adapters.forEach { section ->
            if (section is CardListSource) section.items.forEach { it.isSelected = it == currentPaymentMethod }
            if (section is ExpandableHeaderAdapter) {
                var active = false
                section.adapterItem.forEach { item ->
                    if (item is CardListSource) {
                        item.items.forEach {
                            if (it == currentPaymentMethod) {
                                active = true
                                it.isSelected = true
                            } else {
                                it.isSelected = false
                            }
                        }
                    }
                }
                // Sets the expanded state and the child visibility together. A header holding the
                // current method gets its children inserted, and the others have theirs removed.
                // Example: a null current method collapses every header.
                section.setExpandedState(active)
                toggleSection(!active, section)
            }
        }
    }

    private fun toggleSection(collapsed: Boolean, header: ExpandableHeaderAdapter) {
        if (collapsed) {
            // ConcatAdapter.removeAdapter returns false for an adapter that is not present, so
            // collapsing an already collapsed section changes nothing.
            header.adapterItem.forEach { item ->
                adapter.removeAdapter(item)
            }
        } else {
            val index = adapter.adapters.indexOf(header)
            // If the header is not in the adapter, nothing is inserted.
            if (index != -1) {
                // pos starts at 1 and grows only when a child is inserted, so new children land
                // right below the header in adapterItem order. Example: with the header at index 1
                // and both children absent, the card list goes to 2 and the add button to 3.
                var pos = 1
                header.adapterItem.forEach {
                    val exists = adapter.adapters.contains(it)
                    if (exists.not()) {
                        adapter.addAdapter(index + pos, it)
                        pos++
                    }
                }
            }
        }
    }

    /**
     * Every result, including unlisted codes, ends in a reload when an entry point is set. The
     * reload rebuilds the list and resets both selections.
     */
    private fun onActivityResultHandler(result: ActivityResult) {
        when (result.resultCode) {
            100 -> {
                // Runs before the added-card message. Code 200 does the same without showing a
                // message.
                installDefaultSsl()
                showSuccessSnackBar(getString(th.`in`.robinhood.payment.R.string.payment_successfully_added_card))
            }
            101 -> {
                // The mask of the deleted card is read from the result intent and formatted into
                // the success text.
                val maskCard = result.data?.getStringExtra("DELETED_CARD_MASK_EXTRA")
                showSuccessSnackBar(getString(th.`in`.robinhood.payment.R.string.payment_successfully_deleted_last_card, maskCard))
            }
            200 -> installDefaultSsl()
        }
        entryPoint?.let { viewModel.loadPaymentMethods(it) }
    }

    private fun sendPaymentChangeEvent(event: String, paymentMethod: CardOptions?) {
        val paymentName = getPaymentMethodName(paymentMethod)
        // Sends the event with the payment type, user id, a fixed content group and the screen
        // name. Methods that getPaymentMethodName does not map are sent with an empty payment
        // type.
        sendFirebaseEventAndParam(AnalyticsEvent(event),
            AnalyticsKeyValueParam("payment_type", paymentName),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam("screen_name", getString(th.`in`.robinhood.R.string.superapp_payment_screen)))
    }

    /**
     * Sends the same parameters as sendPaymentChangeEvent, minus the payment type.
     */
    private fun sendScreenEvent(event: String) =
        sendFirebaseEventAndParam(AnalyticsEvent(event),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam("screen_name", getString(th.`in`.robinhood.R.string.superapp_payment_screen)))

    /**
     * Entries matching three ServiceCategory names open a Flutter screen carrying the payment. Any
     * other entry, including null, finishes the host activity. Example: the RIDEHAILING name uses
     * path and type "rideHailing" with action "rideHailingPayment", while OTA passes a null
     * action.
     */
    private fun routePaymentSelection(entry: String?, payment: CardOptions?) {
        when (entry) {
            ServiceCategory.OTA.name -> launchFlutterActivity("robinhood.flutter.ota/methodChannelName", "otaPayment", entryType = null, entry, payment)
            ServiceCategory.RIDEHAILING.name -> launchFlutterActivity("rideHailing", "rideHailing","rideHailingPayment", entry, payment)
            ServiceCategory.EXPRESS.name -> launchFlutterActivity("express", "express", "expressPayment", entry, payment)
            else -> activity?.finish()
        }
    }

    /**
     * The landing intent is listed before the Flutter intent, so it sits beneath the Flutter
     * screen in the stack that is started.
     */
    private fun launchFlutterActivity(path: String?, type: String?, entryType: String?, entry: String?, payment: CardOptions?) =
        startActivityWithStackBuilder(
            listOf(
                landingFacade.createIntentLandingActivity(),
                RobinhoodFlutterActivity.createIntent(requireContext(), path.orEmpty(), type.orEmpty(), createPaymentRequest(entryType, entry, payment)),
            )
        )

    /**
     * Fields default to empty strings, a null payment type and a false toggle. Only a card fills
     * the card fields, while mobile banking and e-wallet set just the name and toggle. A null or
     * other payment keeps every default, including an empty selected method.
     */
    private fun createPaymentRequest(entryType: String?, entry: String?, payment: CardOptions?): BookingRequest {
        var type = ""
        var nickName = ""
        var cardRef = ""
        var maskNumber = ""
        var paymentType: String? = null
        var cardNetwork = ""
        var cardName = ""
        var isToggleOn = false
        var name = ""

        when (payment) {
            is MobileBankingDisplay -> {
                name = payment.name
                isToggleOn = payment.isEditable
            }
            is CardDetailDisplay -> {
                // Cards are reported under the CARD channel name, not under an option name of
                // their own.
                name = PaymentChannel.CARD.name
                paymentType = payment.paymentType
                // Compared with true so that a null isEditing counts as false.
                isToggleOn = payment.isEditing == true
                type = payment.paymentMethodId
                cardRef = payment.cardRef
                nickName = payment.nickname
                maskNumber = payment.cardMask
                cardNetwork = payment.cardType
                cardName = payment.cardBank
            }
            is EWalletDisplay -> {
                name = payment.name
                isToggleOn = payment.isEditable
            }
        }
        // The environment is fixed to "prod". The masked card number goes into setCardMark.
        return BookingRequest.Builder()
            .setAction(entryType)
            .setService(entry)
            .setUserId(encryptedSharedPreferenceHelper.getUserId())
            .setEnv("prod")
            .setPaymentMethodId(type)
            .setCardRef(cardRef)
            .setCardNickname(nickName)
            .setCardMark(maskNumber)
            .setCardType(cardNetwork)
            .setCardBank(cardName)
            .setSelectedMethod(name)
            .setPaymentType(paymentType)
            .setToggleOnSelectedMethod(isToggleOn)
            .build()
    }

    // Uses the platform's default trust managers and host name verification
    private fun installDefaultSsl() {
        try {
            // init with null key and trust managers uses the defaults from the installed
            // providers. The socket factory then becomes the process-wide default for
            // HttpsURLConnection. Any exception is printed and ignored, so the result handler
            // still shows its message and reloads.
            val sc = SSLContext.getInstance("TLS")
            sc.init(null, null, SecureRandom())
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.socketFactory)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
