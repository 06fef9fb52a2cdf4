/*
 * Callbacks for order actions, with an optional extra detail string.
 */
package app.listeners

import app.common.enums.FieldLimit

interface OrderProcessListener {
    fun onOrderAction(field: FieldLimit, value: String)
    fun onOrderActionWithDetail(field: FieldLimit, value: String, detail: String)
}
