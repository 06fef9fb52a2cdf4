/*
 * Gson-mapped item with id, name and price; missing JSON fields keep empty strings or 0.0.
 */
package app.analytics.event

import com.google.gson.annotations.SerializedName

class TrackedItem {

    @SerializedName("item_id")
    val itemId: String = ""

    @SerializedName("item_name")
    val itemName: String = ""

    @SerializedName("price")
    val price: Double = 0.0
}
