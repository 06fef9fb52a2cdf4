/*
 * Mutable customer profile record in which every field is nullable and defaults to null, so it can
 * be built empty and filled one field at a time. Equality, hashing and the text form are written
 * out by hand over all twenty-five properties. Adding or renaming a property therefore means
 * updating equals, hashCode and toString together. Otherwise two profiles that differ only in that
 * property would still compare equal.
 */
package app.account2

class CustomerProfile(
    var userStatus: String? = null,
    var title: String? = null,
    var firstName: String? = null,
    var middleName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var mobileNo: String? = null,
    var birthDate: String? = null,
    var tcAcceptDate: String? = null,
    var tcAcceptVersion: String? = null,
    var gender: String? = null,
    var language: String? = null,
    var registerChannel: String? = null,
    var deviceId: String? = null,
    var brand: String? = null,
    var model: String? = null,
    var os: String? = null,
    var jailbreak: String? = null,
    var appVersion: String? = null,
    var registerDate: String? = null,
    var updateDate: String? = null,
    val registrationToken: String? = null,
    var imageUrl: String? = null,
    val requestDeleteFlag: Boolean? = null,
    var isVerifiedEmail: Boolean? = null
) {

    /**
     * Two profiles are equal only if all twenty-five fields match, where null equals only null.
     * Checking stops at the first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CustomerProfile) return false

        if (userStatus != other.userStatus) return false
        if (title != other.title) return false
        if (firstName != other.firstName) return false
        if (middleName != other.middleName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false
        if (mobileNo != other.mobileNo) return false
        if (birthDate != other.birthDate) return false
        if (tcAcceptDate != other.tcAcceptDate) return false
        if (tcAcceptVersion != other.tcAcceptVersion) return false
        if (gender != other.gender) return false
        if (language != other.language) return false
        if (registerChannel != other.registerChannel) return false
        if (deviceId != other.deviceId) return false
        if (brand != other.brand) return false
        if (model != other.model) return false
        if (os != other.os) return false
        if (jailbreak != other.jailbreak) return false
        if (appVersion != other.appVersion) return false
        if (registerDate != other.registerDate) return false
        if (updateDate != other.updateDate) return false
        // registrationToken and requestDeleteFlag are val and fixed at construction, yet they
        // count toward equality just like the var fields.
        if (registrationToken != other.registrationToken) return false
        if (imageUrl != other.imageUrl) return false
        if (requestDeleteFlag != other.requestDeleteFlag) return false
        if (isVerifiedEmail != other.isVerifiedEmail) return false

        return true
    }

    /**
     * Folds each field in with the factor 31, treating null as 0. Take a profile where only
     * isVerifiedEmail is true: every earlier step stays 0, and the last step gives 31 * 0 + 1231 =
     * 1231, the hash of Boolean true. Because most fields are var, changing one after the profile
     * is stored in a hash-based set or map changes its hash, and the entry can no longer be found.
     */
    override fun hashCode(): Int {
        var result = userStatus.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + middleName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + mobileNo.hashCode()
        result = 31 * result + birthDate.hashCode()
        result = 31 * result + tcAcceptDate.hashCode()
        result = 31 * result + tcAcceptVersion.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + registerChannel.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + os.hashCode()
        result = 31 * result + jailbreak.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + registerDate.hashCode()
        result = 31 * result + updateDate.hashCode()
        result = 31 * result + registrationToken.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + requestDeleteFlag.hashCode()
        result = 31 * result + isVerifiedEmail.hashCode()
        return result
    }

    /**
     * Prints every field by name, with nulls shown as the text null.
     */
    override fun toString(): String {
        return "CustomerProfile(userStatus=$userStatus, title=$title, firstName=$firstName, middleName=$middleName, lastName=$lastName, email=$email, mobileNo=$mobileNo, birthDate=$birthDate, tcAcceptDate=$tcAcceptDate, tcAcceptVersion=$tcAcceptVersion, gender=$gender, language=$language, registerChannel=$registerChannel, deviceId=$deviceId, brand=$brand, model=$model, os=$os, jailbreak=$jailbreak, appVersion=$appVersion, registerDate=$registerDate, updateDate=$updateDate, registrationToken=$registrationToken, imageUrl=$imageUrl, requestDeleteFlag=$requestDeleteFlag, isVerifiedEmail=$isVerifiedEmail)"
    }
}
