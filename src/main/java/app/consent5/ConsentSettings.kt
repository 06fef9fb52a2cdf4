package app.consent5

import ee.SerializedName2

/**
 * Constructor defaults give consent off and no items.
 */
class ConsentSettings(
    @SerializedName2("allowConsentFlag")
    val allowConsentFlag: Boolean = false,

    @SerializedName2("consentInfo")
    val consentInfo: List<ConsentItem> = emptyList()
)
