package app.consent.model2

/**
 * Screen from which a flow was entered.
 */
enum class EntryPoint {
    FAVORITE_SHOP_LIST,

    /**
     * MAIN_LANDING also exists in LandingScreen as a separate constant.
     */
    MAIN_LANDING,

    OTHER
}
