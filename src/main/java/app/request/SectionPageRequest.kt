/*
 * Paged request for a named section at a delivery location; every field is non-null, so each key
 * is always sent.
 */
package app.request

import com.google.gson.annotations.SerializedName

class SectionPageRequest(
    @SerializedName("deliveryLatitude") private var deliveryLatitude: String,
    @SerializedName("deliveryLongitude") private var deliveryLongitude: String,
    @SerializedName("pageSize") private var pageSize: Int,
    @SerializedName("pageNumber") private var pageNumber: Int,
    @SerializedName("sectionName") private var sectionName: String
)
