/*
 * Maps customer verification models to display objects. mapVerifyModel fills the name display from
 * the existing-user model field by field, and mapCustomerVerify copies the four verification
 * fields of CustomerVerifyEmail unchanged.
 */
package driver.mapper

import app.consent.model3.CustomerNameDisplay
import app.consent.model3.CustomerVerifyEmailDisplay
import app.mapping.MapValueReader
import app.model2.CustomerExitingUser
import app.model2.CustomerVerifyEmail
import javax.inject.Inject

class VerifyMapper @Inject constructor() : MapValueReader() {

    fun mapVerifyModel(
        model: CustomerExitingUser,
    ): CustomerNameDisplay {
        // Fields are paired as written: email goes to title, isVerifiedEmail to active, imageUrl
        // to middleName and requestDeleteFlag to marketingOptIn.
        return CustomerNameDisplay(
            title = model.email,
            active = model.isVerifiedEmail,
            firstName = model.firstName,
            lastName = model.lastName,
            middleName = model.imageUrl,
            marketingOptIn = model.requestDeleteFlag
        )
    }


    fun mapCustomerVerify(customerVerify: CustomerVerifyEmail): CustomerVerifyEmailDisplay {
        return CustomerVerifyEmailDisplay(
            insertStatus = customerVerify.insertStatus,
            mobileVerifyReq = customerVerify.mobileVerifyReq,
            emailVerifyReq = customerVerify.emailVerifyReq,
            verifyToken = customerVerify.verifyToken
        )
    }

}
