package app.consent.entity

import app.response.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Root Class ConsentInfoDataEntity
 */
data class ConsentInfoDataEntity (

        @SerializedName("consentInfo") var consentInfo : List<ConsentInfoEntity>
) : ApiResponse() {
}
