/*
 * Serves order-menu reads and writes from the injected OrderMenuState, converting ListOrderMenu
 * with ShopEntityMapper: toEntity on the way in and toDto on the way out. Each method calls the
 * state once and wraps the outcome in Single.just. The cache is therefore read or changed when the
 * method is called, before anyone subscribes, and a second subscription replays that same value
 * without touching the cache again. Method names often differ from what is touched: setEnabled
 * changes the refreshing flag, and canSubmit resets the mart cart.
 */
package app.basket.order

import app.basket.mapper.ShopEntityMapper
import app.order.OrderMenuState
import javax.inject.Inject
import io.reactivex.Single
import app.order4.ListOrderMenu

class ListOrderMenuRepository @Inject constructor(private val cache: OrderMenuState, private val mapper: ShopEntityMapper) : ListOrderMenuStore {
    override fun getLastOrderService(): Single<String> {
        return Single.just(cache.selectedServiceType)
    }

    /**
     * Writes the refreshing flag that isEnabled reads back.
     */
    override fun setEnabled(response: Boolean): Single<Boolean> {
        return Single.just(cache.updateRefreshing(response))
    }

    /**
     * Writes the loading flag that canReorder reports.
     */
    override fun setShowFeature(response: Boolean): Single<Boolean> {
        return Single.just(cache.updateLoading(response))
    }

    override fun setLastOrderService(serviceType: String): Single<Boolean> {
        return Single.just(cache.updateSelectedServiceType(serviceType))
    }

    override fun reorderMenu(listOrderMenu: ListOrderMenu): Single<ListOrderMenu> {
        // The returned menu is the mart-cart entity from updateMartCart mapped back through toDto,
        // not the caller's own argument.
        return Single.just(cache.updateMartCart(mapper.toEntity(listOrderMenu)))
            .map { mapper.toDto(it) }
    }

    override fun buildOrderMenu(listOrderMenu: ListOrderMenu): Single<ListOrderMenu> {
        // Follows the same pattern as reorderMenu but uses the food cart, which getFavoriteMenu
        // reads later.
        return Single.just(cache.updateFoodCart(mapper.toEntity(listOrderMenu)))
            .map { mapper.toDto(it) }
    }

    override fun canReorder(): Single<Boolean> {
        return Single.just(cache.isLoading)
    }

    override fun getFavoriteMenu(): Single<ListOrderMenu> {
        return Single.just(cache.foodCart)
            .map { mapper.toDto(it) }
    }

    override fun getRecentMenu(): Single<ListOrderMenu> {
        return Single.just(cache.foodList)
            .map { mapper.toDto(it) }
    }

    override fun getDefaultMenu(): Single<ListOrderMenu> {
        return Single.just(cache.martList)
            .map { mapper.toDto(it) }
    }

    override fun isMenuEligible(listOrderMenu: ListOrderMenu): Single<Boolean> {
        // Stores the menu into the food list that getRecentMenu reads, and returns
        // updateFoodList's own Boolean.
        return Single.just(cache.updateFoodList(mapper.toEntity(listOrderMenu)))
    }

    override fun isDeliverySupported(): Single<Boolean> {
        return Single.just(cache.resetFoodCart())
    }

    override fun isEnabled(): Single<Boolean> {
        return Single.just(cache.isRefreshing)
    }

    override fun loadLastOrderMenu(): Single<ListOrderMenu> {
        return Single.just(cache.getMartCartOrDefault())
            .map { mapper.toDto(it) }
    }

    override fun hasAvailableItems(listOrderMenu: ListOrderMenu): Single<Boolean> {
        // Stores the menu into the mart list that getDefaultMenu reads.
        return Single.just(cache.updateMartList(mapper.toEntity(listOrderMenu)))
    }

    override fun canSubmit(): Single<Boolean> {
        return Single.just(cache.resetMartCart())
    }
}
