/*
 * Gson wrapper holding the optional commonConfigs object of a rating configuration response.
 */
package app.rating2

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

data class RatingConfigEntity(

    @SerializedName("commonConfigs")
    val commonConfigs: CommonConfigsEntity?

) : ApiResponse2()
