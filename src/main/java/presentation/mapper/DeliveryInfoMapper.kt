/*
 * Turns authentication data objects into display objects for the UI, copying most fields and
 * normalising the rest. mapDeliveryInfo copies an AuthenticationConfig field by field and passes
 * the five delivery time, fee and distance flags through toVisibility, so each becomes either
 * "DISPLAY" or "HIDE". The two token mappers replace null strings with empty ones. mapDetails also
 * formats the deletion request date according to the language and reads the contact number from
 * Android resources.
 */
package presentation.mapper

import android.content.res.Resources

import javax.inject.Inject

import app.mapping.MapValueReader
import app.mvp.ConsentStringIds
import app.logging.Logger2
import app.common.enums.Language
import app.util3.DateFormatter
import app.display3.AuthenticationConfigDisplay
import app.display3.AuthenticationCustomerRegistrationDisplay
import app.display3.AuthenticationMobileValidationDisplay
import auth.AuthenticationConfig
import auth.AuthenticationCustomerRegistration
import auth.AuthenticationMobileValidation

class DeliveryInfoMapper @Inject constructor(
    private val dateExt: DateFormatter,
    private val resources: Resources
) : MapValueReader() {

    /**
     * English gets a day-month-year format and any other language value gets the Buddhist-calendar
     * format. If formatting throws, the error is logged and an empty string is returned, so
     * callers never see the exception.
     */
    private fun formatDate(date: String, language: String): String {
        return try {
            if (language == Language.EN.name) {
                dateExt.formatDayMonthYear(date)
            } else {
                dateExt.formatBuddhistDate(date)
            }
        } catch (e: Exception) {
            Logger2.logError(e.message)
            ""
        }
    }

    // Only an explicit "DISPLAY" is shown; anything else is hidden.
    fun toVisibility(value: String?): String {
        // The comparison is case-sensitive, so null, "", "display" and "HIDE" all map to "HIDE".
        return if (value.isNullOrBlank() == false && value == "DISPLAY") {
            "DISPLAY"
        } else {
            "HIDE"
        }
    }

    fun mapDeliveryInfo(data: AuthenticationConfig): AuthenticationConfigDisplay {
        // A fresh display object is filled and returned, and the input is left unchanged.
        val item = AuthenticationConfigDisplay()
        item.termAndCondition = data.termAndCondition
        item.preferenceCategory = data.preferenceCategory
        item.preferenceCategoryMart = data.preferenceCategoryMart
        item.helpLinkTh = data.helpLinkTh
        item.helpLinkEn = data.helpLinkEn
        item.orderReviewSummary = data.orderReviewSummary
        item.landingDeliveryTime = toVisibility(data.landingDeliveryTime)
        item.landingDeliveryDistance = toVisibility(data.landingDeliveryDistance)
        item.merchantDeliveryTime = toVisibility(data.merchantDeliveryTime)
        item.merchantDeliveryFee = toVisibility(data.merchantDeliveryFee)
        item.merchantDeliveryDistance = toVisibility(data.merchantDeliveryDistance)
        item.otaServiceToggle = data.otaServiceToggle
        item.expressServiceToggle = data.expressServiceToggle
        item.martServiceToggle = data.martServiceToggle
        item.foodServiceToggle = data.foodServiceToggle
        item.popupToggle = data.popupToggle
        item.taxonomyExpiry = data.taxonomyExpiry
        return item
    }

    fun mapLocation(data: AuthenticationCustomerRegistration): AuthenticationCustomerRegistrationDisplay {
        return AuthenticationCustomerRegistrationDisplay().apply {
            // Each nullable id or token becomes an empty string when null, so these display fields
            // never hold null.
            userId = data.userId.orEmpty()
            idToken = data.idToken.orEmpty()
            accessToken = data.accessToken.orEmpty()
            refreshToken = data.refreshToken.orEmpty()
            customToken = data.customToken.orEmpty()
        }
    }

    fun mapDetails(data: AuthenticationMobileValidation, language: String): AuthenticationMobileValidationDisplay {
        return AuthenticationMobileValidationDisplay().apply {
            userId = data.userId.orEmpty()
            idToken = data.idToken.orEmpty()
            firstName = data.firstName.orEmpty()
            lastName = data.lastName.orEmpty()
            accessToken = data.accessToken.orEmpty()
            refreshToken = data.refreshToken.orEmpty()
            customToken = data.customToken.orEmpty()
            pageType = data.pageType.orEmpty()
            // A null period gives an empty string; otherwise its toString form is used, so 30
            // becomes "30".
            deleteCustomerPeriodDay = data.deleteCustomerPeriodDay?.toString().orEmpty()
            // A null date becomes "" before formatting, and formatDate also yields "" if
            // formatting fails.
            deleteCustomerRequestDate = formatDate(data.deleteCustomerRequestDate.orEmpty(), language)
            // The value comes from Android resources, not from data, so it follows the resources'
            // locale rather than the language argument.
            contactNumber = resources.getString(ConsentStringIds.contact_number)
        }
    }

    companion object
}
