/*
 * Declares five plain constants; the trailing comma after INBOX_NOTIFICATION is legal Kotlin.
 */
package app.common.enums

enum class ScreenSource {
    BASKET,
    HOME_LANDING,
    MY_ORDER,
    ORDER_TRACKING,
    INBOX_NOTIFICATION,
}
