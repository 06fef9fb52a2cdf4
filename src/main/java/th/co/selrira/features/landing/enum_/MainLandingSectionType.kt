/*
 * Thirteen landing section kinds. LOADING, SYSTEM_ERROR and OUT_OF_SERVICE are also names in
 * MainLandingStatusType.
 */
package th.co.selrira.features.landing.enum_

enum class MainLandingSectionType {
    LARGE_GRID_SERVICE,
    GRID_SERVICE,
    BANNER_CAROUSEL,
    LOADING,
    SYSTEM_ERROR,
    OUT_OF_SERVICE,
    EITHER_MASTHEAD_CAROUSEL_ADS,
    VA_SERVICE,
    COIN_SERVICE,
    BANNER_STATIC_IMAGE,
    BANNER_CAROUSAL_SQUARE,
    BANNER_CAROUSAL_RECTANGLE_LARGE,
    FOOD_PLAYLIST
}
