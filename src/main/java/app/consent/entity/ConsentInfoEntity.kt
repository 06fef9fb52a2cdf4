/*
 * Gson-mapped description of one consent: its type, version, name, Boolean status, display content
 * and confirm and reject texts, nesting ContentEntity and ConsentConfirmAcceptMsgEntity.
 */
package app.consent.entity

import app.response.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and the JSON key confirmAcceptMsg fills the property
 * confirmAcceptMsgEntity.
 */
data class ConsentInfoEntity (

        @SerializedName("consentType") var consentType : String?,
        @SerializedName("consentVersion") var consentVersion : Double?,
        @SerializedName("consentName") var consentName : String?,
        @SerializedName("consentStatus") var consentStatus : Boolean?,
        @SerializedName("content") var content : ContentEntity?,
        @SerializedName("confirmAcceptMsg") var confirmAcceptMsgEntity : ConsentConfirmAcceptMsgEntity?,
        @SerializedName("rejectDesc") var rejectDesc : String?
) : ApiResponse() {
}
