package app.consent.model

import ee.c_2

/**
 * birthDate stays an unparsed String, and this class does not extend ApiResponse2.
 */
data class CustomerDobEntity(
    @c_2("birthDate") val birthDate: String? = ""
)
