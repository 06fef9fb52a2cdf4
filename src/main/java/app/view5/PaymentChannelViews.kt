/*
 * Binds payment-channel and coin-transaction data onto Android text and image views through
 * extension functions. Two parallel paths exist: the plain binders read payment.channel, while the
 * coin binders read payment.splitPayment, and both icon binders resolve drawables through
 * getChannelIconRes. A null payment hides the view in each channel binder. The transaction binders
 * map point-type and banner-type strings to icons, labels and colours. No state is shared between
 * calls.
 */
package app.view5

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.enums.BannerType
import app.common.enums.CardNetwork
import app.common.enums.PaymentOption
import app.common.enums.PointTransactionType
import app.transaction.domain.PaymentDisplay
import app.util3.formatTwoDecimals
import app.util3.maskCharacters
import app.util3.orZero
import app.util3.prependFirstLabel
import app.util3.prependSecondLabel
import th.`in`.robinhood.R
import th.`in`.robinhood.coin.R as CoinR

// Card channels pick their icon from the card network; other channels map to a fixed logo.
fun getChannelIconRes(channel: String, payment: PaymentDisplay?): Int =
    when (channel) {
        // Matching compares enum name strings, so the channel must equal a constant's name
        // exactly. The card network comes from payment.cardType, and a null payment or an unknown
        // network falls back to the generic card icon.
        PaymentOption.CARD.name,
        PaymentOption.CARD_COIN.name,
        PaymentOption.CARD_VA.name ->
            when (payment?.cardType) {
                CardNetwork.VISA.name -> R.drawable.ic_common_payment_visa
                CardNetwork.MASTER.name -> R.drawable.ic_common_payment_mastercard
                CardNetwork.JCB.name -> R.drawable.ic_common_payment_jcb
                CardNetwork.UNION_PAY.name -> R.drawable.ic_common_payment_union_pay
                else -> R.drawable.ic_creditcard
            }

        // A split value such as "KBANK_COIN" from bindCoinChannelIcon yields the same logo as
        // plain "KBANK".
        PaymentOption.KBANK.name,
        PaymentOption.KBANK_COIN.name -> R.drawable.ic_common_logo_k_plus

        PaymentOption.TRUEMONEY.name,
        PaymentOption.TRUEMONEY_COIN.name -> R.drawable.ic_common_logo_true_wallet

        PaymentOption.SHPPAY.name,
        PaymentOption.SHPPAY_COIN.name -> R.drawable.ic_common_logo_shopee_pay

        // Unmatched channels fall to the paywise logo, and that includes VA, PAYWISE_COIN and
        // PAYWISE_VA.
        PaymentOption.COIN.name -> R.drawable.ic_common_robinhood_coin

        else -> R.drawable.ic_common_paywise
    }

/**
 * Labels the view from payment.channel. An unmatched channel hides the label, even though
 * bindChannelIcon would still show a fallback icon for it.
 */
fun TextView.bindChannelName(payment: PaymentDisplay?) {
    if (payment == null) {
        visibility = View.GONE
        return
    }
    // Visibility is reset before the when, so each branch only has to hide the view.
    visibility = View.VISIBLE

    when (payment.channel) {
        PaymentOption.COIN.name -> {
            text = resources.getString(R.string.common_robinhood_coin)
        }

        PaymentOption.VA.name -> {
            text = resources.getString(R.string.common_virtual_account_wallet)
        }

        // The blank check uses cardType, but the label itself comes from cardName. For example, a
        // non-blank cardType produces cardName, a space, then the masked cardNumber.
        PaymentOption.CARD.name -> {
            val cardNetwork: String = payment.cardType
            val cardNo: String = payment.cardNumber
            val cardNetworkLabel: String = payment.cardName
            if (!cardNetwork.isBlank()) {
                text = cardNetworkLabel + " " + cardNo.maskCharacters()
            } else {
                visibility = View.GONE
            }
        }

        PaymentOption.PAYWISE.name -> {
            text = resources.getString(R.string.common_pay_wise)
        }

        PaymentOption.KBANK.name -> {
            text = resources.getString(R.string.common_k_plus)
        }

        PaymentOption.SHPPAY.name -> {
            text = resources.getString(R.string.common_shopee_pay)
        }

        PaymentOption.TRUEMONEY.name -> {
            text = resources.getString(R.string.common_true_money_wallet)
        }

        else -> {
            visibility = View.GONE
        }
    }
}

/**
 * Matches payment.splitPayment rather than channel, so only the split variants get a label. A
 * plain "CARD" value here hides the view.
 */
