package customer.request

import ee.c_2

/**
 * consentCollectionInfo may be empty; nothing here requires at least one entry.
 */
data class CustomerConsentRequest(
        @c_2("updateType") var updateType: String,
        @c_2("consentCollectionInfo") var consentCollectionInfo: List<CustomerConsentRequestData>,
)
