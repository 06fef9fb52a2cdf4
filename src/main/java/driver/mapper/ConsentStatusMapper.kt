/*
 * Maps a CustomerDob model to its display form by copying the birth date, the only field it
 * carries over.
 */
package driver.mapper

import app.consent4.CustomerDobDisplay
import app.mapping.MapValueReader
import consent.model.CustomerDob
import javax.inject.Inject

class ConsentStatusMapper @Inject constructor(
) : MapValueReader() {

    fun mapConsentStatus(
        model: CustomerDob
    ): CustomerDobDisplay {
        return CustomerDobDisplay(
            birthDate = model.birthDate
        )
    }

}
