package app.consent5

import ee.SerializedName2

/**
 * All fields are nullable, so any of them may be absent.
 */
class ConfirmRejectMessage(
    @SerializedName2("code")
    val code: Int?,
    @SerializedName2("header")
    val header: String?,
    @SerializedName2("description")
    val description: String?
)
