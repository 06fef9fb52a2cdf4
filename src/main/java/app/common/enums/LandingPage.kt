/*
 * Declares three plain constants; ORDER_TRACKING also appears in OrderScreen and ScreenSource.
 */
package app.common.enums

enum class LandingPage {
    MAIN_LANDING,
    MERCHANT_LANDING,
    ORDER_TRACKING
}
