package app.consent.model

import app.consent5.ConfirmRejectMessage
import app.response.ApiResponse2
import ee.c_2

/**
 * All fields are nullable, so readers must handle null even where the defaults are non-null.
 */
data class ConsentInfoDataEntity(
    @c_2("consentType") val consentType: String? = "",
    @c_2("consentVersion") val consentVersion: Double? = 0.0,
    @c_2("consentName") val consentName: String? = "",
    @c_2("content") val content: ContentDataEntity? = null,
    @c_2("confirmRejectMsg") val confirmRejectMsg: ConfirmRejectMessage? = null
) : ApiResponse2()
