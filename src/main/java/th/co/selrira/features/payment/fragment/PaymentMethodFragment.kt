/*
 * Shows the user's payment methods and lets them choose a primary card, add a card, edit the list
 * or open help. onCreateView inflates the binding and attaches the view model. onViewCreated then
 * sets up the toolbar, list, observers and clicks, and only after that fetches the methods. The
 * view model's LiveData drive the loading state, error dialogs, list contents and one-off view
 * events, which become snackbars, bottom sheets or navigation. Choosing a method stores its id in
 * the view model before a confirm sheet opens, and confirming reads that id back to set the
 * primary.
 */
package th.co.selrira.features.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.linecorp.lich.component.lazyComponent
import javax.inject.Inject
import th.co.selrira.common.analytics.FirebaseEvent
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.common.di.FragmentInjectionHelper
import th.co.selrira.common.dialog.ConfirmCancelBottomSheet
import th.co.selrira.common.errors.DialogMessage
import th.co.selrira.common.util.BackPressHelper
import th.co.selrira.common.util.setOnSafeClick
import th.co.selrira.contractor.landing.LandingFacade
import th.co.selrira.features.payment.adapter.PaymentMethodAdapter
import th.co.selrira.features.payment.databinding.PaymentMethodBinding
import th.co.selrira.features.payment.di.PaymentFragmentSubComponent
import th.co.selrira.features.payment.event.PaymentViewEvent
import th.co.selrira.features.payment.viewmodel.PaymentMethodViewModel
import th.co.selrira.model.flutter.FlutterData
import th.co.selrira.model.payment.paymentmethodlist.PaymentMethodDetailDisplay
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity
import th.co.selrira.view.activity.help.HelpActivity
import th.`in`.robinhood.R as CommonR
import th.`in`.robinhood.payment.R

class PaymentMethodFragment : BaseFragment() {

