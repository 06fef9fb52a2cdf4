package app.consent.model

import app.response.ApiResponse2
import ee.c_2

/**
 * updateType is a var, so it can be set after construction.
 */
data class CustomerConsentEntity(
    @c_2("updateType") var updateType: String? = null
) : ApiResponse2()
