package app.consent.model2

/**
 * Ad placements in the food section.
 */
enum class FoodAdsType {
    /**
     * Two placements only, so exhaustive checks need both.
     */
    FOOD_SEARCH_ADS,

    FOOD_SEEALL_ADS
}
