/*
 * Lists six carousel layouts; declaration order fixes each constant's ordinal.
 */
package app.consent.model2

/**
 * Supported carousel layouts.
 */
enum class CarouselType {
    LARGE_CAROUSEL,

    MEDIUM_CAROUSEL,

    CIRCLE_CAROUSEL,

    GRID_CAROUSEL,

    BANNER_CAROUSEL,

    CAROUSEL_ADS_SINGLE
}
