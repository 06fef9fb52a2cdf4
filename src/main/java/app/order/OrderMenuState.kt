/*
 * Keeps in-memory menu state split by service type: a list and a cart each for FOOD and MART, plus
 * the selected type and the loading and refreshing flags. Reads go through getListForService or
 * getCartForService, and writes go through the update and set methods. The reset methods empty a
 * cart but carry over its item and amount limits. Every field has a private setter, and the MART
 * cart has no public property, so callers reach it only through getCartForService,
 * getMartCartOrDefault and the setters.
 */
package app.order

import app.menu2.ListOrderMenuEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrderMenuState @Inject constructor() {
    companion object {
        private val instance = OrderMenuState()
        fun getInstance(): OrderMenuState = instance
    }
    // Each service type (FOOD/MART) keeps its own list and its own cart.
    var selectedServiceType: String = ""
        private set
    var isLoading = false
        private set
    var isRefreshing = false
        private set
    var foodList: ListOrderMenuEntity? = ListOrderMenuEntity()
        private set
    var martList: ListOrderMenuEntity? = ListOrderMenuEntity()
        private set
    // FOOD cart state
    var foodCart: ListOrderMenuEntity? = ListOrderMenuEntity()
        private set
    // MART cart state
    private var martCart: ListOrderMenuEntity? = ListOrderMenuEntity()
    /**
     * Get the appropriate list for the service type.
     */
    fun getListForService(serviceType: String): ListOrderMenuEntity? {
        // Any type other than MART, including an empty string, falls back to the FOOD list.
        return when (serviceType) {
            "FOOD" -> foodList
            "MART" -> martList
            else -> foodList
        }
    }
    /**
     * Get the appropriate cart for the service type.
     */
    fun getCartForService(serviceType: String): ListOrderMenuEntity? {
        // Same fallback here: an unrecognised type returns the FOOD cart.
        return when (serviceType) {
            "FOOD" -> foodCart
            "MART" -> martCart
            else -> foodCart
        }
    }
    /**
     * Clear the FOOD cart, keeping only its limits.
     */
    fun resetFoodCart(): Boolean {
        // Rebuilds the cart with only the two limits; if the cart was null, both limits become
        // empty strings.
        foodCart = ListOrderMenuEntity(
            orderItemLimit = foodCart?.orderItemLimit ?: "",
            orderAmountLimit = foodCart?.orderAmountLimit ?: "",
        )
        // Always true; the Boolean carries no outcome.
        return true
    }
    /**
     * Clear the MART cart, keeping only its limits.
     */
    fun resetMartCart(): Boolean {
        martCart = ListOrderMenuEntity(
            orderItemLimit = martCart?.orderItemLimit ?: "",
            orderAmountLimit = martCart?.orderAmountLimit ?: "",
        )
        return true
    }
    /**
     * Update the cart for a specific service.
     */
    fun setCartForService(serviceType: String, listOrderMenuEntity: ListOrderMenuEntity): ListOrderMenuEntity {
        // An unrecognised type changes no cart, yet the argument is still returned.
        when (serviceType) {
            "FOOD" -> foodCart = listOrderMenuEntity
            "MART" -> martCart = listOrderMenuEntity
        }
        return listOrderMenuEntity
    }
    /**
     * Select the service type and update its list.
     */
    fun updateServiceList(serviceType: String, listOrderMenuEntity: ListOrderMenuEntity): Boolean {
        // The type is stored before the switch, so even an unrecognised type becomes selected
        // while neither list changes.
        selectedServiceType = serviceType
        when (serviceType) {
            "FOOD" -> foodList = listOrderMenuEntity
            "MART" -> martList = listOrderMenuEntity
        }
        return true
    }
    /**
     * Clear the cart of the given service type, keeping only its limits.
     */
    fun swapCartFields(toService: String): Boolean {
        // Same effect as resetFoodCart or resetMartCart for the named type; any other value leaves
        // both carts alone.
        when (toService) {
            "FOOD" ->
                foodCart = ListOrderMenuEntity(
                    orderItemLimit = foodCart?.orderItemLimit ?: "",
                    orderAmountLimit = foodCart?.orderAmountLimit ?: "",
                )
            "MART" ->
                martCart = ListOrderMenuEntity(
                    orderItemLimit = martCart?.orderItemLimit ?: "",
                    orderAmountLimit = martCart?.orderAmountLimit ?: "",
                )
        }
        return true
    }
    /**
     * Get MART cart or default.
     */
    fun getMartCartOrDefault(): ListOrderMenuEntity {
        // Never returns null: a null MART cart yields a fresh empty entity, which is not stored.
        return martCart ?: ListOrderMenuEntity()
    }
    fun updateFoodList(listOrderMenuEntity: ListOrderMenuEntity): Boolean {
        foodList = listOrderMenuEntity
        return true
    }
    fun updateMartList(listOrderMenuEntity: ListOrderMenuEntity): Boolean {
        martList = listOrderMenuEntity
        return true
    }
    fun updateFoodCart(listOrderMenuEntity: ListOrderMenuEntity): ListOrderMenuEntity {
        foodCart = listOrderMenuEntity
        return listOrderMenuEntity
    }
    fun updateMartCart(listOrderMenuEntity: ListOrderMenuEntity): ListOrderMenuEntity {
        martCart = listOrderMenuEntity
        return listOrderMenuEntity
    }
    fun updateLoading(loading: Boolean): Boolean {
        isLoading = loading
        return true
    }
    fun updateSelectedServiceType(serviceType: String): Boolean {
        selectedServiceType = serviceType
        return true
    }
    fun updateRefreshing(refreshing: Boolean): Boolean {
        isRefreshing = refreshing
        return true
    }
}
