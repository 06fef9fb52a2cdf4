package promotion.model

import ee.c_2

/**
 * isValid can be null as well as false, so check for true explicitly.
 */
data class PromoCodeValidationEntity(
    @c_2("isValid")
    val isValid: Boolean? = false
)
