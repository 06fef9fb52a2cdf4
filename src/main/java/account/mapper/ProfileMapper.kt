/*
 * Turns account API models into display models and status strings for a profile screen. toProfile
 * replaces most null strings with empty strings and null flags with false, and formats the
 * birthday by language. The two message methods pick a success or error string from resources by a
 * flag.
 */
package account.mapper

import android.content.res.Resources
import app.account2.CustomerProfile
import app.account2.CustomerProfileDisplay
import app.account2.CustomerProfileImage
import app.account2.CustomerProfileImageDisplay
import app.account2.PutCustomerProfile
import app.account2.PutCustomerProfileDisplay
import app.common.enums.Language
import app.util3.DateFormatter
import app.util3.booleanOrFalse
import app.util3.ifTrueGet
import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader
import th.`in`.robinhood.profile.R

class ProfileMapper @Inject constructor(private val dateExt: DateFormatter,
                                        private val resources: Resources
) : MapValueReader() {
    /**
     * Both branches parse the input as yyyy-MM-dd. EN gets a day-month-year form, and any other
     * language gets the Buddhist-calendar form.
     */
    private fun formatBirthday(birthDate: String, language: String): String {
        return if (language == Language.EN.name) dateExt.formatDayMonthYear(
            birthDate,
            "yyyy-MM-dd"
        )
        else dateExt.formatBuddhistDate(birthDate, "yyyy-MM-dd")
    }

    /**
     * When ifTrueGet yields null, the elvis operator falls back to the error string.
     */
    fun profileUpdateMessage(success: Boolean): String =
        success.ifTrueGet { resources.getString(R.string.manage_profile_snack_bar_success) }
            ?: resources.getString(R.string.manage_profile_snack_bar_error)

    fun imageUpdateMessage(success: Boolean): String =
        success.ifTrueGet { resources.getString(R.string.manage_profile_snack_bar_image_success) }
            ?: resources.getString(R.string.manage_profile_snack_bar_Image_error)

    fun toProfile(data: CustomerProfile, language: String): CustomerProfileDisplay =
        CustomerProfileDisplay().apply {

            userStatus = data.userStatus.orEmpty()
            title = data.title.orEmpty()
            firstName = data.firstName.orEmpty()
            middleName = data.middleName.orEmpty()
            // Unlike the fields around them, last name and email are copied without the
            // empty-string default.
            lastName = data.lastName
            email = data.email

            mobileNo = data.mobileNo.orEmpty()

            birthDate = data.birthDate.orEmpty()

            // This reads the birthDate set just above, so the formatter gets an empty string
            // rather than null when the source has no birthday. That assignment must stay before
            // this one.
            birthDateFormat = formatBirthday(birthDate, language)

            tcAcceptDate = data.tcAcceptDate.orEmpty()
            tcAcceptVersion = data.tcAcceptVersion.orEmpty()
            gender = data.gender.orEmpty()
            // The this qualifier is needed because the parameter named language would otherwise
            // shadow the display field.
            this.language = data.language.orEmpty()
            registerChannel = data.registerChannel.orEmpty()
            deviceId = data.deviceId.orEmpty()
            brand = data.brand.orEmpty()
            model = data.model.orEmpty()
            os = data.os.orEmpty()
            jailbreak = data.jailbreak.orEmpty()
            appVersion = data.appVersion.orEmpty()
            registerDate = data.registerDate.orEmpty()
            updateDate = data.updateDate.orEmpty()
            registrationToken = data.registrationToken.orEmpty()
            imageUrl = data.imageUrl
            // A null flag becomes false.
            requestDeleteFlag = data.requestDeleteFlag.booleanOrFalse()
            isVerifiedEmail = data.isVerifiedEmail.booleanOrFalse()
        }

    fun toCustomerProfileImage(customerProfileImage: CustomerProfileImage): CustomerProfileImageDisplay {
        return CustomerProfileImageDisplay(customerProfileImage.imageUrl)
    }

    /**
     * A null insert status becomes an empty string and null verify flags become false. The verify
     * token is passed through unchanged.
     */
    fun toPutCustomerProfile(putCustomerProfile: app.account2.PutCustomerProfile): PutCustomerProfileDisplay {
        return PutCustomerProfileDisplay(
            putCustomerProfile.insertStatus ?: "",
            putCustomerProfile.mobileVerifyReq.booleanOrFalse(),
            putCustomerProfile.emailVerifyReq.booleanOrFalse(),
            putCustomerProfile.verifyToken
        )

    }
}
