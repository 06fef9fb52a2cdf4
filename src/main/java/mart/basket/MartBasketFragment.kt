/*
 * Shows a Mart basket item sheet where the user picks modifiers and quantity, and turns view-model
 * states into the submit button, back navigation or an error dialog. Arguments from newInstance
 * are copied into the bound OrderMenuViewModel in setupViews, before loadMartStatus reads the
 * order list and registers a Firestore status listener that onDestroyView resets. observeViewModel
 * then drives the UI from the view model's LiveData streams, and the adapter callbacks feed edits
 * back into the view model and recompute totals. Analytics events are sent on view, on each button
 * tap and on each error dialog confirm.
 */
package mart.basket

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import app.basket.binding.FragmentBasketMenuModifierBinding
import app.basket.di2.BasketComponent2
import app.basket2.BasketOrder
import app.basket2.MenuModifierDisplay
import app.basket2.MenuModifierItemDisplay
import app.basket2.OrderMenuDisplay
import app.common.enums.UserType
import app.components.SessionTracker
import app.di.fragmentComponent
import app.firestore.callback.FirestoreQueryListener
import app.injection.providers.OrderMenuViewModel
import app.pridenor.MartShopNavigator
import app.menu.ui.MenuModifierAdapter
import app.order9.MartOrderProcessDisplay
import app.util3.formatInt
import app.util3.formatTwoDecimals
import app.util3.ifTrueGet
import app.util3.isInternetAvailable
import app.util3.orZero
import app.util3.orZeroInt
import app.util3.orZeroLong
import app.util3.setGone
import app.util3.setOnClickDebounced
import app.util3.setVisible
import com.linecorp.lich.component.lazyComponent
import org.json.JSONArray
import org.json.JSONObject
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.contractor.landing.LandingFacade
import th.`in`.robinhood.basket.R
import th.`in`.robinhood.R as AppR
import ui.dialog.GradientButtonDialog
import ui.state.DistanceState
import ui2.OnboardingView
import javax.inject.Inject

class MartBasketFragment : BaseFragment(), OnboardingView {
    private lateinit var binding: FragmentBasketMenuModifierBinding
    private var menuAdapter: MenuModifierAdapter? = null

    private var loading = false

    /**
     * Kept only so onDestroyView can hand the same listener object back to statusRepository.reset;
     * it stays null when no order id was available.
     */
    private var statusListener: FirestoreQueryListener? = null

    /**
     * Read from the arguments in setupViews; loadMartStatus depends on it, so setupViews must run
     * first.
     */
    private var martOrderProcessDisplay: MartOrderProcessDisplay? = null

    @Inject lateinit var factory: ViewModelProvider.Factory

    private val statusRepository: SessionTracker
            by lazyComponent(SessionTracker)
    private val martFacade: MartShopNavigator
            by lazyComponent(MartShopNavigator)
    private val landingFacade: LandingFacade
            by lazyComponent(LandingFacade.Companion)
    /**
     * Lazy, so the injected factory must be set before the first access; onCreateView is the first
     * place that touches it.
     */
    private val viewModel: OrderMenuViewModel by lazy {
        ViewModelProvider(this, factory).get(OrderMenuViewModel::class.java)
    }

    /**
     * Watches status updates for the first order in the process display only; if there is no
     * display, no order list or no first order id, nothing is registered.
     */
    private fun loadMartStatus() {
        martOrderProcessDisplay?.orderList?.firstOrNull()?.orderId?.let {
            // The anonymous listener is stored in statusListener as it is passed in, so
            // registering and later resetting use one instance.
            statusRepository.register(
                object : FirestoreQueryListener {
                    override fun processFirestoreQueryException(e: Exception) {
                        loading = false
                    }

                    override fun processFirestoreDocumentNotExists() {
                        loading = false
                    }

                    override fun processFirestoreDocumentRawData(rawData: List<Map<String, Any>>) {
                        // An empty snapshot is ignored; only a non-empty one is mapped into the
                        // view model.
                        rawData.isNotEmpty().ifTrueGet { loading = true ; viewModel.mapRawData(rawData) }
                    }
                }.also { statusListener = it }
            )
            // Requests updates on the "mart-status-updates" channel for this user, scoped to the
            // single order id taken above.
            statusRepository.sendAlert(
                encryptedSharedPreferenceHelper.getUserId(),
                "mart-status-updates",
                listOf(it)
            )
        }
    }

