/*
 * Lists the carousel layouts, including a banner and a single-ad layout.
 */
package app.home.model

enum class CarouselType {
    LARGE_RECTANGLE_CAROUSEL,
    MEDIUM_RECTANGLE_CAROUSEL,
    RECTANGLE_CAROUSEL,
    SMALL_GRID_CAROUSEL,
    BANNER_CAROUSEL,
    CAROUSEL_ADS_SINGLE
}
