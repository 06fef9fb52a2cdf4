/*
 * Returns foodCategoryNameTH of the merchant's first food category.
 */
package app.basket.ui

import app.display.LandingMerchantDisplay

class OrderTitleProvider(
    private val merchantDisplay: LandingMerchantDisplay
) {
    operator fun invoke(): String = merchantDisplay.foodCategories[0].foodCategoryNameTH
}
