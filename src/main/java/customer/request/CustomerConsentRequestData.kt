package customer.request

import ee.c_2

/**
 * consentVersion is a Double, so 1.0 and 1.00 are the same value.
 */
data class CustomerConsentRequestData(
        @c_2("consentType") var consentType: String,
        @c_2("consentVersion") var consentVersion: Double,
        @c_2("consentStatus") var consentStatus: Boolean,
)
