/*
 * Drives the screen where one menu item's modifiers, note and quantity are chosen before the item
 * goes into a food basket. It loads the item's modifier groups, keeps selection flags, enable
 * flags, limit flags and totals current on the OrderMenuDisplay it is given, and merges that item
 * into a BasketOrder. Both objects are passed in by the caller and changed in place, so the view
 * and this presenter share their state. loadMenuItem reads the basket cache and then fetches the
 * menu; the selection methods and updateMenuTotals run while the user edits. submitMenuSelection
 * merges the item into the basket and saves the cache, and submitOrder sends the whole basket as a
 * basket modification request. populateOrderCache copies in the merchant fields that the tracking
 * calls and submitOrder read.
 */
package app.ordermenu

import app.basket.controller.BasketOrderingViewModel
import app.basket.dto.BasketItemModifierRequest
import app.basket.dto.BasketOrderingModifierRequest
import app.basket.dto.ModifierGroupRequest
import app.basket.dto.ModifierSubItemRequest
import app.basket.mapper.BasketMapper2
import app.basket2.BasketOrder
import app.basket2.MenuModifierDisplay
import app.basket2.MenuModifierItemDisplay
import app.basket2.OrderMenuDisplay
import app.common.enums.BannerType
import app.consent.model2.MenuAction
import app.display.LandingMerchantDisplay
import app.error2.ErrorButton
import app.menu3.MenuModifierRequest
import app.mvp.BasePresenter
import app.order.display.OrderTrackingDisplay
import app.ordering.OrderingProcessDisplay
import app.ordering.menu.MenuOrderingViewModel
import app.util3.ifTrueGet
import app.util3.orZero
import app.util3.parseDoubleOrZero
import app.view.MenuModifierView
import error.display.ErrorDisplayMapper
import javax.inject.Inject
import payment.mapper.OrderMapper
import th.co.selrira.domain.errors.RetrofitException

/**
 * Menu loading and error mapping go through controller, basket cache and basket requests go
 * through basketController, and listOrderMenuDisplayMapper converts between basket entity and
 * display forms.
 */
