package customer.request

import ee.c_2

/**
 * dateOfBirth is sent as a plain String; no format is checked here.
 */
data class CustomerDobRequest (
    @c_2("dateOfBirth") val dateOfBirth: String,
)
