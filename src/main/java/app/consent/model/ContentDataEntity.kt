/*
 * Holds a consent's title and body as nullable strings decoded from JSON.
 */
package app.consent.model

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

data class ContentDataEntity(
    @SerializedName("title") val title: String? = "",
    @SerializedName("body") val body: String? = ""
) : ApiResponse2()
