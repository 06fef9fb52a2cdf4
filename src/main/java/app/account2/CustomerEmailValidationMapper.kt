/*
 * Turns a parsed entity into a CustomerEmailValidation, replacing a null email or token with an
 * empty string.
 */
package app.account2

import app.util3.orTrue
import javax.inject.Inject

class CustomerEmailValidationMapper @Inject constructor(){

    fun toValidation(entity: CustomerEmailValidationEntity) = CustomerEmailValidation(
        email = entity.email ?: "",
        emailVerifyReq = entity.emailVerifyReq.orTrue(),
        verifyToken = entity.verifyToken ?: ""
    )

}
