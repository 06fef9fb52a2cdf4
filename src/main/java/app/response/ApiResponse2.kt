package app.response

import com.google.gson.annotations.SerializedName

/**
 * Holds the status and error returned by the API.
 */
open class ApiResponse2(

    @SerializedName("status")
    val status: CodeDescriptionEntity? = null,

    @SerializedName("error")
    val error: CodeDescriptionEntity? = null

)
