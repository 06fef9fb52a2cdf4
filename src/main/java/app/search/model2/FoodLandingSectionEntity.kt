/*
 * Response model for one named food section; Gson fills its item list from the JSON key "object".
 */
package app.search.model2

import app.response.ApiResponse
import com.google.gson.annotations.SerializedName

data class FoodLandingSectionEntity (
    @SerializedName("object")
    val landingSectionEntityList: List<LandingSectionEntity>?,
    @SerializedName("sectionName")
    val sectionName: String?
) : ApiResponse()
