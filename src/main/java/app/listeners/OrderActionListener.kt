/*
 * Callbacks for cancelling or updating an order by field and value.
 */
package app.listeners

import app.common.enums.FieldLimit

interface OrderActionListener {

    fun onOrderCancelled(field: FieldLimit, value: String)
    fun onOrderUpdated(field: FieldLimit, value: String, detail: String)
}
