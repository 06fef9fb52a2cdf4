/*
 * Converts customer API entities into app models, and app models into profile update requests.
 * Each method is stateless and builds one new object from one input, defaulting selected null
 * strings to "" with orEmpty and copying the rest unchanged. A CustomerProfile built by
 * mapToUserEntity can be passed to mapToUserInfo to get a UserProfileRequest. mapToExistingUserDto
 * and mapFromExistingUser form a similar pair through CustomerExitingUser.
 */
package app.consent.mapper

import app.customer2.ContinueEntity
import app.customer2.CustomerAccountEntity
import app.customer2.CustomerProfileEntity
import app.customer2.CustomerRegistrationTokenEntity
import app.customer2.TermAndConditionEntity
import app.customer2.VerifyStatusEntity
import app.model2.CustomerExitingUser
import app.model2.CustomerProfile
import app.model2.CustomerRegistrationToken
import app.model2.CustomerTermCondCurrent
import app.model2.CustomerVerifyEmail
import app.model2.ETDATermAndConditionResponse
import app.user.UserProfileRequest
import app.util3.booleanOrFalse
import app.util3.booleanOrTrue
import javax.inject.Inject

class CustomerMapper @Inject constructor() {

    /**
     * requestDeleteFlag is always false whatever the entity holds; firstName turns null into "",
     * while email, lastName and imageUrl pass through unchanged.
     */
    fun mapToExistingUserDto(entity: CustomerAccountEntity): CustomerExitingUser {
        return CustomerExitingUser(
                email = entity.email,
                isVerifiedEmail = entity.isVerifiedEmail.booleanOrTrue(),
                firstName = entity.firstName.orEmpty(),
                lastName = entity.lastName,
                imageUrl = entity.imageUrl,
                requestDeleteFlag = false)
    }

    /**
     * All four strings become "" when null, so a profile with firstName null yields a request
     * whose firstName is "".
     */
    fun mapToUserInfo(entity: CustomerProfile): UserProfileRequest {
        return UserProfileRequest(
                firstName = entity.firstName.orEmpty(),
                lastName = entity.lastName.orEmpty(),
                email = entity.email.orEmpty(),
                imageUrl = entity.imageUrl.orEmpty(),
                requestDeleteFlag = entity.requestDeleteFlag.booleanOrFalse())
    }


    /**
     * Only verifyToken is defaulted to ""; the status and requirement fields are copied as they
     * are.
     */
    fun mapToVerifyDto(customerVerify: VerifyStatusEntity): CustomerVerifyEmail {
        return CustomerVerifyEmail(
                insertStatus = customerVerify.insertStatus,
                mobileVerifyReq = customerVerify.mobileVerifyReq,
                emailVerifyReq = customerVerify.emailVerifyReq,
                verifyToken = customerVerify.verifyToken.orEmpty())
    }


    /**
     * The entity's continueFlag becomes the response's continues field.
     */
    fun mapToEntityDto(entity: ContinueEntity): ETDATermAndConditionResponse {
        return ETDATermAndConditionResponse(
                continues = entity.continueFlag
        )
    }

    /**
     * Fills a fresh CustomerProfile field by field. userStatus, firstName, mobileNo,
     * registerChannel, deviceId and registerDate are copied as they are, and every other assigned
     * string uses orEmpty, so of the assigned fields only those six can carry a null into the
     * model.
     */
    fun mapToUserEntity(entity: CustomerProfileEntity): CustomerProfile {
        val model = CustomerProfile()
        model.userStatus = entity.userStatus
        model.title = entity.title.orEmpty()
        model.firstName = entity.firstName
        model.middleName = entity.middleName.orEmpty()
        model.lastName = entity.lastName.orEmpty()
        model.email = entity.email.orEmpty()
        model.mobileNo = entity.mobileNo
        model.birthDate = entity.birthDate.orEmpty()
        model.tcAcceptDate = entity.tcAcceptDate.orEmpty()
        model.tcAcceptVersion = entity.tcAcceptVersion.orEmpty()
        model.gender = entity.gender.orEmpty()
        model.language = entity.language.orEmpty()
        model.registerChannel = entity.registerChannel
        model.deviceId = entity.deviceId
        model.brand = entity.brand.orEmpty()
        model.model = entity.model.orEmpty()
        model.os = entity.os.orEmpty()
        model.jailbreak = entity.jailbreak.orEmpty()
        model.appVersion = entity.appVersion.orEmpty()
        model.registerDate = entity.registerDate
        model.updateDate = entity.updateDate.orEmpty()
        model.imageUrl = entity.imageUrl.orEmpty()
        return model
    }

    /**
     * firstName is taken as is, while the other strings default to "", and requestDeleteFlag goes
     * through booleanOrFalse.
     */
    fun mapFromExistingUser(customerExitingUser: CustomerExitingUser): UserProfileRequest {
        return UserProfileRequest(
                firstName = customerExitingUser.firstName,
                lastName = customerExitingUser.lastName.orEmpty(),
                email = customerExitingUser.email.orEmpty(),
                imageUrl = customerExitingUser.imageUrl.orEmpty(),
                requestDeleteFlag = customerExitingUser.requestDeleteFlag.booleanOrFalse())

    }

    /**
     * Only registrationToken is copied; any other fields keep the values set by the constructor.
     */
    fun mapToSessionEntity(entity: CustomerRegistrationTokenEntity): CustomerRegistrationToken {
        val model = CustomerRegistrationToken()
        model.registrationToken = entity.registrationToken
        return model
    }

    /**
     * Wraps the entity's termAndCondition unchanged.
     */
    fun mapToStatusEntity(entity: TermAndConditionEntity): CustomerTermCondCurrent {
        return CustomerTermCondCurrent(
                termAndCondition = entity.termAndCondition)
    }
}
