/*
 * Holds a mutable, nullable update type bound to the updateType JSON key.
 */
package app.consent.model

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

data class CustomerConsentEntity(
    @SerializedName("updateType") var updateType: String? = null
) : ApiResponse2()