class OrderMenuPresenter @Inject constructor(
    private val controller: MenuOrderingViewModel,
    private val orderTrackingMapper: OrderMapper,
    private val basketController: BasketOrderingViewModel,
    private val listOrderMenuDisplayMapper: BasketMapper2,
    override val errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<MenuModifierView>(errorDisplayMapper) {

    override fun detachView() {
        controller.dispose()
        super.detachView()
    }

    // region --- Public API ---
    fun fetchOrderMenu(
        shopId: Long?,
        orderMenu: OrderMenuDisplay?,
        entryPoint: MenuAction
    ) = withView {
        // Returns without showing loading when either argument is null, so the view gets no
        // callback at all.
        if (orderMenu == null || shopId == null) return@withView
        val merchantId = shopId.toLong()

        it.showLoading()

        // Asks for this one menuId only, which is why updateSelectedMenuItems reads just the first
        // display in the result.
        val request = MenuModifierRequest(merchantId, listOf(orderMenu.menuId))

        controller.loadMenu(
            request,
            { list ->
                if (list.listOrderMenuDisplay.isNotEmpty()) {
                    // A non-empty result replaces or syncs the item's modifier groups; an empty
                    // one leaves the item with no modifiers rather than stale ones.
                    updateSelectedMenuItems(orderMenu, list, entryPoint)
                } else {
                    orderMenu.menuModifiers = emptyList()
                }

                // Runs after the modifiers have been assigned, so onMenuItemSelected renders the
                // updated groups.
                it.clearSession()
                it.onMenuItemSelected(orderMenu)
                it.hideLoading()
            },
            { error ->
                forwardError(error)
                // forwardError shows a message only for RetrofitException; for any other error the
                // loading indicator is hidden and nothing else is shown.
                it.hideLoading()
            }
        )
    }

    @Suppress("DuplicatedCode")
    fun submitMenuSelection(
        orderMenuDisplay: BasketOrder?,
        orderMenu: OrderMenuDisplay?,
        entryPoint: MenuAction
    ) = withView {
        // The item is pruned in place below: groups with no selected item are dropped, then each
        // remaining group keeps only its selected items. For example, a group with Egg selected
        // and Cheese unselected ends up holding only Egg, and listItems becomes ["Egg"].
        if (orderMenuDisplay == null || orderMenu == null) return@withView

        val listItems = mutableListOf<String>()
        orderMenu.menuModifiers =
            orderMenu.menuModifiers.filter { menu -> menu.items.count { it.isSelect } > 0 }

        orderMenu.menuModifiers.forEach {
            it.items = it.items.filter { item -> item.isSelect }
            it.items.forEach { item -> listItems.add(item.name) }
        }

        // Merging must come before loadCachedMenu, because the cache is saved from the basket
        // after this item has been added, replaced or removed.
        openMenuSelection(orderMenuDisplay, orderMenu, entryPoint)
        loadCachedMenu(orderMenuDisplay)

        // The view is told about the addition only while the basket still has entries; an edit
        // that brought the quantity to zero and emptied the basket skips these callbacks.
        // joinToString uses ", ", so Egg and Cheese give "Egg, Cheese".
        ifTrueGet<Unit>(orderMenuDisplay.listOrderMenuDisplay.isNotEmpty()) {
            if (orderMenu.menuModifiers.isNotEmpty()) {
                it.onItemsSelected(listItems.joinToString())
            }
            if (orderMenu.note.isNotEmpty()) {
                it.onNoteInserted(orderMenu.note)
            }
            it.onItemAddedToCart(
                orderMenu.name,
                orderMenuDisplay.merchantId,
                orderMenuDisplay.shopId,
                orderMenu.menuId,
                orderMenu
            )
        }
    }

    fun populateOrderCache(
        orderMenuDisplay: BasketOrder?,
        shopId: Long?,
        landingMerchantDisplay: LandingMerchantDisplay?
    ) {
        // Any null argument leaves the basket unchanged.
        if (orderMenuDisplay == null || shopId == null || landingMerchantDisplay == null) return

        orderMenuDisplay.shopId = shopId
        orderMenuDisplay.merchantId = landingMerchantDisplay.merchantId
        orderMenuDisplay.shopName = landingMerchantDisplay.shop.shopName
        // A null MDR cost is stored as 0.0.
        orderMenuDisplay.merchantCostMdr = landingMerchantDisplay.merchantCostMDR ?: 0.0
        orderMenuDisplay.merchantLat = landingMerchantDisplay.shop.shopLatitude.parseDoubleOrZero()
        orderMenuDisplay.merchantLng = landingMerchantDisplay.shop.shopLongitude.parseDoubleOrZero()
        orderMenuDisplay.merchantCostDd = landingMerchantDisplay.merchantCostDD.orZero()
        orderMenuDisplay.merchantCostDs = landingMerchantDisplay.merchantCostDS.orZero()
        orderMenuDisplay.addressDistrict = landingMerchantDisplay.shop.address.addressDistrict
        orderMenuDisplay.addressProvince = landingMerchantDisplay.shop.address.addressProvince
    }

    /**
     * No floor is applied; quantity may reach zero or below, and postMenuDisplay then shows a
     * remove button instead of the cart button.
     */
    fun decrementQuantity(orderMenu: OrderMenuDisplay?) = withView {
        if (orderMenu == null) return@withView
        orderMenu.quantity -= 1
        it.onMenuItemSelected(orderMenu)
    }

    fun incrementQuantity(orderMenu: OrderMenuDisplay?) = withView {
        if (orderMenu == null) return@withView
        orderMenu.quantity += 1
        it.onMenuItemSelected(orderMenu)
    }

    fun submitOrder(
        orderMenuDisplay: BasketOrder?,
        orderMenu: OrderMenuDisplay?,
        entryPoint: MenuAction,
        shopId: Long?,
        landingMerchantDisplay: LandingMerchantDisplay?
    ) {
        // The landing display may be null; the shop name and coordinates then come from the
        // basket's cached values, so populateOrderCache or an earlier cache load must have filled
        // them.
        if (orderMenuDisplay == null || orderMenu == null || shopId == null) return
        withView {
            it.showLoading()
            val shopIdString = shopId.toString()
            val shopName = landingMerchantDisplay?.shop?.shopName ?: orderMenuDisplay.shopName
            val lat = landingMerchantDisplay?.shop?.shopLatitude ?: orderMenuDisplay.merchantLat.toString()
            val lng = landingMerchantDisplay?.shop?.shopLongitude ?: orderMenuDisplay.merchantLng.toString()
            val bannerType = BannerType.FOOD.name
            // An empty basket id is sent as null.
            val basketId = if (orderMenuDisplay.basketId.isNullOrEmpty()) null else orderMenuDisplay.basketId
            // createMenuRequests sends every basket entry again, with this item merged, so the
            // request describes the whole basket and not only the changed item.
            val orderMenuRequest = createMenuRequests(orderMenuDisplay, orderMenu, entryPoint)

            val request = BasketOrderingModifierRequest(
                shopId = shopIdString,
                shopName = shopName,
                shopLat = lat,
                shopLng = lng,
                service = bannerType,
                basketId = basketId,
                items = orderMenuRequest
            )

            // On success the returned basket id is kept on the basket (empty if the response has
            // none), so the next submitOrder sends it.
            basketController.modifyBasketOrdering(
                request = request,
                onSuccess = { response ->
                    orderMenuDisplay.basketId = response.basketId.orEmpty()
                    it.hideLoading()
                    it.refreshOrder()
                },
                onError = { error ->
                    it.hideLoading()
                    it.showErrorDialog(
                        errorDisplayMapper.mapErrorWithAction(error, ErrorButton.JUST_DISMISS)
                    )
                }
            )
        }
    }

    fun loadMenuItem(
        shopId: Long?,
        selectedOrderMenu: OrderMenuDisplay?,
        entryPoint: MenuAction
    ) = withView {

        // The menu is fetched after the basket cache loads. On a cache error the menu is still
        // fetched, without tracking.
        basketController.loadBasketFoodCache(
            onSuccess = { basket ->
                it.trackViewItem(
                    listOrderMenuDisplayMapper.toDisplayOrder(basket)
                )
                fetchOrderMenu(shopId, selectedOrderMenu, entryPoint)
            },
            onError = { fetchOrderMenu(shopId, selectedOrderMenu, entryPoint) }
        )
    }

    /**
     * The Boolean parameter named orderMenuDisplay is the new selection state of the one item;
     * other items in its group are left as they are, unlike selectModifierItem.
     */
    fun setModifierSelected(
        menuModifierItemsDisplay: MenuModifierItemDisplay,
        orderMenuDisplay: Boolean,
        selectedOrderMenu: OrderMenuDisplay?
    ) = withView {
        menuModifierItemsDisplay.isSelect = orderMenuDisplay
        selectedOrderMenu?.let { menu -> it.onMenuItemSelected(menu) }
    }

    fun selectModifierItem(
        menuModifierItemsDisplay: MenuModifierItemDisplay,
        orderMenu: OrderMenuDisplay?,
        modifier: MenuModifierDisplay?
    ) = withView {
        // Both the item and the tapped group are required; the group is looked up again in
        // orderMenu by groupId, so the passed modifier only supplies the id.
        if (orderMenu == null || modifier == null) return@withView

        val displayModifier = orderMenu.menuModifiers.firstOrNull { mod ->
            mod.groupId == modifier.groupId
        }

        // Single choice within a group: the tapped id becomes selected and every other item in
        // that group is cleared. map is used only for its side effect. If no group matches,
        // nothing changes but the view is still re-rendered.
        displayModifier?.items?.map { item ->
            item.isSelect = item.id == menuModifierItemsDisplay.id
        }
        it.onMenuItemSelected(orderMenu)
    }

    fun updateMenuTotals(
        selectedMenuDisplay: OrderMenuDisplay,
        orderMenuDisplay: BasketOrder?,
        entryPoint: MenuAction
    ) = withView {
        if (orderMenuDisplay == null) return@withView

        // Only selected modifier items add to the price. Example: price 50 with selected modifiers
        // 10 and 5 at quantity 2 gives (50 + 15) × 2 = 130.
        val modifierTotal = selectedMenuDisplay.menuModifiers.sumOf { group ->
            group.items
                .filter { item -> item.isSelect }
                .sumOf { item -> item.price }
        }

        val menuPrice = selectedMenuDisplay.price.orZero() + modifierTotal
        val selectedMenuTotalAmount = menuPrice * selectedMenuDisplay.quantity

        // When adding, every basket entry counts toward the current total. When editing, the entry
        // with the same menuIndex is left out, because selectedMenuDisplay replaces it and would
        // otherwise be counted twice.
        val existingMenus = if (entryPoint == MenuAction.ADD_MENU) {
            orderMenuDisplay.listOrderMenuDisplay
        } else {
            orderMenuDisplay.listOrderMenuDisplay.filter {
                it.menuIndex != selectedMenuDisplay.menuIndex
            }
        }

        val currentTotalAmount = existingMenus.sumOf { menu ->
            val price = menu.menuModifiers.sumOf { group -> group.items.sumOf { item -> item.price } }
            val totalPrice = menu.price.orZero() + price
            totalPrice * menu.quantity
        }

        val totalQuantityCurrent = existingMenus.sumOf { it.quantity }

        // Empty limits fall back to 5000.0 for amount and 20 for item count. Example: a current
        // total of 4900 plus the 130 above gives 5030 > 5000, so isOverLimitPrice is set.
        applyThresholdFlags(
            menuDisplay = selectedMenuDisplay,
            totalAmountCurrent = currentTotalAmount,
            totalAmountSelected = selectedMenuTotalAmount,
            totalQuantityCurrent = totalQuantityCurrent,
            totalQuantitySelected = selectedMenuDisplay.quantity,
            orderAmountLimit = orderMenuDisplay.orderAmountLimit.ifEmpty { "5000.0" },
            orderItemLimit = orderMenuDisplay.orderItemLimit.ifEmpty { "20.0" }
        )

        // Must run after applyThresholdFlags, because the cart button's enabled state reads the
        // over-limit flags set there.
        postMenuDisplay(selectedMenuDisplay, selectedMenuTotalAmount, entryPoint)
        // Recomputes which modifier items can still be tapped from the selections as they now
        // stand.
        updateModifierStates(selectedMenuDisplay)
        it.refreshMenuItem(selectedMenuDisplay)
    }

    fun openOrderMenu(
        entryPoint: MenuAction,
        orderMenuDisplay: OrderMenuDisplay,
        orderActive: OrderTrackingDisplay?,
        orderingProcessDisplay: OrderingProcessDisplay?,
        orderingActive: Boolean
    ) = withView {

        // Editing an existing basket entry always shows the normal screen. Otherwise a null
        // process state or allowOrder with no active ordering shows the screen too, while
        // allowOrder with active ordering checks the active order's status.
        when (entryPoint) {
            MenuAction.EDIT_MENU -> it.showEmpty()
            else -> {
                if (orderingProcessDisplay != null) {
                    if (orderingProcessDisplay.allowOrder) {
                        if (orderingActive) {
                            showItemSelection(orderActive)
                        } else it.showEmpty()
                    } else {
                        // Runs when the dialog's action is taken: it restores the content and
                        // opens the landing screen.
                        val dialogAction = Runnable {
                            it.showContent()
                            it.openLanding()
                        }

                        it.showErrorDialog(
                            controller.mapOrderingProcess(orderingProcessDisplay, dialogAction)
                        )
                    }
                } else it.showEmpty()
            }
        }
    }

    fun submitRawData(
        rawData: List<Map<String, Any>>,
        superAppServiceType: String
    ) = withView {
        // Only the first map of rawData is parsed; an empty list produces no callback.
        ifTrueGet<Unit>(rawData.isNotEmpty()) {
            it.onOrderTrackingUpdated(orderTrackingMapper.parseOrder(rawData.first(), superAppServiceType))
        }
    }
    // endregion

    // region --- Internal helpers ---

    private fun forwardError(e: Throwable) = withView {
        // The backend error code is looked up through errorResponse; when any part is null an
        // empty code is passed to mapError.
        if (e is RetrofitException) {
            val errorCode = e.errorResponse?.error?.code
            it.showError(controller.mapError(errorCode.orEmpty()))
        }
    }

    /**
     * Converts the display basket to its entity form and saves it; the screen closes only after
     * the save succeeds, and a failed save shows a dismiss-only dialog and keeps the screen open.
     */
    fun loadCachedMenu(cache: BasketOrder) = withView { view ->
        val order = listOrderMenuDisplayMapper.toEntityOrder(cache)
        basketController.saveBasketFoodCache(
            order,
            onSuccess = { view.finishScreen() },
            onError = { error ->
                view.showErrorDialog(
                    errorDisplayMapper.mapErrorWithAction(error, ErrorButton.JUST_DISMISS)
                )
            }
        )
    }

    @Suppress("DuplicatedCode")
    private fun openMenuSelection(
        orderMenuDisplayMerchantId: BasketOrder,
        orderMenuDisplayMenu: OrderMenuDisplay,
        entryPoint: MenuAction
    ) = withView {
        // An edit changes the entry in place with no add-to-cart tracking; any other entry point
        // records both tracking events and then merges the item into the basket.
        if (entryPoint == MenuAction.EDIT_MENU) {
            addOrReplaceMenuDisplay(orderMenuDisplayMenu, orderMenuDisplayMerchantId)
        } else {
            it.trackAppsFlyerAddToCart(orderMenuDisplayMenu)
            it.trackAddToCartClick(
                orderMenuDisplayMerchantId.merchantId.toString(),
                orderMenuDisplayMerchantId.shopId.toString(),
                orderMenuDisplayMerchantId.shopName
            )
            addOrMergeMenuDisplay(orderMenuDisplayMenu, orderMenuDisplayMerchantId)
        }
    }

    private fun showItemSelection(orderActive: OrderTrackingDisplay?) = withView {
        // A null active order leaves the view as it is; an order in a blocked state shows an error
        // dialog built from its order id.
        if (orderActive != null) {
            if (isBlockedStatusPair(orderActive.state, orderActive.status)) {
                it.showErrorDialog(orderActive.orderId)
            } else {
                it.showEmpty()
            }
        }
    }

    private fun updateSelectedMenuItems(
        menuToUpdate: OrderMenuDisplay,
        menu: BasketOrder,
        entryPoint: MenuAction
    ) {
        // When editing, the fresh groups from the server take the current selections, note and
        // quantity; when adding, the fresh groups replace the item's groups with their own
        // selection flags.
        if (entryPoint == MenuAction.EDIT_MENU) {
            menuToUpdate.menuModifiers =
                syncSelections(menu.listOrderMenuDisplay.first(), menuToUpdate)
        } else {
            menuToUpdate.menuModifiers = menu.listOrderMenuDisplay.first().menuModifiers
        }
    }

    // Marks the source items that the target has selected and takes over the target's note and quantity.
    private fun syncSelections(
        source: OrderMenuDisplay,
        target: OrderMenuDisplay
    ): List<MenuModifierDisplay> {
        source.menuModifiers.map { sourceModifier ->
            sourceModifier.items.map { sourceItem ->
                val targetModifier =
                    target.menuModifiers.firstOrNull { it.groupId == sourceModifier.groupId }
                val targetItem = targetModifier?.items?.firstOrNull { it.id == sourceItem.id }
                // An item or group that is offline is never kept selected, even if the target had
                // chosen it. The map calls are used only for their side effects on source.
                sourceItem.isSelect = targetItem != null && !sourceItem.isOffline && !sourceModifier.isOffline
            }
        }
        source.note = target.note
        source.quantity = target.quantity
        return source.menuModifiers
    }

    // Modifier selection
    private fun hasValidModifiers(modifiers: List<MenuModifierDisplay>): Boolean {
        // True when no online, required group has fewer selected items than groupMin. Example:
        // groupMin 2 with one item selected makes it false; the same group offline is ignored.
        return !modifiers.any { modifier ->
            !modifier.isOffline &&
                    modifier.isRequired &&
                    modifier.groupMin > modifier.items.count { it.isSelect }
        }
    }

    private fun addOrMergeMenuDisplay(
        newMenu: OrderMenuDisplay,
        order: BasketOrder
    ) {
        // The same menuId, the same note and the same selection count as one entry, so adding such
        // an item only raises that entry's quantity.
        val existing = order.listOrderMenuDisplay.find { isSameMenuItem(newMenu, it) }
        if (existing != null) {
            existing.quantity += newMenu.quantity
        } else {
            val lastMenu = order.listOrderMenuDisplay.lastOrNull()
            // The new entry's index is one past the last entry's, for example 3 gives 4; in an
            // empty basket the item keeps the menuIndex it already has.
            if (lastMenu != null) newMenu.menuIndex = lastMenu.menuIndex + 1
            order.listOrderMenuDisplay.add(newMenu)
        }
    }

    /**
     * EDIT_MENU: replaces matching menu or merges if duplicate exists.
     * Removes it if its quantity is not positive.
     */
    private fun addOrReplaceMenuDisplay(
        newMenu: OrderMenuDisplay,
        basketOrder: BasketOrder
    ) {
        if (newMenu.quantity > 0) {
            val existing = basketOrder.listOrderMenuDisplay.find { isSameMenuItem(newMenu, it) }
            if (existing != null) {
                // A match at the same index is the edited entry itself and is replaced in place. A
                // match at a different index means the edit made it equal to another entry, so
                // that entry takes the quantity and the edited slot is removed. No match also
                // replaces in place, found by menuId and menuIndex.
                if (existing.menuIndex == newMenu.menuIndex) {
                    replaceMenuDisplay(basketOrder, newMenu)
                } else {
                    existing.quantity += newMenu.quantity
                    removeMenuDisplay(basketOrder, newMenu)
                }
            } else {
                replaceMenuDisplay(basketOrder, newMenu)
            }
        } else removeMenuDisplay(basketOrder, newMenu)
    }

    private fun replaceMenuDisplay(
        basketOrder: BasketOrder,
        newMenu: OrderMenuDisplay
    ) {
        // Entries are keyed by menuId together with menuIndex; when no entry has both, the basket
        // is left unchanged.
        val index = basketOrder.listOrderMenuDisplay.indexOfFirst {
            it.menuId == newMenu.menuId && it.menuIndex == newMenu.menuIndex
        }
        if (index != -1) basketOrder.listOrderMenuDisplay[index] = newMenu
    }

    private fun removeMenuDisplay(
        basketOrder: BasketOrder,
        menu: OrderMenuDisplay
    ) {
        // filter builds a new list, so the basket's property is reassigned with a fresh ArrayList
        // instead of being changed in place; code still holding the old list does not see the
        // removal.
        basketOrder.listOrderMenuDisplay =
            basketOrder.listOrderMenuDisplay.filter {
                !(menu.menuIndex == it.menuIndex && menu.menuId == it.menuId)
            }.toCollection(ArrayList())
    }

    private fun isSameMenuItem(
        newMenuDisplay: OrderMenuDisplay,
        existing: OrderMenuDisplay
    ): Boolean {
        // Notes must match exactly, so the same item with a different note stays a separate basket
        // entry.
        val sameNote = existing.note == newMenuDisplay.note
        return existing.menuId == newMenuDisplay.menuId &&
                sameNote && matchesSelection(newMenuDisplay, existing)
    }

    private fun matchesSelection(
        newMenuDisplay: OrderMenuDisplay,
        existing: OrderMenuDisplay
    ): Boolean {
        // Each key part holds the group id and the item id, separated
        fun selections(display: OrderMenuDisplay, selectedOnly: Boolean): String {
            // Selecting group 3 item 4, then group 5 item 6, gives "3:4;5:6;". Each part ends
            // with a separator.
            return buildString {
                display.menuModifiers.forEach { group ->
                    group.items.forEach { item ->
                        if (!selectedOnly || item.isSelect) append("${group.groupId}:${item.id};")
                    }
                }
            }
        }
        // The new item contributes only its selected items, while the basket entry contributes all
        // of its items; this matches when the entry holds only its selected items, as entries
        // pruned by submitMenuSelection do. Group and item order must also match.
        return selections(newMenuDisplay, true) == selections(existing, false)
    }

    // Modifier state updates
    private fun updateModifierStates(menu: OrderMenuDisplay) {
        // For groups that allow several items, an item stays enabled while selected or while fewer
        // than groupMax are selected. Example: groupMax 2 with 2 selected gives remaining 0, so
        // the unselected items are disabled. Single-choice groups keep their enable flags, and
        // offline groups or items are always disabled.
        menu.menuModifiers.forEach { modifier ->
            val max = modifier.groupMax
            val selectedCount = modifier.items.count { it.isSelect }
            val remaining = max - selectedCount
            modifier.items.map { item ->
                if (!modifier.isOffline && !item.isOffline) {
                    if (!modifier.isSelectOne) item.isEnable = item.isSelect || remaining > 0
                } else {
                    item.isEnable = false
                }
            }
        }
    }

    // Status check
    private fun isBlockedStatusPair(state: String?, status: String?): Boolean {
        val blockedPairs = listOf(
            listOf("PAYMENT", "PROCESS"),
            listOf("DRIVER", "FINDING"),
            listOf("DRIVER", "NOTFOUND")
        )
        // Compares the pair element by element against each blocked pair; a null state or status
        // never matches.
        return listOf(state, status) in blockedPairs
    }

    // Order operations
    private fun createMenuRequests(
        orderMenu: BasketOrder,
        orderMenuDisplay: OrderMenuDisplay,
        entryPoint: MenuAction
    ): ArrayList<BasketItemModifierRequest> {
        val orderMenuRequests = arrayListOf<BasketItemModifierRequest>()
        var newQuantity = 0
        var newMenuDisplayExists = false
        var origMenuIndex = -1

        // Finds the first basket entry equal to the item (same menuId, note and selection). When
        // adding, any such entry counts; when editing, it must sit at a different index than the
        // entry being edited. Its index and the item's quantity are recorded for the merge below.
        orderMenu.listOrderMenuDisplay.forEach { existingMenu ->
            if (!newMenuDisplayExists &&
                isSameMenuItem(orderMenuDisplay, existingMenu) &&
                (orderMenuDisplay.menuIndex != existingMenu.menuIndex || entryPoint == MenuAction.ADD_MENU)
            ) {
                newMenuDisplayExists = true
                newQuantity = orderMenuDisplay.quantity
                origMenuIndex = existingMenu.menuIndex
            }
        }

        // Adding: every basket entry is sent again, the matched one with the new quantity added
        // (entry 1 plus new 2 gives 3); with no match the item is appended with only its selected
        // modifiers.
        if (entryPoint == MenuAction.ADD_MENU) {
            orderMenu.listOrderMenuDisplay.forEach { existingMenu ->
                if (existingMenu.menuIndex == origMenuIndex) {
                    addMenuRequest(orderMenuRequests, existingMenu, newQuantity)
                } else {
                    addMenuRequest(orderMenuRequests, existingMenu)
                }
            }
            if (!newMenuDisplayExists) {
                addSelectedMenuRequest(orderMenuRequests, orderMenuDisplay)
            }
        } else {
            // Editing: all other entries are sent again, with the duplicate taking the added
            // quantity. The edited slot is sent as the new selection only if nothing else matched
            // and its quantity is positive, so a zero quantity or a merge into another entry drops
            // it from the request.
            orderMenu.listOrderMenuDisplay.forEach { existingMenu ->
                if (orderMenuDisplay.menuIndex != existingMenu.menuIndex) {
                    if (existingMenu.menuIndex == origMenuIndex) {
                        addMenuRequest(orderMenuRequests, existingMenu, newQuantity)
                    } else {
                        addMenuRequest(orderMenuRequests, existingMenu)
                    }
                } else {
                    if (!newMenuDisplayExists && orderMenuDisplay.quantity > 0) {
                        addSelectedMenuRequest(orderMenuRequests, orderMenuDisplay)
                    }
                }
            }
        }

        return orderMenuRequests
    }

    /**
     * quantity is added to the entry's own quantity, and defaults to 0 when an entry is only sent
     * again.
     */
    private fun addMenuRequest(
        orderMenuRequests: ArrayList<BasketItemModifierRequest>,
        orderMenuDisplay: OrderMenuDisplay,
        quantity: Int = 0
    ) {
        val orderMenuRequest = BasketItemModifierRequest(
            itemId = orderMenuDisplay.menuId,
            itemNote = orderMenuDisplay.note.ifEmpty { null },
            itemQuantity = orderMenuDisplay.quantity + quantity,
            modifierGroup = orderMenuDisplay.menuModifiers.map { menuModifier ->
                ModifierGroupRequest(
                    groupId = menuModifier.groupId.toString(),
                    subItems = menuModifier.items.map { item ->
                        ModifierSubItemRequest(
                            itemId = item.id.toString(),
                            quantity = 1
                        )
                    }
                )
            }
        )

        orderMenuRequests.add(orderMenuRequest)
    }

    private fun addSelectedMenuRequest(
        orderMenuRequests: ArrayList<BasketItemModifierRequest>,
        orderMenuDisplay: OrderMenuDisplay
    ) {
        // Unlike addMenuRequest, groups with nothing selected are left out and only selected items
        // are sent. An empty note is sent as null.
        val orderMenuRequest = BasketItemModifierRequest(
            itemId = orderMenuDisplay.menuId,
            itemNote = orderMenuDisplay.note.ifEmpty { null },
            itemQuantity = orderMenuDisplay.quantity,
            modifierGroup = orderMenuDisplay.menuModifiers.filter { menu ->
                menu.items.count { it.isSelect } > 0
            }.map { menuModifier ->
                val items = menuModifier.items.filter { it.isSelect }
                ModifierGroupRequest(
                    groupId = menuModifier.groupId.toString(),
                    subItems = items.map { item ->
                        ModifierSubItemRequest(
                            itemId = item.id.toString(),
                            quantity = 1
                        )
                    }
                )
            }
        )

        orderMenuRequests.add(orderMenuRequest)
    }

    private fun postMenuDisplay(
        menuDisplay: OrderMenuDisplay,
        selectedMenuTotalAmount: Double,
        entryPoint: MenuAction
    ) = withView {

        // A quantity at or below zero shows a remove control instead of the cart button: with the
        // line total when adding, without it when editing.
        if (entryPoint == MenuAction.ADD_MENU && menuDisplay.quantity <= 0) {
            it.showRemoveCartButton(menuDisplay, selectedMenuTotalAmount)
        } else if (entryPoint == MenuAction.EDIT_MENU && menuDisplay.quantity <= 0) {
            it.showRemoveButton(menuDisplay)
        } else {
            // && binds tighter than ||, so a non-positive quantity alone enables the button;
            // otherwise every required group needs enough selections and neither the price flag
            // nor the quantity flag may be set.
            val enabled = menuDisplay.quantity <= 0 ||
                    hasValidModifiers(menuDisplay.menuModifiers) &&
                    menuDisplay.isOverLimitPrice.not() &&
                    menuDisplay.isOverLimitQuantity.not()

            it.updateCartButton(
                menuDisplay,
                enabled,
                selectedMenuTotalAmount,
                controller.mapEntryPoint(entryPoint, menuDisplay.quantity)
            )
        }
    }

    private fun applyThresholdFlags(
        menuDisplay: OrderMenuDisplay,
        totalAmountCurrent: Double,
        totalAmountSelected: Double,
        totalQuantityCurrent: Int,
        totalQuantitySelected: Int,
        orderAmountLimit: String,
        orderItemLimit: String
    ) {
        // Clears all three flags first, so a flag from an earlier call does not remain once the
        // totals drop back under the limits. isOverLimitItem is only cleared here.
        menuDisplay.isOverLimitPrice = false
        menuDisplay.isOverLimitQuantity = false
        menuDisplay.isOverLimitItem = false

        when {
            totalAmountCurrent + totalAmountSelected > orderAmountLimit.toDouble() -> {
                menuDisplay.isOverLimitPrice = true
            }

            totalQuantityCurrent + totalQuantitySelected > orderItemLimit.toDouble() -> {
                menuDisplay.isOverLimitQuantity = true
            }
        }
    }
// endregion
}
