/*
 * Gson request body: an update type plus a list of per-consent entries.
 */
package customer.request

import com.google.gson.annotations.SerializedName

data class CustomerConsentRequest(
        @SerializedName("updateType") var updateType: String,
        @SerializedName("consentCollectionInfo") var consentCollectionInfo: List<CustomerConsentRequestData>,
)
