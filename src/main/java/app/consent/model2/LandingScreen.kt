package app.consent.model2

/**
 * Landing and search screens of the application.
 */
enum class LandingScreen {
    /**
     * MAIN_LANDING here is distinct from EntryPoint.MAIN_LANDING.
     */
    MAIN_LANDING,

    MAIN_SEARCH,

    FOOD_LANDING,

    FOOD_SEARCH,

    MART_LANDING
}
