package app.basket.order

import pg.p_2
import app.order4.ListOrderMenu

/**
 * Every result is wrapped in p_2, setters included, so callers read even a write's Boolean through
 * it.
 */
interface ListOrderMenuStore {
    fun getLastOrderService(): p_2<String>
    fun setEnabled(response: Boolean): p_2<Boolean>
    fun setShowFeature(response: Boolean): p_2<Boolean>
    fun setLastOrderService(serviceType: String): p_2<Boolean>
    fun buildOrderMenu(listOrderMenu: ListOrderMenu): p_2<ListOrderMenu>
    fun reorderMenu(listOrderMenu: ListOrderMenu): p_2<ListOrderMenu>
    fun canReorder(): p_2<Boolean>
    fun getFavoriteMenu(): p_2<ListOrderMenu>
    fun getRecentMenu(): p_2<ListOrderMenu>
    fun getDefaultMenu(): p_2<ListOrderMenu>
    fun isMenuEligible(listOrderMenu: ListOrderMenu): p_2<Boolean>
    fun isDeliverySupported(): p_2<Boolean>
    fun isEnabled(): p_2<Boolean>
    fun loadLastOrderMenu(): p_2<ListOrderMenu>
    fun hasAvailableItems(listOrderMenu: ListOrderMenu): p_2<Boolean>
    fun canSubmit(): p_2<Boolean>
}
