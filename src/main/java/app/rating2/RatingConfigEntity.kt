package app.rating2

import app.response.ApiResponse2
import serialization.SerializedName2

/**
 * commonConfigs is nullable, so callers must handle a missing block.
 */
data class RatingConfigEntity(

    @SerializedName2("commonConfigs")
    val commonConfigs: CommonConfigsEntity?

) : ApiResponse2()
