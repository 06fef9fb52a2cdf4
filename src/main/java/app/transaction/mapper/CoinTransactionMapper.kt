/*
 * Maps coin data into display models for coin transaction screens: history pages, coin balance,
 * and the detail view of a single transaction. A history page is built through toTransactionPage,
 * which maps each Transaction with toTransactionDisplay and converts the pagination block. For
 * detail, fromTransactionResponse or fromCardResponse turns an order response into a
 * TransactionDetail. buildDetail then joins that detail, which may be null, with the row's
 * TransactionDisplay, and buildSubtitle, buildPaymentInfo, buildActionInfo and getAmountDisplay
 * each build one part from the transaction type and payment channel. The mapper holds no state of
 * its own; date text depends on the app language read from preferences at call time.
 */
package app.transaction.mapper

import android.content.res.Resources
import app.amount.domain.CoinBalance
import app.amount.domain.CoinBalanceDisplay
import app.common.enums.Language
import app.common.enums.PaymentMethod
import app.common.enums.PointTransactionType
import app.common.prefs.AppPreferences
import app.mart.order.OrderDetail
import app.order.model.OrderDetailState
import app.pagination.PaginationDisplay
import app.pagination.PaginationValues
import app.transaction.data.Transaction
import app.transaction.data.TransactionDisplay
import app.transaction.data.TransactionHistory
import app.transaction.data.TransactionHistoryDisplay
import app.transaction.domain.OrderDisplay
import app.transaction.domain.PaymentDisplay
import app.transaction.domain.PromotionDisplay
import app.transaction.domain.ShopDisplay
import app.transaction.domain.TransactionDetail
import app.transaction.domain.TransactionDetailDisplay
import app.transaction.domain.TransactionDetailPayment
import app.util3.DateFormatter
import app.util3.booleanOrFalse
import app.util3.formatTwoDecimals
import app.util3.orZero
import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader
import th.`in`.robinhood.coin.R

