/*
 * Maps a customer consent entity to the CustomerConsent model, copying only updateType.
 */
package app.consent.mapper

import app.consent.model.CustomerConsentEntity
import consent.model.CustomerConsent
import javax.inject.Inject

class CustomerConsentMapper @Inject constructor() {

    fun mapToConsent(customerConsent: CustomerConsentEntity): CustomerConsent {
        // A null updateType becomes the empty string.
        return CustomerConsent(updateType = customerConsent.updateType.orEmpty())
    }
}