    private fun setupViews() {
        arguments?.let {
            // Arguments hold nullable parcelables, so each of these view model fields may end up
            // null.
            martOrderProcessDisplay = it.getParcelable(MART_ORDER_PROCESS_DISPLAY_EXTRA)
            // binding.viewModel is the same instance as viewModel, set in onCreateView, so these
            // writes are visible to every later viewModel read.
            binding.viewModel?.quote = martOrderProcessDisplay
            binding.viewModel?.menuItem = it.getParcelable(ORDER_MENU_DISPLAY_EXTRA)
            binding.viewModel?.originalOrder = it.getParcelable(LIST_ORDER_MENU_DISPLAY_EXTRA)
        }

        menuAdapter = MenuModifierAdapter(this@MartBasketFragment)
        binding.menuList.layoutManager = LinearLayoutManager(context)
        binding.menuList.adapter = menuAdapter
        binding.menuList.setHasFixedSize(true)

        // Runs before observeViewModel attaches observers; LiveData delivers the latest value on
        // observe, so a state emitted here is still handled.
        binding.viewModel?.loadBasket()
    }

    /**
     * Reached on NoDurationState; either way the host activity finishes with a result, but a
     * search-result entry first reopens the shop landing.
     */
    private fun handleSearchResultBack() {
        if (arguments?.getBoolean(FROM_MART_SEARCH_RESULT) == true) {
            startActivity(
                martFacade.createIntentMartShopLanding(
                    userModeFromCache?.name ?: UserType.NORMAL.name,
                    viewModel.originalOrder?.shopId ?: 0L,
                    productCategoryId = arguments?.getLong(PRODUCT_CATEGORY_ID_EXTRA) ?: -1L
                )
            )
            finishWithResult()
        } else {
            finishWithResult()
        }
    }

    /**
     * The two branches differ only in the item_note parameter, which is sent just when the note is
     * non-empty; option_added is always the string of an empty list, "[]".
     */
    private fun sendItemEvent(
        event: String,
        item: OrderMenuDisplay?,
        order: BasketOrder?
    ) {
        if (item?.note.isNullOrEmpty()) {
            sendFirebaseEventAndParam(AnalyticsEvent(event),
                *arrayOf(
                    AnalyticsKeyValueParam("merchant_id", order?.merchantId),
                    AnalyticsKeyValueParam("shop_id", order?.shopId),
                    AnalyticsKeyValueParam("product_id", item?.menuId),
                    AnalyticsKeyValueParam("item_quantity", item?.quantity),
                    AnalyticsKeyValueParam("option_added", ArrayList<String>().toString()),
                    AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                    AnalyticsKeyValueParam("content_group", "Mart"),
                    AnalyticsKeyValueParam(
                        "screen_name",
                        getString(R.string.mart_basketitem_screen)
                    ))
            )
        } else {
            sendFirebaseEventAndParam(
                AnalyticsEvent(event),
                *arrayOf(
                    AnalyticsKeyValueParam("merchant_id", order?.merchantId),
                    AnalyticsKeyValueParam("shop_id", order?.shopId),
                    AnalyticsKeyValueParam("product_id", item?.menuId),
                    AnalyticsKeyValueParam("item_quantity", item?.quantity),
                    AnalyticsKeyValueParam("item_note", item?.note),
                    AnalyticsKeyValueParam("option_added", ArrayList<String>().toString()),
                    AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                    AnalyticsKeyValueParam("content_group", "Mart"),
                    AnalyticsKeyValueParam(
                        "screen_name",
                        getString(R.string.mart_basketitem_screen)
                    ))
            )
        }
    }

    /**
     * The extra key_activity_finish = true with RESULT_OK lets the caller tell this finish apart
     * from a plain back press.
     */
    private fun finishWithResult() {
        activity?.let {
            val intent = Intent()
            intent.putExtra("key_activity_finish", true)
            it.setResult(Activity.RESULT_OK, intent)
        }

        activity?.finish()
    }

