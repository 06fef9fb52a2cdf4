/*
 * Runs the menu item sheet for a mart basket. It loads the cached basket and decides whether the
 * chosen item is being added or edited. It then recomputes price and limit checks as modifiers and
 * quantity change, and on confirm sends the whole basket to the ordering controller. Set menuItem
 * and originalOrder before calling loadBasket, because prepareMenuItemEdit does nothing unless
 * order, menuItem and originalOrder are all present. refreshTotals feeds canSubmit and actions,
 * while submit first checks quote and the tracked order from mapRawData, then posts the request
 * and, on success, updates the local basket and writes it back to the cache.
 */
package app.injection.providers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.basket.controller.BasketOrderingController
import app.basket.dto.BasketItemRequest
import app.basket.dto.BasketOrderingRequest
import app.basket.mapper.BasketMapper2
import app.basket2.BasketOrder
import app.basket2.MenuModifierDisplay
import app.basket2.MenuModifierItemDisplay
import app.basket2.OrderMenuDisplay
import app.common.enums.BannerType
import app.common.enums.MenuAction
import app.common.enums.UserRole as OrderTrackingState
import app.common.enums.DeliveryStatus as OrderTrackingStatus
import app.display2.OrderTrackingDisplay
import app.order9.MartOrderProcessDisplay
import app.util.EventLiveData
import app.util3.orZero
import app.viewmodel.BaseViewModel
import javax.inject.Inject
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.mapper.OrderMapper
import ui.state.DistanceState

