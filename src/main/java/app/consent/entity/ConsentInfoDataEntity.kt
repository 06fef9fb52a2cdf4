package app.consent.entity

import app.response.ApiResponse
import ee.c_2

/**
 * Root Class ConsentInfoDataEntity
 */
data class ConsentInfoDataEntity (

        @c_2("consentInfo") var consentInfo : List<ConsentInfoEntity>
) : ApiResponse() {
}
