/*
 * Declares the order-menu storage contract that ListOrderMenuRepository fulfils: flag setters and
 * readers, a service-type pair, and calls that store or read a ListOrderMenu.
 */
package app.basket.order

import io.reactivex.Single
import app.order4.ListOrderMenu

/**
 * Every result is wrapped in Single, setters included, so callers read even a write's Boolean through
 * it.
 */
interface ListOrderMenuStore {
    fun getLastOrderService(): Single<String>
    fun setEnabled(response: Boolean): Single<Boolean>
    fun setShowFeature(response: Boolean): Single<Boolean>
    fun setLastOrderService(serviceType: String): Single<Boolean>
    /**
     * buildOrderMenu and reorderMenu return the stored menu rather than a success flag.
     */
    fun buildOrderMenu(listOrderMenu: ListOrderMenu): Single<ListOrderMenu>
    fun reorderMenu(listOrderMenu: ListOrderMenu): Single<ListOrderMenu>
    fun canReorder(): Single<Boolean>
    fun getFavoriteMenu(): Single<ListOrderMenu>
    fun getRecentMenu(): Single<ListOrderMenu>
    fun getDefaultMenu(): Single<ListOrderMenu>
    /**
     * Despite their query-like names, isMenuEligible and hasAvailableItems store the given menu in
     * ListOrderMenuRepository.
     */
    fun isMenuEligible(listOrderMenu: ListOrderMenu): Single<Boolean>
    fun isDeliverySupported(): Single<Boolean>
    fun isEnabled(): Single<Boolean>
    fun loadLastOrderMenu(): Single<ListOrderMenu>
    fun hasAvailableItems(listOrderMenu: ListOrderMenu): Single<Boolean>
    fun canSubmit(): Single<Boolean>
}