class CoinTransactionMapper @Inject constructor(
    private val dateExt: DateFormatter,
    private val commonSharedPreferencesHelper: AppPreferences,
    private val resources: Resources
) : MapValueReader() {

    fun toTransactionPage(data: TransactionHistory): TransactionHistoryDisplay =
        TransactionHistoryDisplay().also {
            // A null transaction list stays null rather than becoming an empty list.
            it.transactionDisplayList = toDisplayList(data.transactionList) as ArrayList<TransactionDisplay>?
            it.paginationDisplay = toRewardCounters(data.pagination)
        }

    private fun toDisplayList(
        list: List<Transaction>?
    ): List<TransactionDisplay>? = list?.map { toTransactionDisplay(it) }

    /**
     * Amounts that are null or not numeric become null Doubles, and a null or empty note is shown
     * as "-".
     */
    fun toTransactionDisplay(data: Transaction): TransactionDisplay =
        TransactionDisplay(
            data.transactionId,
            data.referenceId,
            formatCoinText(data.transactionDate),
            data.coinAmount?.toDoubleOrNull(),
            data.coinValue?.toDoubleOrNull(),
            data.serviceType,
            data.transactionType,
            note = data.note.orEmpty().ifEmpty { "-" },
        )

    /**
     * A null date gives an empty string; when the stored language equals Language.TH.name,
     * formatBuddhistDateTime is used, otherwise formatDateTimeByType, both with the COIN type.
     */
    fun formatCoinText(text: String?): String = text?.let {
        if (commonSharedPreferencesHelper.appLanguage == Language.TH.name) {
            dateExt.formatBuddhistDateTime(it, COIN)
        } else {
            dateExt.formatDateTimeByType(it, COIN)
        }
    } ?: ""

    /**
     * Missing pagination becomes page 0 with size 0 and no next or previous page, so paging stops.
     */
    fun toRewardCounters(paginationValues: PaginationValues?): PaginationDisplay =
        PaginationDisplay(
            currentPage = paginationValues?.currentPage ?: 0,
            pageSize = paginationValues?.pageSize ?: 0,
            hasNextPage = paginationValues?.hasNextPage ?: false,
            hasPreviousPage = paginationValues?.hasPreviousPage ?: false,
        )

    /**
     * A null balance shows 0 both as a number and as text formatted by formatTwoDecimals, with an
     * empty currency.
     */
    fun toAmountInfo(coinBalance: CoinBalance?): CoinBalanceDisplay = CoinBalanceDisplay(
        coinBalance?.balance.orZero(),
        formatTwoDecimals(coinBalance?.balance.orZero()),
        coinBalance?.currency.orEmpty()
    )

    /**
     * With no fetched detail, a REDEEM row gets subtitle "-" and order id "-", no promotion, an
     * empty payment channel and isFoodPromo false.
     */
    fun toDetail(transactionDisplay: TransactionDisplay): TransactionDetailDisplay =
        buildDetail(transactionDisplay, null)

    /**
     * Arguments are positional, so their order must follow the TransactionDetail and
     * TransactionDetailPayment constructors.
     */
    fun fromTransactionResponse(data: OrderDetail): TransactionDetail = TransactionDetail(
        TransactionDetailPayment(
            data.payment?.orderId,
            data.payment?.storeName,
            data.payment?.status,
            data.payment?.deliveryAddress,
            data.payment?.paymentMethod,
            data.payment?.remark,
            data.payment?.phone,
        ),
        data.orderState,
        data.orderStatus,
        data.shop?.name,
        data.orderId,
        data.promoCode
    )

    /**
     * The seven payment fields map in order into TransactionDetailPayment, and the rest map
     * positionally like fromTransactionResponse.
     */
    fun fromCardResponse(data: OrderDetailState): TransactionDetail = TransactionDetail(
        TransactionDetailPayment(
            data.payment?.first,
            data.payment?.second,
            data.payment?.third,
            data.payment?.fourth,
            data.payment?.fifth,
            data.payment?.sixth,
            data.payment?.seventh,
        ),
        data.note,
        data.address,
        data.delivery?.third,
        data.orderId,
        data.restaurantName
    )

    /**
     * The transaction may be null; each builder then falls back to empty values or "-".
     */
    fun buildDetail(
        transactionDisplay: TransactionDisplay,
        transaction: TransactionDetail?
    ): TransactionDetailDisplay = TransactionDetailDisplay(
        transactionDisplay,
        buildSubtitle(transactionDisplay, transaction?.promoText),
        buildPaymentInfo(transaction),
        buildActionInfo(transactionDisplay, transaction),
        getAmountDisplay(transactionDisplay, transaction)
    )

    fun buildSubtitle(
        transactionDisplay: TransactionDisplay,
        promoText: String?
    ): ShopDisplay {
        // Types are matched against enum names as exact strings, so any other value, including
        // null, hides the subtitle.
        val isShowSubtitle = transactionDisplay.transactionType == PointTransactionType.EARN_PROMO.name ||
                transactionDisplay.transactionType == PointTransactionType.EARN.name ||
                transactionDisplay.transactionType == PointTransactionType.REFUND.name ||
                transactionDisplay.transactionType == PointTransactionType.VOID.name ||
                transactionDisplay.transactionType == PointTransactionType.REDEEM.name
        // For example, type EARN with promoText null or empty gives ShopDisplay("-", true).
        return if (isShowSubtitle) {
            ShopDisplay(
                (promoText ?: "").ifEmpty {
                    "-"
                },
                true
            )
        } else {
            ShopDisplay("", false)
        }
    }

    fun buildPaymentInfo(transaction: TransactionDetail?): PaymentDisplay {
        // A missing or empty nickname falls back to the default credit-card nickname string
        // resource.
        val rawNickName = transaction?.payment?.nickName.orEmpty()
        val nickName = rawNickName.ifEmpty {
            resources.getString(R.string.coin_default_credit_card_nickname)
        }
        return PaymentDisplay(
            cardNumber = transaction?.payment?.cardRef.orEmpty(),
            cardMask = transaction?.payment?.cardMask.orEmpty(),
            cardType = transaction?.payment?.cardType.orEmpty(),
            cardName = nickName,
            isCoinPayment = isCoinPayment(transaction?.payment),
            paymentCoinTxt = isVisibleStatus(transaction?.statusText, transaction?.merchantName),
            channel = getPaymentGroup(transaction?.payment),
            splitPayment = getNonCoinPaymentType(transaction?.payment),
            isFoodPromo = transaction != null
        )
    }

    /**
     * Plain channels are returned unchanged, coin combinations collapse to COIN and VA
     * combinations to VA. For example, KBANK_COIN gives "COIN", PAYWISE_VA gives "VA", and a null
     * or unknown channel gives "".
     */
    fun getPaymentGroup(payment: TransactionDetailPayment?): String =
        if (payment?.channel == PaymentMethod.CARD.name || payment?.channel == PaymentMethod.VA.name
            || payment?.channel == PaymentMethod.COIN.name || payment?.channel == PaymentMethod.KBANK.name
            || payment?.channel == PaymentMethod.PAYWISE.name
            || payment?.channel == PaymentMethod.SHPPAY.name
            || payment?.channel == PaymentMethod.TRUEMONEY.name
        ) {
            payment?.channel.orEmpty()
        } else if (
            payment?.channel == PaymentMethod.CARD_COIN.name || payment?.channel == PaymentMethod.KBANK_COIN.name
            || payment?.channel == PaymentMethod.PAYWISE_COIN.name || payment?.channel == PaymentMethod.SHPPAY_COIN.name
            || payment?.channel == PaymentMethod.TRUEMONEY_COIN.name
        ) {
            PaymentMethod.COIN.name
        } else if (payment?.channel == PaymentMethod.CARD_VA.name || payment?.channel == PaymentMethod.PAYWISE_VA.name) {
            PaymentMethod.VA.name
        } else {
            ""
        }

    /**
     * Paired with getPaymentGroup, CARD_COIN yields channel "COIN" with splitPayment "CARD_COIN",
     * while plain CARD yields "CARD" with splitPayment "".
     */
    fun getNonCoinPaymentType(payment: TransactionDetailPayment?): String =
        when (payment?.channel.orEmpty()) {
            PaymentMethod.CARD_COIN.name,
            PaymentMethod.KBANK_COIN.name,
            PaymentMethod.PAYWISE_COIN.name,
            PaymentMethod.SHPPAY_COIN.name,
            PaymentMethod.TRUEMONEY_COIN.name,
            PaymentMethod.CARD_VA.name,
            PaymentMethod.PAYWISE_VA.name -> payment?.channel.orEmpty()

            else -> ""
        }

    /**
     * The nullable equals returns false for a null status, so the result is true unless the status
     * is exactly "PAYMENT".
     */
    fun isVisibleStatus(status: String?, merchantName: String?): Boolean {
        return if (status.equals("PAYMENT")) {
            // With status "PAYMENT", the second argument must equal "COMPLETE" for the result to
            // be true.
            merchantName == "COMPLETE"
        } else {
            true
        }
    }

    fun buildActionInfo(
        transactionDisplay: TransactionDisplay,
        transaction: TransactionDetail?
    ): OrderDisplay {
        // The same five types as the subtitle decide whether the reference text is shown, with "-"
        // used when it is missing.
        val isVisibleOrderId = transactionDisplay.transactionType == PointTransactionType.EARN_PROMO.name ||
                transactionDisplay.transactionType == PointTransactionType.EARN.name ||
                transactionDisplay.transactionType == PointTransactionType.REFUND.name ||
                transactionDisplay.transactionType == PointTransactionType.VOID.name ||
                transactionDisplay.transactionType == PointTransactionType.REDEEM.name
        return if (isVisibleOrderId) {
            OrderDisplay(
                orderId = (transaction?.referenceText ?: "").ifEmpty {
                    "-"
                },
                true
            )
        } else {
            OrderDisplay(orderId = "", false)
        }
    }

    fun getAmountDisplay(
        transactionDisplay: TransactionDisplay,
        transaction: TransactionDetail?
    ): PromotionDisplay {
        // REDEEM is left out here, so it reaches its own branch below, which hides the promotion.
        val isOrderAction = transactionDisplay.transactionType == PointTransactionType.EARN_PROMO.name ||
                transactionDisplay.transactionType == PointTransactionType.EARN.name ||
                transactionDisplay.transactionType == PointTransactionType.REFUND.name ||
                transactionDisplay.transactionType == PointTransactionType.VOID.name

        return when {
            // Visible only when the order id is present and not blank; for example, EARN with a
            // null detail gives ("", false).
            isOrderAction -> PromotionDisplay(
                transaction?.orderId.orEmpty(),
                transaction?.orderId?.isNotBlank().booleanOrFalse()
            )

            transactionDisplay.transactionType == PointTransactionType.REDEEM.name -> PromotionDisplay("", false)
            else -> {
                // For example, a type outside the listed ones with note "-" shows "-" as the
                // promotion code and is visible.
                PromotionDisplay(
                    promotionCode = (transactionDisplay.note.orEmpty()).ifEmpty { "-" },
                    isVisible = true
                )
            }
        }
    }

    /**
     * Only COIN and the five coin combinations count as coin payments; VA combinations do not.
     */
    fun isCoinPayment(payment: TransactionDetailPayment?): Boolean {
        if (payment == null) {
            return false
        }
        return payment.channel == PaymentMethod.COIN.name ||
                payment.channel == PaymentMethod.CARD_COIN.name ||
                payment.channel == PaymentMethod.KBANK_COIN.name ||
                payment.channel == PaymentMethod.PAYWISE_COIN.name ||
                payment.channel == PaymentMethod.SHPPAY_COIN.name ||
                payment.channel == PaymentMethod.TRUEMONEY_COIN.name
    }

    companion object {
        /**
         * Passed to the date formatter as its type argument.
         */
        const val COIN = "COIN"
    }
}
