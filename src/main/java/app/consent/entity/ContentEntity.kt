/*
 * Gson-mapped title and body text, nested in ConsentInfoEntity as its content field.
 */
package app.consent.entity

import app.response.ApiResponse
import com.google.gson.annotations.SerializedName

data class ContentEntity (

        @SerializedName("title") var title : String?,
        @SerializedName("body") var body : String?
) : ApiResponse() {
}