    /**
     * Builds an ecommerce-style cart event: one item bundle whose variant is the JSON list of all
     * modifier items across all groups, plus a total value.
     */
    private fun sendCartViewEvent(event: String) {
        val optionItemsArray = JSONArray()
        val item = viewModel.menuItem
        var optionPrice = 0.0
        item?.menuModifiers?.forEach { optionGroup ->
            optionGroup.items.forEach {
                val productItem = JSONObject()
                productItem.put("item_id", it.id)
                productItem.put("item_name", it.name)
                productItem.put("price", it.price)
                optionItemsArray.put(productItem)
                // Sums every modifier item's price, whether or not the flat loop implies
                // selection; the base price is added later.
                optionPrice += it.price
            }
        }

        var variantLength = optionItemsArray.toString()

        // Analytics parameter values are cut to 100 characters
        (variantLength.length > 100)
            .ifTrueGet { variantLength = variantLength.substring(0, 100) }

        val items = Bundle()
        items.putString("item_id", item?.menuId.orZeroLong().toString())
        items.putString("item_name", item?.name ?: "")
        items.putDouble(
            "price",
            item?.priceForMart.orZero()
        )
        items.putString("item_variant", variantLength)

        // Example: priceForMart 50 with option prices 10 and 5 gives 65; quantity 3 gives 195.
        // With quantity 0 or null the multiplication is skipped and 65 is sent.
        var totalValue = item?.priceForMart.orZero() + optionPrice
        if (item?.quantity.orZeroInt() > 0) {
            totalValue *= item?.quantity.orZeroInt()
        }
        sendFirebaseEventAndParam(
            AnalyticsEvent(event),
            *arrayOf(
                AnalyticsKeyValueParam("items", arrayOf(items)),
                AnalyticsKeyValueParam("is_reorder", viewModel.order?.isReorder),
                AnalyticsKeyValueParam("order_id_old", viewModel.order?.oldOrderId),
                AnalyticsKeyValueParam("basket_id", viewModel.order?.basketId),
                AnalyticsKeyValueParam("merchant_id", viewModel.originalOrder?.merchantId.orZeroLong()),
                AnalyticsKeyValueParam("shop_id", viewModel.originalOrder?.shopId.orZeroLong()),
                AnalyticsKeyValueParam("shop_name", viewModel.originalOrder?.shopName ?: ""),
                AnalyticsKeyValueParam("item_list_id", viewModel.originalOrder?.shopId.orZeroLong()),
                AnalyticsKeyValueParam("item_list_name", viewModel.originalOrder?.shopName ?: ""),
                AnalyticsKeyValueParam("currency", "THB"),
                AnalyticsKeyValueParam("value", totalValue),
                AnalyticsKeyValueParam("quantity", item?.quantity.orZeroInt()),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "Mart"),
                AnalyticsKeyValueParam(
                    "screen_name",
                    getString(R.string.mart_basketitem_screen)
                ))
        )
    }

    /**
     * Sent once per view creation from onViewCreated, with base price only and no modifiers.
     */
    private fun sendViewItemEvent() {
        val items = Bundle()
        items.putString("item_id", viewModel.menuItem?.menuId.orZeroLong().toString())
        items.putString("item_name", viewModel.menuItem?.name ?: "")
        items.putDouble("price", viewModel.menuItem?.priceForMart.orZero())
        sendFirebaseEventAndParam(
            AnalyticsEvent("view_item"),
            *arrayOf(
                AnalyticsKeyValueParam("merchant_id", viewModel.originalOrder?.merchantId.orZeroLong()),
                AnalyticsKeyValueParam("shop_id", viewModel.originalOrder?.shopId.orZeroLong()),
                AnalyticsKeyValueParam("shop_name", viewModel.originalOrder?.shopName ?: ""),
                AnalyticsKeyValueParam("item_list_id", viewModel.originalOrder?.shopId.orZeroLong()),
                AnalyticsKeyValueParam("item_list_name", viewModel.originalOrder?.shopName ?: ""),
                AnalyticsKeyValueParam("items", arrayOf(items)),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "Mart"),
                AnalyticsKeyValueParam(
                    "screen_name",
                    getString(R.string.mart_basketitem_screen)
                ))
        )
    }

    /**
     * Used for DistanceValueState; the button label embeds state.distance formatted to two
     * decimals.
     */
    private fun bindAddButton(state: DistanceState.DistanceValueState) {
        binding.submitButton.apply {
            background = ContextCompat.getDrawable(
                binding.submitButton.context,
                AppR.drawable.bg_primary_button
            )

            text = getString(
                R.string.basket_modal_add_order_button,
                formatTwoDecimals(state.distance)
            )

            setOnClickDebounced {
                // The event is sent before the connectivity check, so it is logged even when the
                // submit is not attempted.
                sendCartViewEvent(event = "add_to_cart")

                activity?.let {
                    // The elvis branch covers the null result of ifTrueGet, meaning offline; here
                    // the popup's callback also finishes the activity, unlike the remove and
                    // update buttons.
                    it.isInternetAvailable().ifTrueGet {
                        viewModel.submit()
                    } ?: showPopupNoInternet { it.finish() }
                }
            }
        }
    }

    /**
     * Used for UnknownDistanceState: red error styling and a confirm action instead of submit.
     */
    private fun bindRemoveButton() {
        binding.submitButton.apply {
            background = ContextCompat.getDrawable(context, AppR.drawable.bg_common_red_error_button)
            text = getString(R.string.basket_modal_cancel_order_button)

            setOnClickDebounced {
                sendCartViewEvent(event = "remove_from_cart")

               activity?.let {
                    it.isInternetAvailable().ifTrueGet {
                        // Offline shows the popup without finishing the activity.
                        viewModel.onConfirmClicked()
                    } ?: showPopupNoInternet()
                }
            }
        }
    }

    /**
     * Used for DurationState; the label embeds state.duration to two decimals, and the tap sends
     * the item event rather than the cart event.
     */
    private fun bindUpdateButton(state: DistanceState.DurationState) {
        binding.submitButton.apply {
            background = ContextCompat.getDrawable(
                context,
                AppR.drawable.bg_primary_button
            )

            text = getString(
                R.string.basket_modal_update_order_button,
                formatTwoDecimals(state.duration)
            )

            setOnClickDebounced {
                sendItemEvent("mart_productitem_update_click", viewModel.menuItem, viewModel.originalOrder)

                activity?.let {
                    it.isInternetAvailable().ifTrueGet {
                        viewModel.submit()
                    } ?: showPopupNoInternet()
                }
            }
        }
    }

    /**
     * Does nothing if the fragment is detached; the button's analytics event name is carried into
     * onErrorDialogConfirm.
     */
    private fun showErrorDialog(
        message: String,
        analyticEvent: String
    ) {
        activity?.let { unwrappedActivity ->
            GradientButtonDialog(unwrappedActivity).newTransparentDialog()
                .setTitleText(
                    unwrappedActivity.getString(R.string.basket_dialog_error_driver_title)
                )
                .setDescription(message)
                .setButton(
                    unwrappedActivity.getString(AppR.string.common_dialog_ok),
                    DialogInterface.OnClickListener { dialog, _ ->
                        onErrorDialogConfirm(analyticEvent, unwrappedActivity, dialog)
                    }
                ).show()
        }
    }

    /**
     * Logs the event, dismisses the dialog, then starts landing and the mart shop deeplink as a
     * new back stack; the current activity is not finished here.
     */
    private fun onErrorDialogConfirm(
        analyticEvent: String,
        activity: FragmentActivity,
        dialog: DialogInterface
    ) {
        sendFirebaseEvent(AnalyticsEvent(analyticEvent))
        dialog.dismiss()

        // Create backstack
        TaskStackBuilder.create(activity).let {
            val userMode = userModeFromCache?.name ?: UserType.NORMAL.name
            // Intents are added bottom-up, so landing sits under the shop screen and Back from the
            // shop returns to landing.
            it.addNextIntent(
                landingFacade.createIntentLandingActivity(
                    userType = userMode
                )
            )

            it.addNextIntent(martFacade.createIntentMartShopDeeplink(userMode))
            it.startActivities()
        }
    }

    /**
     * Adapter callback for a checked or unchecked modifier item; totals must be refreshed after
     * every change to the item.
     */
    override fun showConfirmation(
        menuModifierDisplay: MenuModifierDisplay,
        menuItemsDisplay: MenuModifierItemDisplay,
        isChecked: Boolean
    ) {
        viewModel.toggleModifierItem(menuModifierDisplay, menuItemsDisplay, isChecked)
        viewModel.refreshTotals()
    }

    override fun showMessage(
        menuModifierDisplay: MenuModifierDisplay,
        menuItemsDisplay: MenuModifierItemDisplay
    ) {
        // Adapter callback that selects an item within a modifier group, followed by the same
        // totals refresh.
        viewModel.selectModifierItem(menuModifierDisplay, menuItemsDisplay)
        viewModel.refreshTotals()
    }

    /**
     * The adapter's position is taken as the new quantity as-is, so position 0 means quantity 0.
     */
    override fun onPageChanged(position: Int) {
        viewModel.menuItem?.quantity = position
        viewModel.refreshTotals()
    }

    /**
     * Resets the quantity to 0 and recomputes totals, matching onPageChanged with position 0.
     */
    override fun onTabReset() {
        viewModel.menuItem?.quantity = 0
        viewModel.refreshTotals()
    }

    override fun onTabSelected(position: Int) {
        viewModel.menuItem?.quantity = position
        viewModel.refreshTotals()
    }

    /**
     * Shows at most one limit message, checked in order price, quantity, item; with none over
     * limit the text is hidden, which also skips the repositioning below.
     */
    private fun updateErrorText(
        textError: TextView,
        binding: FragmentBasketMenuModifierBinding,
        orderMenuDisplay: OrderMenuDisplay
    ) {
        textError.setVisible()

        // Bind limit amount
        val orderLimitQuantity = (binding.viewModel?.order?.orderItemLimit?.isEmpty() == true)
            .ifTrueGet { ORDER_LIMIT_QUANTITY } ?: binding.viewModel?.order?.orderItemLimit?.toInt()

        val orderLimitPrice = (binding.viewModel?.order?.orderAmountLimit?.isEmpty() == true)
            .ifTrueGet { ORDER_LIMIT_PRICE } ?: binding.viewModel?.order?.orderAmountLimit?.toInt()

        when {
            orderMenuDisplay.isOverLimitPrice -> textError.setText(
                getString(
                    R.string.basket_modal_over_price_limit,
                    orderLimitPrice?.formatInt()
                )
            )
            orderMenuDisplay.isOverLimitQuantity -> textError.setText(
                getString(
                    R.string.basket_modal_over_amount_limit,
                    orderLimitQuantity?.formatInt()
                )
            )
            orderMenuDisplay.isOverLimitItem -> textError.setText(
                getString(
                    R.string.basket_modal_over_item_limit,
                    orderMenuDisplay.productAmountLimit?.purchasingAmountLimit.toString()
                )
            )
            else -> textError.setGone()
        }

        // Both positions are window coordinates in pixels, valid only after layout, which is why
        // setLinkText posts this call.
        val buttonLocation = IntArray(2)
        binding.submitButton.getLocationInWindow(buttonLocation)

        val textErrorLocation = IntArray(2)
        textError.getLocationInWindow(textErrorLocation)

        // Place the error text just above the action button
        val totalHeight = textErrorLocation[1] + textError.height
        // Ratio of the error text's bottom edge to the button's top edge; 0.93 or more counts as
        // already close enough.
        val height = totalHeight.toDouble() / buttonLocation[1]
        if (height < 0.93 && textError.visibility == View.VISIBLE) {
            val layoutParams = textError.layoutParams as ViewGroup.MarginLayoutParams
            // Example: button top 1000, text top 500, height 40 gives ratio 0.54, so the top
            // margin becomes 1000 - 500 - 40 - 25 = 435 to set the text just above the button.
            layoutParams.setMargins(
                layoutParams.marginStart,
                buttonLocation[1] - textErrorLocation[1] - textError.height - MARGIN_BOTTOM_LIMIT,
                layoutParams.marginEnd,
                layoutParams.bottomMargin
            )
            textError.layoutParams = layoutParams
        }
    }

    /**
     * All observers are tied to viewLifecycleOwner, so they stop with the view and are re-added on
     * recreation.
     */
    private fun observeViewModel() {
        viewModel.loadingState
            .observe(viewLifecycleOwner) { show ->
                if (show) showLoading() else hideLoading()
            }

        viewModel.errorDialog
            .observe(viewLifecycleOwner) {
                showErrorDialog(it, null)
            }

        // Every state picks one outcome for the button or screen; after any of them the adapter is
        // re-bound with the current menu item.
        viewModel.actions
            .observe(viewLifecycleOwner) { state ->
                when (state) {
                    is DistanceState.DistanceValueState -> bindAddButton(state)
                    is DistanceState.DurationState -> bindUpdateButton(state)
                    is DistanceState.UnknownDistanceState -> bindRemoveButton()
                    is DistanceState.NoDurationState -> handleSearchResultBack()
                    is DistanceState.NoRouteState -> showErrorDialog(
                        message = getString(R.string.basket_dialog_error_order_limit),
                        analyticEvent = "mart_incart_menu_mod_over_limit_order"
                    )
                    is DistanceState.NoResultState -> showErrorDialog(
                        message = getString(R.string.basket_dialog_error_driver_detail),
                        analyticEvent = "mart_incart_menu_mod_not_found_driver"
                    )
                }

                // Runs even after handleSearchResultBack starts finishing the activity.
                viewModel.menuItem?.let { menuAdapter?.setDisplay(it) }
            }

        // Both events only log analytics; no UI change happens here.
        viewModel.closeEvent
            .observe(viewLifecycleOwner) {
                sendFirebaseEvent(AnalyticsEvent("mart_basket_incart_over_item_limit"))
            }

        viewModel.backEvent
            .observe(viewLifecycleOwner) {
                sendFirebaseEvent(AnalyticsEvent("mart_basket_incart_over_amount_limit"))
            }
    }

    /**
     * Builds the basket component from the fragment component and fills factory, which viewModel
     * needs.
     */
    override fun inject() {
        BasketComponent2.builder().appComponent(fragmentComponent(this)).build().injectBasketView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigning viewModel here triggers the lazy creation, so injection must already be done.
        binding = FragmentBasketMenuModifierBinding.inflate(inflater, container, false).apply {
            viewModel = this@MartBasketFragment.viewModel
            // Uses the view's lifecycle so data binding stops updating when the view is destroyed,
            // not only the fragment.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: setupViews fills martOrderProcessDisplay, which loadMartStatus reads, and
        // creates menuAdapter, which the actions observer uses.
        setupViews()
        loadMartStatus()
        observeViewModel()

        sendViewItemEvent()
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated (loadMartStatus).
        statusListener?.let { statusRepository.reset(it) }
        super.onDestroyView()
    }

    override fun destroyPresenter() { }

    override fun setLinkText(textError: TextView, orderMenuDisplay: OrderMenuDisplay) {
        // Posting to the button defers measurement until after the next layout pass, so locations
        // and heights are real values.
        binding.submitButton.post { updateErrorText(textError, binding, orderMenuDisplay) }
    }

    companion object {
        private const val ORDER_MENU_DISPLAY_EXTRA = "ORDER_MENU_DISPLAY_EXTRA"
        private const val LIST_ORDER_MENU_DISPLAY_EXTRA = "LIST_ORDER_MENU_DISPLAY_EXTRA"
        private const val MART_ORDER_PROCESS_DISPLAY_EXTRA = "MART_ORDER_PROCESS_DISPLAY_EXTRA"
        private const val PRODUCT_CATEGORY_ID_EXTRA = "PRODUCT_CATEGORY_ID_EXTRA"
        private const val FROM_MART_SEARCH_RESULT = "FROM_MART_SEARCH_RESULT"
        /**
         * Fallbacks for updateErrorText when the order's limit strings are empty.
         */
        private const val ORDER_LIMIT_QUANTITY = 20
        private const val ORDER_LIMIT_PRICE = 5000

        /**
         * Gap in pixels kept between the error text's bottom edge and the button's top edge.
         */
        private const val MARGIN_BOTTOM_LIMIT = 25

        /**
         * The only way arguments reach this fragment; the nullable parcelables are stored as-is
         * and read back in setupViews and handleSearchResultBack.
         */
        fun newInstance(
            orderMenuDisplay: OrderMenuDisplay?,
            listOrderMenuDisplay: BasketOrder?,
            martOrderProcessDisplay: MartOrderProcessDisplay?,
            productCategoryId: Long,
            fromMartSearchResult: Boolean
        ): MartBasketFragment {
            val fragment = MartBasketFragment()
            val bundle = Bundle()
            bundle.apply {
                putParcelable(ORDER_MENU_DISPLAY_EXTRA, orderMenuDisplay)
                putParcelable(LIST_ORDER_MENU_DISPLAY_EXTRA, listOrderMenuDisplay)
                putParcelable(MART_ORDER_PROCESS_DISPLAY_EXTRA, martOrderProcessDisplay)
                putLong(PRODUCT_CATEGORY_ID_EXTRA, productCategoryId)
                putBoolean(FROM_MART_SEARCH_RESULT, fromMartSearchResult)
            }

            fragment.arguments = bundle
            return fragment
        }
    }
}
