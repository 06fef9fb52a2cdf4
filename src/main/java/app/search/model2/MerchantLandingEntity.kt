/*
 * Top-level landing response: a search label string plus the landing lists, each parsed as
 * LandingListEntity.
 */
package app.search.model2

import app.response.ApiResponse
import com.google.gson.annotations.SerializedName

data class MerchantLandingEntity(
        @SerializedName("searchLabel")
        val searchLabel: String?,
        @SerializedName("landingList")
        val landingList: List<LandingListEntity>?
) : ApiResponse()
