/*
 * Converts consent display data into the customer consent update request, and maps a stored
 * CustomerConsent back to a display object. mapConsentUpdate uses the screen mode's enum name as
 * the update type. It maps each consent item one for one, so the request keeps the list's order
 * and size.
 */
package driver.mapper

import app.consent.model2.ConsentScreenMode
import app.consent4.ConsentDataDisplay
import app.consent4.ConsentListDisplay
import app.consent4.CustomerConsentDisplay
import app.mapping.MapValueReader
import consent.model.CustomerConsent
import customer.request.CustomerConsentRequest
import customer.request.CustomerConsentRequestData
import javax.inject.Inject

class ConsentMapper @Inject constructor(): MapValueReader() {

    //--------Consent--------//
    fun mapConsentUpdate(
        consentListDisplay: ConsentListDisplay,
        consentUpdateType: ConsentScreenMode
    ): CustomerConsentRequest {
        return CustomerConsentRequest(
            updateType = consentUpdateType.name,
            consentCollectionInfo = mapConsentInfo(consentListDisplay.consentInfo)
        )
    }

    /**
     * Null fields fall back to an empty type, version 0.0 and not accepted, so every display item
     * still yields a request entry.
     */
    private fun mapConsentInfo(consentInfo: List<ConsentDataDisplay>): List<CustomerConsentRequestData> {
        return consentInfo.map {
            CustomerConsentRequestData(
                consentType = it.consentType ?: "",
                consentVersion = it.consentVersion ?: 0.0,
                consentStatus = it.accepted ?: false
            )
        }
    }

    fun mapCustomerConsent(customerConsent: CustomerConsent): CustomerConsentDisplay {
        return CustomerConsentDisplay(
            updateType = customerConsent.updateType
        )
    }

}
