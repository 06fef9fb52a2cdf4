package app.consent.entity

import app.response.ApiResponse
import ee.c_2

/**
 * Every field is nullable and has no default, so callers must pass each one.
 */
data class ConsentConfirmAcceptMsgEntity (

        @c_2("code") var code : Int?,
        @c_2("header") var header : String?,
        @c_2("description") var description : String?
) : ApiResponse() {
}
