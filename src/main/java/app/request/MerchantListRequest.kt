/*
 * Merchant list paging request that defaults to the first 20 entries, limit 20 and offset 0, with
 * nullable coordinates.
 */
package app.request

import com.google.gson.annotations.SerializedName

class MerchantListRequest(
    @SerializedName("merchantListId") private var merchantListId: String,
    @SerializedName("lat") private var lat: Double?,
    @SerializedName("lng") private var lng: Double?,
    @SerializedName("limit") private var limit: Int = 20,
    @SerializedName("offset") private var offset: Int = 0
)
