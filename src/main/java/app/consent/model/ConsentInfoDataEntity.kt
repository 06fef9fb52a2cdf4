/*
 * Describes one consent item as decoded from JSON, each field bound to its key by SerializedName.
 */
package app.consent.model

import app.consent5.ConfirmRejectMessage
import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so an explicit JSON null still overrides the defaults.
 */
data class ConsentInfoDataEntity(
    @SerializedName("consentType") val consentType: String? = "",
    @SerializedName("consentVersion") val consentVersion: Double? = 0.0,
    @SerializedName("consentName") val consentName: String? = "",
    @SerializedName("content") val content: ContentDataEntity? = null,
    @SerializedName("confirmRejectMsg") val confirmRejectMsg: ConfirmRejectMessage? = null
) : ApiResponse2()
