/*
 * Describes a discount-calculation request body for Gson. Each SerializedName repeats its property
 * name, so the JSON keys stay fixed even if shrinking renames the properties. Under Gson's default
 * settings, a null discountAmount or discountFor is left out of the output.
 */
package app.discount

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SpecialDiscountCalculateRequest(
    @SerializedName("merchantCostDD")
    private var merchantCostDD: Double,
    @SerializedName("merchantCostDS")
    private var merchantCostDS: Double,
    @SerializedName("discountAmount")
    private var discountAmount: Double?,
    @SerializedName("discountFor")
    private var discountFor: String?,
    @SerializedName("originLat")
    private var originLat: String,
    @SerializedName("originLng")
    private var originLng: String,
    @SerializedName("destinationLat")
    private var destinationLat: String,
    @SerializedName("destinationLng")
    private var destinationLng: String,
    @SerializedName("items")
    private var items: ArrayList<Any>
)
