/*
 * ListOrderMenu callback that drops the menu it is handed.
 */
package app.order.api2

import app.order4.ListOrderMenu

public object IgnoreSearchPageResult : (ListOrderMenu) -> Unit {
    override fun invoke(menu: ListOrderMenu) {}
}
