package app.analytics.event

import ee.c_2

/**
 * Fields the caller leaves unset stay as empty strings and a zero price.
 */
class TrackedItem {

    @c_2("item_id")
    val itemId: String = ""

    @c_2("item_name")
    val itemName: String = ""

    @c_2("price")
    val price: Double = 0.0
}
