/*
 * Declares loading and clearing of the basket; both default to the food banner type.
 */
package app.basket4

import app.common.enums.BannerType

interface BasketOperations {

    fun loadBasket(type: String = BannerType.FOOD.name)
    fun clearBasket(typeChanged: Boolean, type: String = BannerType.FOOD.name)
}
