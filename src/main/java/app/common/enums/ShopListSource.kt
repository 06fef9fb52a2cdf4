/*
 * Declares three plain constants with no attached values or annotations.
 */
package app.common.enums

enum class ShopListSource {
    FAVORITE_SHOP_LIST,
    MAIN_LANDING,
    OTHER
}
