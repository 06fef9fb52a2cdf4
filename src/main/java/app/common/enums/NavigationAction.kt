/*
 * Declares nine plain constants; the trailing comma after REFRESH_DATA is legal Kotlin.
 */
package app.common.enums

enum class NavigationAction {
    TO_FOOD_LANDING,
    TO_MERCHANT_LANDING,
    TO_SCB_EASY_APP,
    TO_ORDER_TRACKING,
    TO_K_PLUS,
    TO_TRUE_MONEY_APP,
    TO_WEB_VIEW,
    TO_EXTERNAL_WEB_VIEW,
    REFRESH_DATA,
}