fun TextView.bindCoinChannelName(payment: PaymentDisplay?) {
    if (payment == null) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE

    when (payment.splitPayment) {
        PaymentOption.CARD_COIN.name,
        PaymentOption.CARD_VA.name -> {
            val cardNetwork: String = payment.cardType
            val cardNo: String = payment.cardNumber
            val cardNetworkLabel: String = payment.cardName
            if (!cardNetwork.isBlank()) {
                text = cardNetworkLabel + " " + cardNo.maskCharacters()
            } else {
                visibility = View.GONE
            }
        }

        // Both paywise split variants share one label, while CARD_VA is labelled as a card above.
        PaymentOption.PAYWISE_COIN.name,
        PaymentOption.PAYWISE_VA.name -> {
            text = resources.getString(R.string.common_pay_wise)
        }

        PaymentOption.KBANK_COIN.name -> {
            text = resources.getString(R.string.common_k_plus)
        }

        PaymentOption.SHPPAY_COIN.name -> {
            text = resources.getString(R.string.common_shopee_pay)
        }

        PaymentOption.TRUEMONEY_COIN.name -> {
            text = resources.getString(R.string.common_true_money_wallet)
        }

        else -> {
            visibility = View.GONE
        }
    }
}

/**
 * Only a blank channel hides the icon. Any other unmatched channel still shows the fallback
 * drawable from getChannelIconRes.
 */
fun ImageView.bindChannelIcon(payment: PaymentDisplay?) {
    if (payment == null || payment.channel.isBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        setImageResource(getChannelIconRes(payment.channel, payment))
    }
}

/**
 * This mirrors bindChannelIcon but uses splitPayment as the key.
 */
fun ImageView.bindCoinChannelIcon(payment: PaymentDisplay?) {
    if (payment == null || payment.splitPayment.isBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        setImageResource(getChannelIconRes(payment.splitPayment, payment))
    }
}

/**
 * Point type is checked first, so EARN_PROMO wins over any banner type. Null or unmatched values
 * give the default icon. Visibility is never changed here.
 */
fun ImageView.bindTransactionIcon(bannerType: String?, pointType: String?) {
    when {
        pointType == PointTransactionType.EARN_PROMO.name ->
            setImageResource(CoinR.drawable.ic_transaction_promo)

        bannerType == BannerType.FOOD.name ->
            setImageResource(CoinR.drawable.ic_transaction_food)

        bannerType == BannerType.MART.name ->
            setImageResource(CoinR.drawable.ic_transaction_mart)

        bannerType == BannerType.EXPRESS.name ->
            setImageResource(CoinR.drawable.ic_transaction_express)

        bannerType == BannerType.OTA.name ->
            setImageResource(CoinR.drawable.ic_transaction_ota)

        else ->
            setImageResource(CoinR.drawable.ic_transaction_default)
    }
}

fun TextView.bindRedeemAmount(pointType: String?, amount: Double?) {
    // The amount appears only for a REDEEM entry with a positive amount. It shows in red, wrapped
    // as "(-" plus the currency symbol and the formatted amount plus ")".
    if (pointType == PointTransactionType.REDEEM.name && orZero(amount) > 0) {
        amount?.formatTwoDecimals()?.let { amountStr ->
            text = "(-${context.getString(R.string.thb_currency_symbol)}$amountStr)"
            setTextColor(
                ContextCompat.getColor(
                    context,
                    CoinR.color.redeem_red_color
                )
            )
            visibility = View.VISIBLE
        }
    } else {
        // INVISIBLE rather than GONE keeps the view's space in the layout.
        visibility = View.INVISIBLE
    }
}

fun TextView.bindTransactionStatus(pointType: String?) {
    // VOID and REFUND share the refund label. A null or any other point type reads as received.
    text = when (pointType) {
        PointTransactionType.REDEEM.name ->
            resources.getString(CoinR.string.coin_redeemed)

        PointTransactionType.VOID.name,
        PointTransactionType.REFUND.name ->
            resources.getString(CoinR.string.coin_refund)

        else ->
            resources.getString(CoinR.string.coin_received)
    }
}

fun TextView.bindWalletBalance(pointType: String?, balance: Double?) {
    // A null balance is shown as "0.00".
    val amountStr = balance?.formatTwoDecimals() ?: "0.00"
    // Only REDEEM takes the first-label form in red. Every other type, including null, takes the
    // second-label form in green.
    if (pointType == PointTransactionType.REDEEM.name) {
        prependFirstLabel(
            context.getString(CoinR.string.coin_wallet_balance_currency_rbh) + " " + amountStr
        )
        setTextColor(
            ContextCompat.getColor(
                context,
                CoinR.color.redeem_red_color
            )
        )
    } else {
        prependSecondLabel(
            context.getString(CoinR.string.coin_wallet_balance_currency_rbh) + " " + amountStr
        )
        setTextColor(
            ContextCompat.getColor(
                context,
                CoinR.color.earn_green_color
            )
        )
    }
}

/**
 * True shows the successful-payment text, and false shows the unsuccessful one.
 */
fun TextView.bindPaymentResult(boolean: Boolean) {
    text =
        if (boolean)
            resources.getString(CoinR.string.coin_successful_payment)
        else
            resources.getString(CoinR.string.coin_unsuccessful_payment)
}
