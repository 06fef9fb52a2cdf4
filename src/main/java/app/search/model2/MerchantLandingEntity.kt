package app.search.model2

import app.response.ApiResponse
import ee.c_2

/**
 * landingList is nullable, so a null list is distinct from an empty one.
 */
data class MerchantLandingEntity(
        @c_2("searchLabel")
        val searchLabel: String?,
        @c_2("landingList")
        val landingList: List<LandingListEntity>?
) : ApiResponse()
