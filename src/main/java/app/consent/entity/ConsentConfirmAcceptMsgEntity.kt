/*
 * Gson-mapped response body holding a code, header and description, used as the confirm-accept
 * message inside ConsentInfoEntity.
 */
package app.consent.entity

import app.response.ApiResponse
import com.google.gson.annotations.SerializedName

data class ConsentConfirmAcceptMsgEntity (

        @SerializedName("code") var code : Int?,
        @SerializedName("header") var header : String?,
        @SerializedName("description") var description : String?
) : ApiResponse() {
}
