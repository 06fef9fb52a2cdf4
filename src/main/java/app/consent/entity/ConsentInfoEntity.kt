package app.consent.entity

import app.response.ApiResponse
import ee.c_2

/**
 * consentVersion is a Double, so versions compare numerically. For example, 1.10 and 1.1 are
 * equal.
 */
data class ConsentInfoEntity (

        @c_2("consentType") var consentType : String?,
        @c_2("consentVersion") var consentVersion : Double?,
        @c_2("consentName") var consentName : String?,
        @c_2("consentStatus") var consentStatus : Boolean?,
        @c_2("content") var content : ContentEntity?,
        @c_2("confirmAcceptMsg") var confirmAcceptMsgEntity : ConsentConfirmAcceptMsgEntity?,
        @c_2("rejectDesc") var rejectDesc : String?
) : ApiResponse() {
}
