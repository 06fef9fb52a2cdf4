/*
 * Pairs an allow-consent flag with a list of consent items; either may arrive null from JSON.
 */
package app.consent.model

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

data class ConsentValidateEntity(
    @SerializedName("allowConsentFlag") val allowConsentFlag: Boolean? = false,
    @SerializedName("consentInfo") val consentInfo: List<ConsentInfoDataEntity>? = null
) : ApiResponse2()
