package app.basket.order

import app.basket.mapper.ShopEntityMapper
import app.order.OrderMenuState
import javax.inject.Inject
import pg.p_2
import app.order4.ListOrderMenu

/**
 * State is held only in OrderMenuState; ListOrderMenu values reach it through
 * ShopEntityMapper.toEntity.
 */
class ListOrderMenuRepository @Inject constructor(private val cache: OrderMenuState, private val mapper: ShopEntityMapper) : ListOrderMenuStore {
    override fun getLastOrderService(): p_2<String> {
        return p_2.just(cache.selectedServiceType)
    }

    /**
     * Writes the refreshing flag that isEnabled reads back.
     */
    override fun setEnabled(response: Boolean): p_2<Boolean> {
        return p_2.just(cache.updateRefreshing(response))
    }

    /**
     * Writes the loading flag that canReorder reads back.
     */
    override fun setShowFeature(response: Boolean): p_2<Boolean> {
        return p_2.just(cache.updateLoading(response))
    }

    /**
     * Pairs with getLastOrderService through the cached service type.
     */
    override fun setLastOrderService(serviceType: String): p_2<Boolean> {
        return p_2.just(cache.updateSelectedServiceType(serviceType))
    }

    /**
     * Uses cacheReorderMenu, not cacheOrderMenu, and its lambda maps the cached entity with
     * transformEntity.
     */
    override fun reorderMenu(listOrderMenu: ListOrderMenu): p_2<ListOrderMenu> {
        return p_2.just(cache.updateMartCart(mapper.toEntity(listOrderMenu)))
            .map { mapper.toDto(it) }
    }

    /**
     * Same shape as reorderMenu but goes through cacheOrderMenu.
     */
    override fun buildOrderMenu(listOrderMenu: ListOrderMenu): p_2<ListOrderMenu> {
        return p_2.just(cache.updateFoodCart(mapper.toEntity(listOrderMenu)))
            .map { mapper.toDto(it) }
    }

    override fun canReorder(): p_2<Boolean> {
        return p_2.just(cache.isLoading)
    }

    override fun getFavoriteMenu(): p_2<ListOrderMenu> {
        return p_2.just(cache.foodCart)
            .map { mapper.toDto(it) }
    }

    override fun getRecentMenu(): p_2<ListOrderMenu> {
        return p_2.just(cache.foodList)
            .map { mapper.toDto(it) }
    }

    override fun getDefaultMenu(): p_2<ListOrderMenu> {
        return p_2.just(cache.martList)
            .map { mapper.toDto(it) }
    }

    /**
     * Only the mapped entity is checked, so fields that toEntity drops play no part.
     */
    override fun isMenuEligible(listOrderMenu: ListOrderMenu): p_2<Boolean> {
        return p_2.just(cache.updateFoodList(mapper.toEntity(listOrderMenu)))
    }

    override fun isDeliverySupported(): p_2<Boolean> {
        return p_2.just(cache.resetFoodCart())
    }

    override fun isEnabled(): p_2<Boolean> {
        return p_2.just(cache.isRefreshing)
    }

    override fun loadLastOrderMenu(): p_2<ListOrderMenu> {
        return p_2.just(cache.getMartCartOrDefault())
            .map { mapper.toDto(it) }
    }

    override fun hasAvailableItems(listOrderMenu: ListOrderMenu): p_2<Boolean> {
        return p_2.just(cache.updateMartList(mapper.toEntity(listOrderMenu)))
    }

    override fun canSubmit(): p_2<Boolean> {
        return p_2.just(cache.resetMartCart())
    }
}
