/*
 * Maps a birth-date entity to CustomerDob, passing birthDate with null turned into an empty
 * string.
 */
package app.consent.mapper

import app.consent.model.CustomerDobEntity
import consent.model.CustomerDob
import javax.inject.Inject

class StringEntityMapper @Inject constructor() {

    fun mapToHolder(entity: CustomerDobEntity): CustomerDob {
        return CustomerDob(entity.birthDate.orEmpty())
    }
}
