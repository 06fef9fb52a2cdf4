/*
 * A fragment that shows one ordered menu item's name and price above a list of related order
 * entries, and lets the user add or edit entries through a separate modifier screen. onViewCreated
 * reads the arguments, attaches the fragment to both presenters, refreshes the menu presenter and
 * loads the FOOD basket. Presenter callbacks then drive the screen: clearItems builds the header,
 * list and button, showRemoveItemError stores the basket and asks for entries filtered by menuId,
 * and showItems fills the list. Add and edit requests go back through the presenter, and
 * showSelection opens MenuModifierActivity and closes the current activity.
 */
package app.food.menumodifier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import app.basket4.BasketView
import app.common.enums.BannerType
import app.consent.model2.MenuAction
import app.fragments.BaseFragment
import app.listener.ProfileListener
import app.ordering.OrderingProcessDisplay
import app.ordermenu.OrderMenuDisplayPresenter
import app.selection.PaymentSelectionView
import app.ui.binding.MenuListModifierBinding
import app.util2.formatWithGrouping
import app.util3.orZero
import javax.inject.Inject
import ordering.menu.modifier.OrderMenuAdapter
import presentation.basket.OrderBasketPresenter
import th.co.selrira.view.activity.menumodifier.MenuModifierActivity

class MenuModifyListFragment : BaseFragment(),
    PaymentSelectionView, BasketView, ProfileListener {

    companion object {
        private const val MENU_MODIFY_LIST_DISPLAY_EXTRA = "MENU_MODIFY_LIST_DISPLAY_EXTRA"
        private const val ORDER_LIST_PROCESS_DISPLAY_EXTRA = "ORDER_LIST_PROCESS_DISPLAY_EXTRA"

        @JvmStatic
        fun newInstance(display: OrderMenuDisplay?, orderListProcessDisplay: OrderingProcessDisplay?): MenuModifyListFragment {
            val fragment = MenuModifyListFragment()
            val args = Bundle()
            args.putParcelable(MENU_MODIFY_LIST_DISPLAY_EXTRA, display)
            args.putParcelable(ORDER_LIST_PROCESS_DISPLAY_EXTRA, orderListProcessDisplay)
            fragment.arguments = args
            return fragment
        }
    }

    private var orderMenuDisplay: OrderMenuDisplay? = null
    /**
     * Assigned only in showRemoveItemError; until then the shopId passed to the modifier screen is
     * null.
     */
    private var listOrderMenu: BasketOrder? = null
    private var orderListProcessDisplay: OrderingProcessDisplay? = null

    @Inject
    lateinit var menuListModifierPresenter: OrderMenuDisplayPresenter

    @Inject
    lateinit var basketManagerPresenter: OrderBasketPresenter

    private var binding: MenuListModifierBinding? = null
    /**
     * Created in setupRecyclerView, so showItems throws if it runs before clearItems has run.
     */
    private lateinit var menuListModifierAdapter: OrderMenuAdapter

    /**
     * Without an arguments bundle the fields keep their current values, normally null.
     */
    private fun readArguments() {
        val args = arguments
        if (args != null) {

            orderMenuDisplay = args.getParcelable(MENU_MODIFY_LIST_DISPLAY_EXTRA)
            orderListProcessDisplay = args.getParcelable(ORDER_LIST_PROCESS_DISPLAY_EXTRA)

        }

    }

    private fun bindClickListeners() {
        // Opens the add flow for the header item, then logs its menuId as the event value, which
        // may be null.
        binding?.btAddModifyItem?.setOnClickListener {
            menuListModifierPresenter.openEntryPoint(
                orderMenuDisplay,
                MenuAction.ADD_MENU
            )
            sendFirebaseEventAndParam(
                AnalyticsEvent("basket_incart_menu_modify_list_add"),
                AnalyticsKeyValueParam("value", orderMenuDisplay?.menuId)
            )
        }
    }

    private fun setupRecyclerView() {
        menuListModifierAdapter = OrderMenuAdapter()
        // This fragment is passed as the adapter's listener.
        menuListModifierAdapter.setListener(this)
        binding?.rvMenuModifyList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = menuListModifierAdapter
        }
    }

    private fun bindOrderMenu() {
        binding?.apply {
            orderMenuDisplay?.run {
                tvMenuListModifierTitle.text = name
                // A missing price is shown as zero.
                tvMenuListModifierPrice.text = price.orZero().formatWithGrouping()
            }
        }
    }

    override fun setBasketLoading(value: Boolean) {
    }

    /**
     * Runs the full screen setup, so each call creates a new adapter and sets the button listener
     * again.
     */
    override fun clearItems() {
        bindOrderMenu()
        setupRecyclerView()
        bindClickListeners()
    }

    override fun showItems(menuList: ArrayList<OrderMenuDisplay>) {
        // The header item's price goes to the adapter with each list, or zero when there is no
        // header item.
        menuListModifierAdapter.setItems(menuList, orderMenuDisplay?.price.orZero())
    }

    override fun showSelection(menuDisplay: OrderMenuDisplay, action: MenuAction) {
        // Nothing starts while the fragment has no activity; finishing the activity afterwards
        // removes this screen from the back stack.
        activity?.let {
            it.startActivity(
                MenuModifierActivity.createIntent(
                    it,
                    menuDisplay,
                    listOrderMenu?.shopId,
                    null,
                    orderListProcessDisplay,
                    action
                )
            )
            it.finish()
        }
    }

    override fun onProfileUpdated(profileDisplay: OrderMenuDisplay) {
        val current = orderMenuDisplay
        // The entry keeps its own menuId but takes the header's name, detail, price and photo,
        // which become empty or zero when there is no header item.
        profileDisplay.apply {
            name = current?.name.orEmpty()
            detail = current?.detail.orEmpty()
            price = current?.price.orZero()
            photo = current?.photo.orEmpty()
        }
        menuListModifierPresenter.openEntryPoint(
            profileDisplay,
            MenuAction.EDIT_MENU
        )
        sendFirebaseEventAndParam(
            AnalyticsEvent("basket_incart_menu_modify_list_edit"),
            AnalyticsKeyValueParam("value", profileDisplay.menuId)
        )
    }

    override fun showAddItemError(listOrderMenu: BasketOrder) {}

    override fun showRemoveItemError(listOrderMenu: BasketOrder) {
        // With no header item, neither the basket is stored nor a filtered list requested.
        orderMenuDisplay?.apply {
            this@MenuModifyListFragment.listOrderMenu = listOrderMenu
            menuListModifierPresenter.showFilteredDisplays(listOrderMenu.listOrderMenuDisplay, menuId)
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here; the fragment container adds the returned root.
        binding = MenuListModifierBinding.inflate(layoutInflater, viewGroup, false)
        return binding?.root
    }

    /**
     * Releases the binding and both presenter views before the superclass teardown.
     */
    override fun onDestroy() {
        this.binding = null
        menuListModifierPresenter.detachView()
        basketManagerPresenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before the presenters attach, so their callbacks can use
        // orderMenuDisplay and orderListProcessDisplay.
        readArguments()
        menuListModifierPresenter.attachView(this)
        menuListModifierPresenter.refresh()
        basketManagerPresenter.attachView(this)
        basketManagerPresenter.loadBasket(BannerType.FOOD.name)

    }
}