class OrderMenuViewModel @Inject constructor(
    private val controller: BasketOrderingController,
    private val orderTrackingMapper: OrderMapper,
    private val listOrderMenuDisplayMapper: BasketMapper2,
    errorDisplayMapper: ErrorMessageMapper
) : BaseViewModel(errorDisplayMapper) {

    private val actionsSourceLazy = lazy { EventLiveData<DistanceState>() }


    private var orderTrackingDisplay: OrderTrackingDisplay? = null
    var order: BasketOrder? = null
    /**
     * Starts as ADD_MENU and only prepareMenuItemEdit changes it; it decides both the limit math
     * and whether confirming submits.
     */
    private var menuMode: MenuAction = MenuAction.ADD_MENU
    var menuItem: OrderMenuDisplay? = null
    var originalOrder: BasketOrder? = null
    var quote: MartOrderProcessDisplay? = null
    private val canSubmitLazy = lazy { MutableLiveData<Boolean>() }
    private val actionsSource get() = actionsSourceLazy.value
    private val canSubmitSource get() = canSubmitLazy.value
    /**
     * Reading actionsSource and canSubmitSource here forces both lazy holders at construction, so
     * these public fields are the same instances later written to.
     */
    val actions: LiveData<DistanceState> = actionsSource
    val canSubmit: LiveData<Boolean> = canSubmitSource
    val closeEvent = EventLiveData<Unit>()
    val backEvent = EventLiveData<Unit>()


    /**
     * Needs quote, its order process code and allowOrder all present, otherwise returns false.
     * When they are present it is true if the code, parsed as an integer, equals the fixed value
     * or if ordering is not allowed.
     */
    private fun isRestricted(): Boolean {
        val quotePayload2 = quote ?: return false
        val orderCode = quotePayload2.orderProcess?.code ?: return false
        val allowOrder = quotePayload2.allowOrder ?: return false
        return orderCode.toInt().toString() == "3039"
            || !allowOrder
    }

    private fun isBlockedOrder(): Boolean {
        val orderTracking2 = orderTrackingDisplay ?: return false
        // State/status pairs of a tracked order that block a new submission
        val blockedStates = listOf(
            listOf(OrderTrackingState.PAYMENT.name, OrderTrackingStatus.PROCESS.name),
            listOf(OrderTrackingState.DRIVER.name, OrderTrackingStatus.FINDING.name),
            listOf(OrderTrackingState.DRIVER.name, OrderTrackingStatus.NOTFOUND.name)
        )
        // List equality compares state and status as a pair, so DRIVER with FINDING blocks but
        // PAYMENT with FINDING does not; a null tracking display never blocks.
        val key = listOf(orderTracking2.state, orderTracking2.status)
        return key in blockedStates
    }

    /**
     * In ADD_MENU the item is not yet in the basket, so its cost and quantity are added to the
     * basket totals before comparing. In edit mode the item is already a basket entry, so only the
     * totals are compared.
     */
    private fun updateMenuLimits(selectedModifierPrice: Double, orderItemLimit: Int, orderAmountLimit: Int) {
        val currentMenuItem = menuItem ?: return
        val currentOrder2 = order ?: return
        if (menuMode == MenuAction.ADD_MENU) {
            val valueForMart = (currentMenuItem.priceForMart ?: 0.0)
            // Each entry costs its price plus its selected modifier prices, times quantity.
            // Example: an entry at 100 with a 20 modifier and quantity 2 gives 240; adding an item
            // at 50 with 10 of modifiers and quantity 3 compares 240 + 180 = 420 against the
            // amount limit.
            val orderedAmount = currentOrder2.listOrderMenuDisplay.sumOf { currentOrderMenu ->
                (currentOrderMenu.priceForMart.orZero() + currentOrderMenu.menuModifiers.sumOf { menuModifier ->
                    menuModifier.items.sumOf { menuModifierItem -> if (menuModifierItem.isSelect) menuModifierItem.price else 0.0 }
                }) * currentOrderMenu.quantity
            }
            currentMenuItem.isOverLimitPrice = (orderedAmount + (valueForMart + selectedModifierPrice) * currentMenuItem.quantity) > orderAmountLimit
            val orderQuantity = currentOrder2.listOrderMenuDisplay.sumOf { it.quantity }
            currentMenuItem.isOverLimitQuantity = (orderQuantity + currentMenuItem.quantity) > orderItemLimit
        } else {
            val orderedAmount = currentOrder2.listOrderMenuDisplay.sumOf { currentOrderMenu ->
                (currentOrderMenu.priceForMart.orZero() + currentOrderMenu.menuModifiers.sumOf { menuModifier ->
                    menuModifier.items.sumOf { menuModifierItem -> if (menuModifierItem.isSelect) menuModifierItem.price else 0.0 }
                }) * currentOrderMenu.quantity
            }
            currentMenuItem.isOverLimitPrice = orderedAmount > orderAmountLimit
            val orderQuantity = currentOrder2.listOrderMenuDisplay.sumOf { it.quantity }
            currentMenuItem.isOverLimitQuantity = orderQuantity > orderItemLimit
        }
        // The per-item limit comes from productAmountLimit; when it is missing, the item is never
        // over it.
        currentMenuItem.isOverLimitItem =
            currentMenuItem.productAmountLimit?.purchasingAmountLimit?.let { currentMenuItem.quantity > it.toInt() } ?: false
        // Both events can fire in one call, backEvent for the per-item limit and closeEvent for
        // the basket quantity limit.
        if (currentMenuItem.isOverLimitItem) {
            backEvent.call()
        }
        if (currentMenuItem.isOverLimitQuantity) {
            closeEvent.call()
        }
    }

    /**
     * On success the cached entity is mapped to a display order and the add/edit decision is made;
     * on failure an error dialog offering to navigate back is shown.
     */
    fun loadBasket() {
        controller.loadBasketMartCache({
            order = listOrderMenuDisplayMapper.toDisplayOrder(it)
            prepareMenuItemEdit()
        }, {
            errorDialog.setValue(errorDisplayMapper.mapErrorWithAction(it, ErrorButton.ButtonAction.NAVIGATE_BACK))
        })
    }

    /**
     * Each map is parsed in turn into the same field, so only the last one is kept and an empty
     * list leaves the previous value.
     */
    fun mapRawData(rawData: List<Map<String, Any>>) {
        rawData.map {
            orderTrackingDisplay = orderTrackingMapper.parseOrder(it)
        }
    }

    /**
     * The restriction check runs before the tracking check, so a restricted quote reports
     * NoRouteState even if the tracked order is also blocked.
     */
    fun submit() {
        when {
            isRestricted() -> actionsSource.setValue(DistanceState.NoRouteState)
            isBlockedOrder() -> actionsSource.setValue(DistanceState.NoResultState)
            else -> submitOrder()
        }
    }

    override fun onCleared() {
        controller.dispose()
    }

    /**
     * Returns without touching the loading flag if originalOrder, menuItem or order is missing.
     */
    private fun submitOrder() {
        val currentOriginalOrder = originalOrder ?: return
        val currentMenuItem = menuItem ?: return
        val _order = order ?: return
        loadingState.setValue(true)
        // Entries with quantity zero are left out of the request, which is how an edited item set
        // to zero drops out; empty notes are sent as null.
        val orderItems = _order.listOrderMenuDisplay.mapNotNull {
            if (it.quantity != 0) BasketItemRequest(it.menuId, it.note.ifEmpty { null }, it.quantity)
            else null
        }.toMutableList()
        // In edit mode menuItem is already one of the basket entries above, so it is only appended
        // when adding.
        if (menuMode == MenuAction.ADD_MENU) {
            orderItems += BasketItemRequest(
                currentMenuItem.menuId,
                currentMenuItem.note.let { if (it.isEmpty()) null else it },
                currentMenuItem.quantity
            )
        }
        // Shop fields come from originalOrder rather than the basket, and a blank basketId is sent
        // as null.
        val requestPayload = BasketOrderingRequest(
            currentOriginalOrder.shopId.toString(),
            currentOriginalOrder.shopName,
            currentOriginalOrder.merchantLat.toString(),
            currentOriginalOrder.merchantLng.toString(),
            BannerType.MART.name,
            _order.basketId.ifEmpty { null },
            orderItems
        )
        // The returned basketId is stored (null becomes empty) before applyMenuItem updates and
        // saves the local basket.
        controller.orderBasket(requestPayload, { basketResponse ->
            _order.basketId = basketResponse.basketId.orEmpty()
            actionsSource.setValue(DistanceState.NoDurationState)
            loadingState.setValue(false)
            applyMenuItem()
        }, {
            errorDialog.setValue(errorDisplayMapper.mapErrorWithAction(it, ErrorButton.ButtonAction.NAVIGATE_BACK))
            loadingState.setValue(false)
        })
    }

    /**
     * In ADD_MENU the basket takes originalOrder's shop details and gains the item. In edit mode
     * an entry at quantity zero or below is removed. In every case the basket is saved back to the
     * cache.
     */
    private fun applyMenuItem() {
        val _order = order
        val currentMenuItem = menuItem
        val currentOriginalOrder = originalOrder
        if (_order != null && currentMenuItem != null && currentOriginalOrder != null) {
            if (menuMode == MenuAction.ADD_MENU) {
                _order.shopId = currentOriginalOrder.shopId
                _order.shopName = currentOriginalOrder.shopName
                _order.merchantLat = currentOriginalOrder.merchantLat
                _order.merchantLng = currentOriginalOrder.merchantLng
                _order.listOrderMenuDisplay.add(currentMenuItem)
            } else if (currentMenuItem.quantity <= 0) {
                _order.listOrderMenuDisplay.remove(currentMenuItem)
            }
            controller.saveBasketMartCache(listOrderMenuDisplayMapper.toEntityOrder(_order), {

            }, {

            })
        }
    }

    /**
     * Only EDIT_MENU makes the network call here; ADD_MENU just emits NoDurationState.
     */
    fun onConfirmClicked() {
        when (menuMode) {
            MenuAction.EDIT_MENU -> submit()
            else -> {
                actionsSource.setValue(DistanceState.NoDurationState)
            }
        }
    }

    /**
     * For multi-select groups: once the selected count reaches groupMax, unselected items are
     * disabled, and dropping below it re-enables all. With groupMax 2, picking a second item
     * disables the rest. Totals are not refreshed here.
     */
    fun toggleModifierItem(menuModifierDisplay: MenuModifierDisplay, menuModifierItems: MenuModifierItemDisplay, isSelected: Boolean) {
        with(menuModifierItems) { this.isSelect = isSelected }
        val selectedCount = menuModifierDisplay.items.count { it.isSelect }
        if (selectedCount >= menuModifierDisplay.groupMax) {
            menuModifierDisplay.items.forEach {
                if (!it.isSelect) it.isEnable = false
            }
        } else {
            menuModifierDisplay.items.forEach { it.isEnable = true }
        }
    }

    /**
     * Single-select: clears every item in the group, then selects the chosen one.
     */
    fun selectModifierItem(menuModifierDisplay: MenuModifierDisplay, menuModifierItems: MenuModifierItemDisplay) {
        menuModifierDisplay.items.forEach { it.isSelect = false }
        menuModifierItems.isSelect = true
    }

    /**
     * Edit mode needs the same shop and a basket entry with the same menuId. Fresh catalog fields
     * are then copied onto that entry, while its quantity, note and modifiers stay as in the
     * basket.
     */
    private fun prepareMenuItemEdit() {
        val _order = order
        val currentMenuItem = menuItem
        val currentOriginalOrder = originalOrder
        if (_order != null && currentMenuItem != null && currentOriginalOrder != null) {
            val existMenuItem = _order.listOrderMenuDisplay.find { it.menuId == currentMenuItem.menuId }
            if (currentOriginalOrder.shopId == _order.shopId && existMenuItem != null) {
                menuMode = MenuAction.EDIT_MENU
                _order.listOrderMenuDisplay.find { it.menuId == currentMenuItem.menuId }?.let {
                    it.name = currentMenuItem.name
                    it.priceForMart = currentMenuItem.priceForMart
                    it.detail = currentMenuItem.detail
                    it.photo = currentMenuItem.photo
                    it.productCapacity = currentMenuItem.productCapacity
                    it.productAmountLimit = currentMenuItem.productAmountLimit
                    // From here menuItem is the basket entry itself, so later changes to it also
                    // change the basket.
                    menuItem = it
                    it.originalProductPrice = currentMenuItem.originalProductPrice
                    it.percentDiscountPrice = currentMenuItem.percentDiscountPrice
                }
            } else {
                menuMode = MenuAction.ADD_MENU
                // A newly added item always starts at quantity 1.
                currentMenuItem.quantity = 1
            }
            refreshTotals()
        }
    }

    fun refreshTotals() {
        val currentMenuItem = menuItem ?: return
        val _order = order ?: return
        // Defaults apply when the order carries no limits
        val orderItemLimit = if (_order.orderItemLimit.isEmpty()) 20 else _order.orderItemLimit.toInt()
        val orderAmountLimit = if (_order.orderAmountLimit.isEmpty()) 5000 else _order.orderAmountLimit.toInt()
        var selectedModifierPrice = 0.0
        var isValidRequiredModifier = true
        // Selected modifier prices are summed over every group, while the required-group check
        // stops at the first failing group.
        for (modifierGroup in currentMenuItem.menuModifiers) {
            for (modifierItem in modifierGroup.items) {
                if (modifierItem.isSelect) selectedModifierPrice += modifierItem.price
            }
            if (!modifierGroup.isRequired || !isValidRequiredModifier) continue
            val selectedCount = modifierGroup.items.count { it.isSelect }
            // A required select-one group needs at least one selection; other required groups need
            // at least groupMin, so groupMin 2 with one selected fails.
            if (modifierGroup.isSelectOne && selectedCount <= 0) isValidRequiredModifier = false
            else if (modifierGroup.isSelectOne) continue
            else if (!(selectedCount >= modifierGroup.groupMin)) isValidRequiredModifier = false
        }
        updateMenuLimits(selectedModifierPrice, orderItemLimit, orderAmountLimit)
        // Quantity zero or below always allows submitting, so a removal can be confirmed.
        // Otherwise an unmet required group or any exceeded limit disables it.
        canSubmitSource.setValue(!(currentMenuItem.quantity > 0 && (!isValidRequiredModifier || currentMenuItem.isOverLimitPrice || currentMenuItem.isOverLimitQuantity || currentMenuItem.isOverLimitItem)))
        when {
            // The line total is price plus selected modifiers, times quantity, for example (50 +
            // 10) * 3 = 180. ADD_MENU reports it as DistanceValueState and edit mode as
            // DurationState.
            currentMenuItem.quantity <= 0 -> actionsSource.setValue(DistanceState.UnknownDistanceState)
            menuMode == MenuAction.ADD_MENU -> actionsSource.setValue(DistanceState.DistanceValueState((currentMenuItem.priceForMart.orZero() + selectedModifierPrice) * currentMenuItem.quantity))
            else -> actionsSource.setValue(DistanceState.DurationState((currentMenuItem.priceForMart.orZero() + selectedModifierPrice) * currentMenuItem.quantity))
        }
    }

    companion object
}
