/*
 * Enumerates exactly two layout kinds: CARD and BANNER_CAROUSEL.
 */
package app.landing

enum class LandingLayoutType {
  CARD,
  BANNER_CAROUSEL
}
