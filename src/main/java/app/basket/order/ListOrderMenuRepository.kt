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
        return p_2.g(cache.getServiceType())
    }

    /**
     * Writes the refreshing flag that isEnabled reads back.
     */
    override fun setEnabled(response: Boolean): p_2<Boolean> {
        return p_2.g(cache.setRefreshing(response))
    }

    /**
     * Writes the loading flag that canReorder reads back.
     */
    override fun setShowFeature(response: Boolean): p_2<Boolean> {
        return p_2.g(cache.setLoading(response))
    }

    /**
     * Pairs with getLastOrderService through the cached service type.
     */
    override fun setLastOrderService(serviceType: String): p_2<Boolean> {
        return p_2.g(cache.setServiceType(serviceType))
    }

    /**
     * Uses cacheReorderMenu, not cacheOrderMenu, and its lambda maps the cached entity with
     * transformEntity.
     */
    override fun reorderMenu(listOrderMenu: ListOrderMenu): p_2<ListOrderMenu> {
        return p_2.g(cache.cacheReorderMenu(mapper.toEntity(listOrderMenu)))
            .h { mapper.transformEntity(it) }
    }

    /**
     * Same shape as reorderMenu but goes through cacheOrderMenu.
     */
    override fun buildOrderMenu(listOrderMenu: ListOrderMenu): p_2<ListOrderMenu> {
        return p_2.g(cache.cacheOrderMenu(mapper.toEntity(listOrderMenu)))
            .h { mapper.transformEntity(it) }
    }

    override fun canReorder(): p_2<Boolean> {
        return p_2.g(cache.isLoading())
    }

    override fun getFavoriteMenu(): p_2<ListOrderMenu> {
        return p_2.g(cache.getFoodCart())
            .h { mapper.transformEntity(it) }
    }

    override fun getRecentMenu(): p_2<ListOrderMenu> {
        return p_2.g(cache.getFoodList())
            .h { mapper.transformEntity(it) }
    }

    override fun getDefaultMenu(): p_2<ListOrderMenu> {
        return p_2.g(cache.getMartList())
            .h { mapper.transformEntity(it) }
    }

    /**
     * Only the mapped entity is checked, so fields that toEntity drops play no part.
     */
    override fun isMenuEligible(listOrderMenu: ListOrderMenu): p_2<Boolean> {
        return p_2.g(cache.isMenuEligible(mapper.toEntity(listOrderMenu)))
    }

    override fun isDeliverySupported(): p_2<Boolean> {
        return p_2.g(cache.resetFoodCart())
    }

    override fun isEnabled(): p_2<Boolean> {
        return p_2.g(cache.isRefreshing())
    }

    override fun loadLastOrderMenu(): p_2<ListOrderMenu> {
        return p_2.g(cache.getMartCartOrDefault())
            .h { mapper.transformEntity(it) }
    }

    override fun hasAvailableItems(listOrderMenu: ListOrderMenu): p_2<Boolean> {
        return p_2.g(cache.hasAvailableItems(mapper.toEntity(listOrderMenu)))
    }

    override fun canSubmit(): p_2<Boolean> {
        return p_2.g(cache.resetMartCart())
    }
}
