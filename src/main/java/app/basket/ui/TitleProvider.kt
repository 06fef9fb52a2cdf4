package app.basket.ui

import app.display.NationFoodCategoriesDisplay

/**
 * Provides the nation food category name of the display.
 */
class TitleProvider(
        private val display: NationFoodCategoriesDisplay
) : () -> String {

    /**
     * Reads nationFoodCategoryNameTH on every call, so the current value of display is returned.
     */
    override fun invoke(): String {
        return display.nationFoodCategoryNameTH
    }
}
