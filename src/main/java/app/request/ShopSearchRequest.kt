/*
 * Paged search within one shop; unlike ShopLocationRequest, shopId here is a non-null String, so
 * it serializes as a JSON string.
 */
package app.request

import com.google.gson.annotations.SerializedName

class ShopSearchRequest(
    @SerializedName("searchKey") private var searchKey: String,
    @SerializedName("deliveryLatitude") private var deliveryLatitude: String,
    @SerializedName("deliveryLongitude") private var deliveryLongitude: String,
    @SerializedName("pageSize") private var pageSize: Int,
    @SerializedName("pageNumber") private var pageNumber: Int,
    @SerializedName("shopId") private var shopId: String
)
