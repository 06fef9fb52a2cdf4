/*
 * Turns a TipReceipt into a TipReceiptDisplay, with map as the public entry point. The Int amount
 * becomes a string through formatHalfUpMinTwo, and the date string is formatted in the style
 * chosen by the app language stored in AppPreferences. Payment info is copied field by field into
 * TipPaymentInfoDisplay, and the other strings pass through unchanged.
 */
package app.rating

import app.common.enums.Language
import app.common.prefs.AppPreferences
import app.util3.DateFormatter
import app.util3.formatHalfUpMinTwo
import th.co.selrira.common.mapper.MapValueReader
import javax.inject.Inject

class TipReceiptMapper @Inject constructor(
    private val dateExt: DateFormatter,
    private val commonSharedPreferencesHelper: AppPreferences
) :
    MapValueReader() {

    companion object {
        /**
         * This is the format type passed to both DateFormatter calls.
         */
        private const val VA_DATE_TIME_FORMAT = "VA"
    }

    private fun toPaymentInfoDisplay(paymentInfo: TipPaymentInfo): TipPaymentInfoDisplay {
        return with(paymentInfo) {
            TipPaymentInfoDisplay(
                paymentMethodId, paymentType, cardMask, cardType, cardRef, nickname
            )
        }
    }

    private fun toTipReceiptDisplay(tipReceipt: TipReceipt): TipReceiptDisplay {
        return with(tipReceipt) {
            TipReceiptDisplay(
                tipId,
                tipOrderId,
                shopName,
                transactionAmount.toDouble().formatHalfUpMinTwo(),
                transactionDateTime.formatAccount(),
                paymentChannel,
                toPaymentInfoDisplay(paymentInfo)
            )
        }
    }

    // Thai app language uses the Buddhist-era date format; null input or result gives ""
    private fun String?.formatAccount(): String {
        return this?.let {
            // The stored language is compared with Language.TH.name as a string, so any other
            // value, including an unknown one, takes the else branch.
            when (commonSharedPreferencesHelper.appLanguage) {
                Language.TH.name -> dateExt.formatBuddhistDateTime(
                    it,
                    VA_DATE_TIME_FORMAT
                )
                else -> dateExt.formatDateTimeByType(
                    it,
                    VA_DATE_TIME_FORMAT
                )
            }
        } ?: ""
    }

    /**
     * The language is read on each call, so a language change after injection affects later
     * receipts.
     */
    fun map(entity: TipReceipt): TipReceiptDisplay {
        return toTipReceiptDisplay(entity)
    }
}
