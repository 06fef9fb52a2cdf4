package app.consent4

import app.base.EmptyModule

/**
 * Holds an allow flag and consent entries; it does not implement Parcelable.
 */
data class ConsentListDisplay(
    var allowConsentFlag: Boolean = false,
    var consentInfo: List<ConsentDataDisplay> = listOf()
) : EmptyModule()