    /**
     * Backing field for the view binding: set in onCreateView and cleared in onDestroyView,
     * because the fragment can outlive its view.
     */
    private var _binding: PaymentMethodBinding? = null

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Lazy so the ViewModelProviders lookup runs only on first use, which must come after inject()
     * has filled factory, or the lateinit access throws.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, factory)[PaymentMethodViewModel::class.java]
    }
    /**
     * Throws if read between onDestroyView and the next onCreateView, so only use it while the
     * view exists.
     */
    private val binding get() = _binding!!
    /**
     * Created once per fragment instance and kept across view recreation; card taps go to
     * paymentCardSelected.
     */
    private val paymentAdapter by lazy {
        PaymentMethodAdapter(
            onPaymentCardSelected = ::paymentCardSelected
        )
    }
    private val landingFacade: LandingFacade by lazyComponent(LandingFacade)

    override fun inject() {
        // Builds the payment subcomponent on top of the core component and fills the @Inject
        // fields, including factory.
        PaymentFragmentSubComponent
            .newBuilder()
            .fragmentInjectionHelper(FragmentInjectionHelper.provideCoreComponent(this))
            .build()
            .inject(this)
    }

    override fun onDestroyView() {
        // Drops the reference before super so the destroyed view hierarchy is not held by the
        // fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarIcon()
        setupRecyclerView()
        observeViewModel()
        setupClickListeners()
        // Runs after the observers are registered, so the loading, error and list updates from
        // this fetch reach the screen.
        fetchPaymentMethods()
        sendFirebaseEvent(FirebaseEvent("payment_main"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PaymentMethodBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Lets data-binding expressions that read viewModel LiveData update, and stop with the
        // view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun destroyPresenter() {}

    private fun setupToolbarIcon() {
        binding.toolbar.setNavigationIcon(CommonR.drawable.ic_common_arrow_left_gray)
    }

    private fun setupRecyclerView() {
        binding.rvPaymentMethods.adapter = paymentAdapter
    }

    private fun observeViewModel() {

        viewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        viewModel.error.observe(viewLifecycleOwner, Observer {
            showErrorDialog(it)
        })
        // The adapter receives only the inner paymentMethods list, not the wrapper object.
        viewModel.paymentMethodList.observe(viewLifecycleOwner, Observer { paymentList ->
            paymentAdapter.submitList(paymentList.paymentMethods)
        })

        // One-off events from the view model; each branch maps to a snackbar, a dialog or
        // navigation.
        viewModel.viewEvent.observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                is PaymentViewEvent.SetPrimarySuccess -> {
                    showSetPrimarySuccess()
                }

                is PaymentViewEvent.SetPrimaryError -> {
                    showSetPrimaryError()
                }

                is PaymentViewEvent.NavigateToAdd -> navigateToAddPayment()

                is PaymentViewEvent.MaximumReached -> {
                    showMaximumError()
                }
            }
        })

        // Set by the add-card screen when a card was added successfully
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("card_added_success")
            ?.observe(viewLifecycleOwner) { result ->
                if (result) {
                    val message =
                        getString(R.string.payment_successfully_added_card)
                    showSuccessSnackBar(message)
                    // Reset to false after showing the snackbar. LiveData redelivers its latest
                    // value when re-observed, so a new view would otherwise show the message
                    // again.
                    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
                        "card_added_success"
                    )?.value = false
                }
            }
    }

    private fun setupClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            // Sends the toolbar arrow through the activity's back dispatcher, the same path as the
            // system back button.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.csLayoutEasy.setOnSafeClick {
            // Passes a null id, so confirming this row calls setPrimaryPayment with null instead
            // of a card id.
            showChangePrimaryConfirm(null)
        }
        binding.csLayoutAddPayment.setOnSafeClick {
            sendFirebaseEvent(FirebaseEvent("payment_main_addcard"))
            viewModel.navigateToAddPayment()
        }
        binding.ivEdit.setOnSafeClick {
            sendFirebaseEvent(FirebaseEvent("payment_main_edit"))
            navigateToEdit()
        }
        binding.tvHelp.setOnSafeClick { openHelp() }

        // On back, the activity is finished first. If the preferences flag is set, the flag is
        // cleared so this happens once, and a new stack is started.
        BackPressHelper.register(this) {
            sendFirebaseEvent(FirebaseEvent("payment_main_back"))
            requireActivity().finish()

            // Opened from the Flutter flow: rebuild the landing and Flutter payment stack
            if (preferencesHelper.isOpenedFromFlutter()){
                preferencesHelper.setOpenedFromFlutter(false)
                // Stack order: landing at the bottom, with the Flutter "otaPayment" screen on top
                // carrying the current primary card's data.
                startActivityWithStackBuilder(
                    listOf(
                        landingFacade.createIntentLandingActivity(),
                        RobinhoodFlutterActivity.createIntent(requireContext(), "otaPayment", getFlutterData())
                    ) )

            }
        }


    }

    private fun navigateToEdit() {
        val navController = findNavController()
        val args = Bundle()
        // Copies the current list into an ArrayList for the bundle; if nothing has loaded yet, the
        // edit screen gets an empty list.
        args.putParcelableArrayList(
            "KEY_PAYMENT_CARD_LIST_EXTRA",
            ArrayList(viewModel.paymentMethodList.value?.paymentMethods ?: emptyList())
        )
        navController.navigate(
            R.id.action_myPaymentMethodFragment_to_editPaymentMethodFragment,
            args
        )
    }

    private fun fetchPaymentMethods() {
        viewModel.fetchPaymentMethods()
    }

    private fun paymentCardSelected(card: PaymentMethodDetailDisplay) {
        // Card taps use the same confirm flow as the easy row, but with that card's id.
        showChangePrimaryConfirm(card.id)
    }

    private fun navigateToAddPayment() {
        val navController = findNavController()
        navController.navigate(PaymentMethodFragmentDirections.actionMyPaymentMethodFragmentToAddPaymentMethodFragment())
    }

    private fun openHelp() {
        // Does nothing when the fragment is not attached to a context.
        val context = context ?: return
        val intent = HelpActivity.createIntent(context)
        context.startActivity(intent)
    }

    private fun getFlutterData(): FlutterData {
        // The == true check skips cards whose isPrimary is null or false. With no primary card,
        // every card field below becomes an empty string.
        val card = viewModel.paymentMethodList.value?.paymentMethods?.firstOrNull { it.isPrimary == true }

        val builder = FlutterData.Builder()
        builder.contractorId(encryptedSharedPreferenceHelper.getContractorId())
        builder.deviceId(preferencesHelper.getDeviceId())
        // The environment string is fixed, not read from preferences like the other fields.
        builder.environment("prod")
        builder.mobileId(encryptedSharedPreferenceHelper.getMobileId())
        builder.fcmToken(encryptedSharedPreferenceHelper.getFcmToken())
        builder.language(preferencesHelper.getLanguage())
        builder.paymentId(card?.id ?: "")
        builder.cardNumber(card?.cardNumber ?: "")
        builder.paymentType(card?.paymentType ?: "")
        builder.cardBrand(card?.brand ?: "")
        builder.cardIcon(card?.iconUrl ?: "")
        return builder.build()
    }


    private fun showMaximumError() {
        val dialogMessage = DialogMessage(
            title = getString(R.string.payment_maximum_error_title),
            text = getString(R.string.payment_maximum_error_description),
            cancelButton = getString(R.string.payment_dialog_cancel),
            callbackButton = getString(CommonR.string.common_dialog_ok)
        )
        // Both callbacks are empty, so this sheet only informs the user; either button just closes
        // it.
        val dialog = ConfirmCancelBottomSheet(
            cancelFunction = {  }, callbackFunction = { })
        val bundle = Bundle()
        bundle.putParcelable("DIALOG_MESSAGE_EXTRA", dialogMessage)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG")
        // Set after show; back press or an outside tap cannot dismiss the sheet, so the user must
        // use a button.
        dialog.isCancelable = false
    }

    private fun showChangePrimaryConfirm(id: String?) {
        sendFirebaseEvent(FirebaseEvent("payment_main_changemethod"))
        // Stores the id in the view model; the confirm callback below reads it back from there
        // rather than capturing it in the lambda.
        viewModel.setSelectedPaymentId(id)
        val dialogMessage = DialogMessage(
            title = getString(R.string.payment_set_primary_title),
            text = getString(R.string.payment_set_primary_description),
            cancelButton = getString(R.string.payment_dialog_cancel),
            callbackButton = getString(R.string.payment_dialog_confirm)
        )
        val dialog = ConfirmCancelBottomSheet(
            cancelFunction = {
                sendFirebaseEvent(FirebaseEvent("payment_main_change_cancel"))
            },
            callbackFunction = {
                sendFirebaseEvent(FirebaseEvent("payment_main_change_confirm"))
                viewModel.setPrimaryPayment(viewModel.getSelectedPaymentId())
            }
        )
        val bundle = Bundle()
        bundle.putParcelable("DIALOG_MESSAGE_EXTRA", dialogMessage)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG")
        dialog.isCancelable = false
    }

    private fun showSetPrimaryError() {
        val message = getString(R.string.payment_set_primary_error)
        // Error style: the shared showSnackBar with the common error background and icon.
        showErrorSnackBar(message)
    }

    private fun showSetPrimarySuccess() {
        val message = getString(R.string.payment_set_primary_success)
        showSuccessSnackBar(message)
    }

    private fun showErrorSnackBar(message: String) {
        showSnackBar(
            message = message,
            backgroundDrawable = CommonR.drawable.bg_common_snackbar_error,
            iconDrawable = CommonR.drawable.ic_common_snack_bar_error
        )
    }

    private fun showSuccessSnackBar(message: String) {
        // Success style: used for the set-primary result and for the card-added result from the
        // back stack.
        showSnackBar(
            message = message,
            backgroundDrawable = CommonR.drawable.bg_common_snackbar_success,
            iconDrawable = CommonR.drawable.ic_common_snack_bar_success
        )
    }


}
