package customer.request

import ee.c_2

/**
 * userType is a free String; this class does not check its value.
 */
data class ConsentValidateRequest(
    @c_2("userType") var userType: String,
)
