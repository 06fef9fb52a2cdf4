/*
 * Turns account response entities into domain objects, and a domain profile into a
 * UserProfileRequest. Each method builds a new object from its single argument and keeps no state,
 * so the calls can run in any order. Fields are copied one by one, and some nulls become empty
 * strings on the way.
 */
package app.account2

import app.user.UserProfileRequest
import app.util3.booleanOrFalse
import javax.inject.Inject

class CustomerProfileMapper @Inject constructor() {

    /**
     * Maps each entity to a DeleteAccountReason with the same code and desc, in the same order. An
     * empty list gives an empty list, and only toReasonList calls it.
     */
    private fun mapCustomerProfileEntity(customerProfileEntityList: List<DeleteAccountReasonEntity>): List<DeleteAccountReason> {
        return customerProfileEntityList.map { customerProfileEntity ->
            DeleteAccountReason(code = customerProfileEntity.code, desc = customerProfileEntity.desc)
        }
    }

    /**
     * A null first name, last name or email becomes an empty string. imageUrl passes through
     * orEmpty, and requestDeleteFlag through booleanOrFalse.
     */
    fun toProfileData(customerProfile: CustomerProfile): UserProfileRequest {
        return UserProfileRequest(
            firstName = customerProfile.firstName ?: "",
            lastName = customerProfile.lastName ?: "",
            email = customerProfile.email ?: "",
            imageUrl = customerProfile.imageUrl.orEmpty(),
            requestDeleteFlag = customerProfile.requestDeleteFlag.booleanOrFalse()
        )
    }

    /**
     * The URL is copied as it is, so a null URL stays null here, while toCustomerProfile turns it
     * into an empty string.
     */
    fun toProfileImage(customerProfileImageEntity: CustomerProfileImageEntity): CustomerProfileImage {
        val customerProfileImage = CustomerProfileImage()
        customerProfileImage.imageUrl = customerProfileImageEntity.imageUrl
        return customerProfileImage
    }

    fun toReasonList(deleteAccountReasonListEntity: DeleteAccountReasonListEntity): DeleteAccountReasonList {
        // A response without reasonList gives an empty list, so the result always holds a list.
        val customerProfileEntityList = deleteAccountReasonListEntity.reasonList ?: emptyList()
        return DeleteAccountReasonList(
            reasonList = mapCustomerProfileEntity(customerProfileEntityList)
        )
    }

    fun toCustomerProfile(customerProfileEntity: CustomerProfileEntity): CustomerProfile {
        val customerProfile = CustomerProfile()
        customerProfile.userStatus = customerProfileEntity.userStatus
        // Each field read through orEmpty turns null into an empty string; for example, a null
        // title becomes "".
        customerProfile.title = customerProfileEntity.title.orEmpty()
        // firstName has no orEmpty, so it can stay null; toProfileData later turns a null into ""
        // with ?: "".
        customerProfile.firstName = customerProfileEntity.firstName
        customerProfile.middleName = customerProfileEntity.middleName.orEmpty()
        customerProfile.lastName = customerProfileEntity.lastName.orEmpty()
        customerProfile.email = customerProfileEntity.email.orEmpty()
        // Like userStatus, mobileNo, registerChannel, deviceId, registerDate and isVerifiedEmail
        // are copied with no default.
        customerProfile.mobileNo = customerProfileEntity.mobileNo
        customerProfile.birthDate = customerProfileEntity.birthDate.orEmpty()
        customerProfile.tcAcceptDate = customerProfileEntity.tcAcceptDate.orEmpty()
        customerProfile.tcAcceptVersion = customerProfileEntity.tcAcceptVersion.orEmpty()
        customerProfile.gender = customerProfileEntity.gender.orEmpty()
        customerProfile.language = customerProfileEntity.language.orEmpty()
        customerProfile.registerChannel = customerProfileEntity.registerChannel
        customerProfile.deviceId = customerProfileEntity.deviceId
        customerProfile.brand = customerProfileEntity.brand.orEmpty()
        customerProfile.model = customerProfileEntity.model.orEmpty()
        customerProfile.os = customerProfileEntity.os.orEmpty()
        customerProfile.jailbreak = customerProfileEntity.jailbreak.orEmpty()
        customerProfile.appVersion = customerProfileEntity.appVersion.orEmpty()
        customerProfile.registerDate = customerProfileEntity.registerDate
        customerProfile.updateDate = customerProfileEntity.updateDate.orEmpty()
        customerProfile.imageUrl = customerProfileEntity.imageUrl.orEmpty()
        customerProfile.isVerifiedEmail = customerProfileEntity.isVerifiedEmail
        return customerProfile
    }

    /**
     * The four verify fields are copied unchanged, so a null mobileVerifyReq or verifyToken stays
     * null.
     */
    fun toPutCustomerProfile(putCustomerProfileEntity: PutCustomerProfileEntity): PutCustomerProfile {
        val putCustomerProfile = PutCustomerProfile()
        putCustomerProfile.insertStatus = putCustomerProfileEntity.insertStatus
        putCustomerProfile.mobileVerifyReq = putCustomerProfileEntity.mobileVerifyReq
        putCustomerProfile.emailVerifyReq = putCustomerProfileEntity.emailVerifyReq
        putCustomerProfile.verifyToken = putCustomerProfileEntity.verifyToken

        return putCustomerProfile
    }
}
