/*
 * Three order tabs: in process, completed and cancelled.
 */
package app.order6

enum class OrderTab {
    PROCESS_TAB,
    COMPLETE_TAB,
    CANCEL_TAB
}
