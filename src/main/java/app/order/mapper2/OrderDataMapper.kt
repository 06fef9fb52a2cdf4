/*
 * Converts transaction API models into display objects, mostly replacing null strings with empty
 * ones and null pagination fields with zero or false. mapCart and mapOrderDetail are the entry
 * points and delegate to the per-part mappers below. Transaction dates pass through formatVaValue,
 * which reads the app language from AppPreferences on each call, so the output follows the
 * language set when mapping runs.
 */
package app.order.mapper2

import app.common.enums.Language
import app.common.enums.PaymentOption
import app.common.prefs.AppPreferences
import app.pagination.PaginationDisplay
import app.pagination.PaginationValues
import app.transaction.BalanceInfo
import app.transaction.BalanceInfoDisplay
import app.transaction.Transaction
import app.transaction.TransactionDisplay
import app.transaction.TransactionHistory
import app.transaction.TransactionHistoryDisplay
import app.transaction.detail.OrderDisplay
import app.transaction.detail.PaymentDisplay
import app.transaction.detail.ShopDisplay
import app.transaction.detail.TransactionDetail
import app.transaction.detail.TransactionDetailDisplay
import app.transaction.detail.TransactionDetailOrder
import app.transaction.detail.TransactionDetailPayment
import app.transaction.detail.TransactionDetailShop
import app.util3.DateFormatter
import app.util3.formatTwoDecimals
import app.util3.formatWithCurrency
import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader

class OrderDataMapper @Inject constructor(
    private val dateExt: DateFormatter,
    private val commonSharedPreferencesHelper: AppPreferences
) : MapValueReader() {

    /**
     * Returns an empty string for a null date; otherwise formats it with the VA type, using the
     * Buddhist-calendar formatter only when the stored language equals Language.TH's name.
     */
    private fun formatVaValue(value: String?): String {
        return value?.let {
            when {
                commonSharedPreferencesHelper.appLanguage == Language.TH.name -> dateExt.formatBuddhistDateTime(it, "VA")
                else -> dateExt.formatDateTimeByType(it, "VA")
            }
        } ?: ""
    }

    /**
     * Each null source value falls back on its own, so a null PaginationValues yields page 0, size
     * 0 and both page flags false.
     */
    private fun toCalculateResult(value: PaginationValues?): PaginationDisplay {
        return PaginationDisplay(
            value?.currentPage ?: 0,
            value?.pageSize ?: 0,
            value?.hasNextPage ?: false,
            value?.hasPreviousPage ?: false
        )
    }

    //=== Balance Display===//
    fun mapPrice(value: BalanceInfo?): BalanceInfoDisplay? {
        // Returns null for null input. The currency string is built from the already formatted
        // balance, so a null balance leaves both formatted fields null; a null currency is passed
        // as an empty string.
        return value?.let { input ->
            BalanceInfoDisplay().also {
                it.balance = input.balance
                it.currency = input.currency
                it.balanceWithFormatted = input.balance?.formatTwoDecimals()
                it.balanceWithCurrency = it.balanceWithFormatted?.formatWithCurrency(input.currency ?: "")
            }
        }
    }

    /**
     * True when the channel equals the name of VA, CARD_VA or PAYWISE_VA; a null channel gives
     * false.
     */
    private fun isVaPayment(data: TransactionDetailPayment): Boolean {
        return data.channel == PaymentOption.VA.name
            || data.channel == PaymentOption.CARD_VA.name
            || data.channel == PaymentOption.PAYWISE_VA.name
    }

    /**
     * Arguments follow the display constructor's order: transaction, shop, payment summary, then
     * order info.
     */
    fun mapOrderDetail(value: TransactionDetail): TransactionDetailDisplay {
        return TransactionDetailDisplay(
            mapItem(value.transaction),
            mapContact(value.shop),
            mapOrderSummary(value.payment),
            mapPaymentInfo(value.order)
        )
    }

    fun mapPaymentInfo(data: TransactionDetailOrder): OrderDisplay {
        return OrderDisplay(
            data.orderId ?: "",
            data.date ?: ""
        )
    }

    fun mapOrderSummary(data: TransactionDetailPayment): PaymentDisplay {
        return PaymentDisplay(
            data.methodId ?: "",
            data.channel ?: "",
            data.type ?: "",
            data.cardRef ?: "" ,
            data.cardMask ?: "",
            data.cardType ?: "",
            data.nickName ?: "",
            isVaPayment(data)
        )
    }

    fun mapContact(data: TransactionDetailShop): ShopDisplay {
        return ShopDisplay(
            data.shopId ?: "",
            data.name ?: ""
        )
    }

    //=== Item Display===//
    fun mapItem(data: Transaction): TransactionDisplay {
        // Copies fields unchanged, except transDate, which is formatted by formatVaValue and
        // becomes an empty string when null.
        return TransactionDisplay().also {
            it.amount = data.amount
            it.balance = data.balance
            it.balanceId = data.balanceId
            it.channel = data.channel
            it.currency = data.currency
            it.fee = data.fee
            it.pocketId = data.pocketId
            it.refCode = data.refCode
            it.remark = data.remark
            it.transDate = formatVaValue(data.transDate)
            it.transId = data.transId
            it.transStatus = data.transStatus
            it.transType = data.transType
            it.service = data.service
        }
    }

    /**
     * A null list yields null rather than an empty list.
     */
    fun mapItems(list: List<Transaction>?): List<TransactionDisplay>? {
        return list?.map {
            mapItem(it)
        }
    }

    //=== History Display===//
    fun mapCart(data: TransactionHistory): TransactionHistoryDisplay {
        return TransactionHistoryDisplay().also {
            it.balanceInfoDisplay = mapPrice(data.balanceInfo)
            // A null transactionList stays null through the nullable cast.
            it.transactionDisplayList = mapItems(data.transactionList) as ArrayList<TransactionDisplay>?
            it.paginationDisplay = toCalculateResult(data.pagination)
        }
    }

    companion object Holder
}
