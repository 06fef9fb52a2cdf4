package app.consent.model

import app.response.ApiResponse2
import ee.c_2

/**
 * consentInfo defaults to null, not an empty list, so callers must handle both.
 */
data class ConsentValidateEntity(
    @c_2("allowConsentFlag") val allowConsentFlag: Boolean? = false,
    @c_2("consentInfo") val consentInfo: List<ConsentInfoDataEntity>? = null
) : ApiResponse2()
