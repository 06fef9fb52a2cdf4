/*
 * Extension functions that fill TextViews and ImageViews from payment and transaction display
 * data. Each compares incoming strings against enum constant names, so a value must match a
 * constant's name exactly to select its branch. Branches set visibility, text, colour, padding or
 * a left compound drawable, and a call changes only the properties its chosen branch touches.
 */
package app.virtualaccount.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.transaction.detail.PaymentDisplay
import app.common.enums.BannerType
import app.common.enums.CardNetwork
import app.common.enums.CashTransactionType
import app.common.enums.PaymentOption
import app.common.enums.ResultStatus2
import th.`in`.robinhood.virtualaccount.R
import app.transaction.TransactionDisplay
import util.formatTwoDecimals
import util.maskCharacters
import util.prependFirstLabel
import util.prependSecondLabel

/**
 * CARD_VA and PAYWISE_VA show the wallet label with a bottom padding, VA shows it with no padding,
 * and any other channel or a null payment hides the view. setPadding also resets left, top and
 * right padding to 0.
 */
fun TextView.setVirtualAccountLabel(payment: PaymentDisplay?) {
    when (payment?.channel) {
        PaymentOption.CARD_VA.name, PaymentOption.PAYWISE_VA.name -> {
            visibility = View.VISIBLE
            text = resources.getString(R.string.virtual_account_wallet)
            setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelSize(th.`in`.robinhood.R.dimen.default_margin_13)
            )
        }
        PaymentOption.VA.name -> {
            visibility = View.VISIBLE
            text = resources.getString(R.string.virtual_account_wallet)
            setPadding(0, 0, 0, 0)
        }
        else -> visibility = View.GONE
    }
}

fun TextView.setPaymentMethodIcon(payment: PaymentDisplay?) {
    val channel = payment?.channel
    val cardType = payment?.cardType

    val maskCard = payment?.cardMask ?: ""
    when {
        (channel == PaymentOption.CARD_VA.name) || (channel == PaymentOption.CARD.name) -> {
            if (cardType != null) {
                visibility = View.VISIBLE
                // Only the left drawable slot is filled; the top, right and bottom slots are
                // cleared.
                this.setCompoundDrawablesWithIntrinsicBounds(
                    when (cardType) {
                        CardNetwork.MASTER.name -> {
                            ContextCompat.getDrawable(context,
                                    th.`in`.robinhood.R.drawable.ic_common_payment_mastercard)
                        }
                        CardNetwork.JCB.name -> {
                            ContextCompat.getDrawable(context,
                                    th.`in`.robinhood.R.drawable.ic_common_payment_jcb)
                        }
                        CardNetwork.UNION_PAY.name -> {
                            ContextCompat.getDrawable(context,
                                    th.`in`.robinhood.R.drawable.ic_common_payment_union_pay)
                        }
                        else -> {
                            // Any card network other than Mastercard, JCB and UnionPay, including
                            // an unknown name, falls back to the Visa icon.
                            ContextCompat.getDrawable(context,
                                    th.`in`.robinhood.R.drawable.ic_common_payment_visa)
                        }
                    },
                    null, null, null
                )
                // A null cardMask has already become an empty string, so maskCharacters always
                // receives a value.
                this.text = maskCard.maskCharacters()
            } else {
                visibility = View.GONE
            }
        }
        (channel == PaymentOption.PAYWISE_VA.name) || (channel == PaymentOption.PAYWISE.name) -> {
            visibility = View.VISIBLE
            this.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
                    th.`in`.robinhood.R.drawable.ic_common_paywise), null, null, null)
            text = resources.getString(R.string.virtual_account_scb_easy_app)
        }
        else -> {
            visibility = View.GONE
        }
    }
}

fun ImageView.setTransactionIcon(bannerType: String?, transactionType: String?) {
    when {
        // CASH_IN is checked first, so a cash-in transaction shows the detail icon even when its
        // banner type is FOOD or MART.
        transactionType == CashTransactionType.CASH_IN.name -> {
            this.setImageResource(R.drawable.ic_detail)
        }
        bannerType == BannerType.FOOD.name -> this.setImageResource(R.drawable.ic_food)
        bannerType == BannerType.MART.name -> this.setImageResource(R.drawable.ic_mart)
        else -> this.setImageResource(R.drawable.ic_detail)
    }
}

fun TextView.setAmountText(transactionType: String?, amount: String) {
    // Only CASH_IN and CASH_OUT change the view; any other or null type leaves the text and colour
    // as they were, unlike setTransactionAmount.
    when {
        transactionType == CashTransactionType.CASH_IN.name -> {
            prependSecondLabel(amount)
            setTextColor(ContextCompat.getColor(context, R.color.cash_in_green_color))
        }
        transactionType == CashTransactionType.CASH_OUT.name -> {
            prependFirstLabel(amount)
            setTextColor(ContextCompat.getColor(context, R.color.cash_out_red_color))
        }
    }
}

/* Transaction */

fun TextView.setTransactionAmount(transaction: TransactionDisplay?) {
    // A null transaction or amount makes amountStr null, which shows 0.0 formatted to two decimals
    // and leaves the text colour unchanged.
    val amountStr = transaction?.amount?.formatTwoDecimals()
    val transactionType = transaction?.transType
    when {
        amountStr == null -> {
            text = (0.0).formatTwoDecimals()
        }
        transactionType == CashTransactionType.CASH_IN.name -> {
            prependSecondLabel(amountStr)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    th.`in`.robinhood.R.color.green_success
                )
            )
        }
        else -> {
            // Any type other than CASH_IN, including a null type, is shown with the first label in
            // the error colour.
            prependFirstLabel(amountStr)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    th.`in`.robinhood.R.color.red_error
                )
            )
        }
    }
}

/**
 * A null or empty status clears the text; only the exact name SUCCESS counts as successful, and
 * every other non-empty status shows the unsuccessful message.
 */
fun TextView.setPaymentResultText(status: String?) {
    text = when {
        status.isNullOrEmpty() -> ""
        status == ResultStatus2.SUCCESS.name -> resources.getString(R.string.virtual_account_successful_payment)
        else -> resources.getString(R.string.virtual_account_unsuccessful_payment)
    }
}

/**
 * A null or empty type clears the text; CASH_IN is labelled as a refund and every other non-empty
 * type as a payment.
 */
fun TextView.setTransactionTypeText(transactionType: String?) {
    text = when {
        transactionType.isNullOrEmpty() -> ""
        transactionType == CashTransactionType.CASH_IN.name -> resources.getString(R.string.virtual_account_refund)
        else -> resources.getString(R.string.virtual_account_payment)
    }
}
