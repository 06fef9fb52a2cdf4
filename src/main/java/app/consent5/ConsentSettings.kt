/*
 * Gson-mapped consent configuration: a flag plus the ConsentItem list, which is empty by default.
 */
package app.consent5

import com.google.gson.annotations.SerializedName

class ConsentSettings(
    @SerializedName("allowConsentFlag")
    val allowConsentFlag: Boolean = false,

    @SerializedName("consentInfo")
    val consentInfo: List<ConsentItem> = emptyList()
)
