@file:JvmName("CoinViewBindings")

package basket.coin

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.basket3.BasketPromoDisplay
import app.basket3.OrderType
import app.common.enums.BalanceStatus
import app.common.enums.CardNetwork
import app.common.enums.CoinDiscountType
import app.common.enums.PaymentOption
import app.util.DisplayUtils
import util.booleanOrFalse
import app.util3.formatSmart
import app.util3.formatTwoDecimals
import app.util3.orZero
import app.util3.setGone
import app.util3.setVisible
import th.co.selrira.common.view.custom.CustomGradientTextView
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay
import th.`in`.robinhood.basket.R

fun CustomGradientTextView.bindCoinAvailability(
        amount: String?,
        coinAmount: String?,
        status: String?
) {
    text = context.getString(
            R.string.basket_review_current_coin,
            coinAmount,
            orZero(amount?.toDoubleOrNull()).formatTwoDecimals()
    )
    // Any status other than AVAILABLE, null included, gets the lighter gray.
    setColors(if (status == BalanceStatus.AVAILABLE.value)
        th.`in`.robinhood.R.color.secondary_gray
    else
        th.`in`.robinhood.R.color.primary_light_gray
    )
    // Only UNAVAILABLE hides the view, so a null status stays visible in light gray.
    visibility = if (status == BalanceStatus.UNAVAILABLE.value) View.GONE else View.VISIBLE
}

fun CustomGradientTextView.bindPayByCoin(
        amount: String?,
        coinAmount: String?,
        status: String?
) {
    // Unlike bindCoinAvailability, visibility is left untouched, and an unavailable balance shows
    // the error string in place of the amount.
    text = if (status == BalanceStatus.UNAVAILABLE.value)
        context.getString(R.string.basket_common_coin_error)
    else context.getString(
            R.string.basket_review_pay_by_coin,
            coinAmount,
            orZero(amount?.toDoubleOrNull()).formatTwoDecimals()
    )
    setColors(if (status == BalanceStatus.AVAILABLE.value)
        th.`in`.robinhood.R.color.secondary_gray
    else
        th.`in`.robinhood.R.color.primary_light_gray
    )
}

fun TextView.bindCoinRate(amount: String?, coinName: String?) {
    text = context.getString(
            R.string.basket_review_coin_rate,
            coinName,
            orZero(amount?.toDoubleOrNull()).formatSmart()
    )
}

fun CustomGradientTextView.bindCoinDiscount(amount: String?) {
    // A minus sign is always prepended, whatever the sign of the parsed value.
    text = "-${orZero(amount?.toDoubleOrNull()).formatTwoDecimals()}"
}

fun TextView.bindCoinDescription(promo: BasketPromoDisplay?) {
    val coinTypes = listOf(CoinDiscountType.FLAT_COIN.name, CoinDiscountType.PERCENT_COIN.name)
    // A null promo gives a null discountType, which is not in the list, so the view is hidden, and
    // a coin promo with an empty note is hidden too.
    if (promo?.discountType in coinTypes && promo?.note.isNullOrEmpty().not()) {
        visibility = View.VISIBLE
        text = promo?.note
    } else {
        visibility = View.GONE
    }
}

fun TextView.bindCostLabel(amount: Double) {
    // Because the comparison is negated, NaN (for which amount <= 0.0 is false) takes the priced
    // branch, while zero and negative amounts show the free badge.
    if (!(amount <= 0.0)) {
        // Clears the badge background and padding that the free branch may have set on an earlier
        // bind.
        setBackgroundResource(0)
        setPadding(0, 0, 0, 0)
        setTextColor(ContextCompat.getColor(context, th.`in`.robinhood.R.color.primary_default_text))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(th.`in`.robinhood.R.dimen.default_text_size_16))
        text = amount.formatTwoDecimals()
    } else {
        setBackgroundResource(th.`in`.robinhood.R.drawable.bg_primary_button)
        DisplayUtils.apply {
            // Adds 6 dp of horizontal padding, converted to pixels, on the left and right only.
            setPadding(dpToPx(6), 0, dpToPx(6), 0)
        }
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(th.`in`.robinhood.R.dimen.default_text_size_14))
        text = context.resources.getString(R.string.basket_review_cost_free)
    }
}

fun View.updateVisibilityFromText(text: String?) {
    // Shows the view when the text is null or empty and hides it otherwise, the reverse of
    // updateInverseVisibilityFromText.
    if (text.isNullOrEmpty()) setVisible() else setGone()
}

fun View.updateInverseVisibilityFromText(text: String?) {
    if (text.isNullOrEmpty()) setGone() else setVisible()
}

fun TextView.bindAmountIfShown(amount: Double, shown: Boolean) {
    if (shown) {
        // When not shown, the previous text is kept.
        text = amount.formatTwoDecimals()
        setVisible()
    } else {
        setGone()
    }
}

fun ImageView.bindPaymentIcon(display: DefaultPaymentDisplay?) {
    // Each branch sets visibility as a side effect and returns the drawable, which is applied as
    // the background rather than the image source.
    val drawable = when {
        display?.name == PaymentOption.PAYWISE.name -> {
            setVisible()
            ContextCompat.getDrawable(context, th.`in`.robinhood.R.drawable.ic_common_paywise)
        }
        display?.name == PaymentOption.KBANK.name -> {
            setVisible()
            ContextCompat.getDrawable(context, th.`in`.robinhood.R.drawable.ic_common_logo_k_plus)
        }
        display?.name == PaymentOption.SHPPAY.name -> {
            setVisible()
            ContextCompat.getDrawable(context, th.`in`.robinhood.R.drawable.ic_common_logo_shopee_pay)
        }
        display?.name == PaymentOption.TRUEMONEY.name -> {
            setVisible()
            ContextCompat.getDrawable(context, th.`in`.robinhood.R.drawable.ic_common_logo_true_wallet)
        }
        (display?.name == PaymentOption.CARD.name) -> when (CardNetwork.values().firstOrNull { it.name == display.cardType }) {
            CardNetwork.VISA -> {
                setVisible()
                ContextCompat.getDrawable(context, th.`in`.robinhood.R.drawable.ic_common_payment_visa)
            }
            CardNetwork.MASTER -> {
                setVisible()
                ContextCompat.getDrawable(context, th.`in`.robinhood.R.drawable.ic_common_payment_mastercard)
            }
            CardNetwork.JCB -> {
                setVisible()
                ContextCompat.getDrawable(context, th.`in`.robinhood.R.drawable.ic_common_payment_jcb)
            }
            CardNetwork.UNION_PAY -> {
                setVisible()
                ContextCompat.getDrawable(context, th.`in`.robinhood.R.drawable.ic_common_payment_union_pay)
            }
            else -> {
                setGone()
                null
            }
        }
        else -> {
            setGone()
            null
        }
    }
    // Assigned in every case, so an unmatched option also clears an earlier icon.
    background = drawable
}

fun TextView.bindPaymentLabel(option: String?, label: String?) {
    // Only the default-app option gets a trailing " /", and card payments show the supplied label,
    // which may be null.
    text = when {
        option == PaymentOption.PAYWISE.name -> {
            setVisible()
            context.getString(R.string.basket_review_payment_default_app_easy) + " /"
        }
        option == PaymentOption.TRUEMONEY.name -> {
            setVisible()
            context.getString(R.string.basket_review_payment_true_money_wallet)
        }
        option == PaymentOption.SHPPAY.name -> {
            setVisible()
            context.getString(R.string.basket_review_payment_shopee_pay)
        }
        option == PaymentOption.KBANK.name -> {
            setVisible()
            context.getString(R.string.basket_review_payment_k_plus)
        }
        (option == PaymentOption.CARD.name) -> {
            setVisible()
            label
        }
        else -> {
            // An unknown or null option hides the view and clears its text.
            setGone()
            ""
        }
    }
}

fun TextView.bindCardMaskAlignment(option: String?) {
    // The view must sit in a ConstraintLayout, or this cast throws ClassCastException.
    val lp = layoutParams as ConstraintLayout.LayoutParams
    // -1 is ConstraintLayout.LayoutParams.UNSET and removes the top-to-bottom constraint, while
    // other options anchor the text below llCardMaskNumber.
    lp.topToBottom = if (option == PaymentOption.PAYWISE.name) {
        -1
    } else {
        R.id.llCardMaskNumber
    }
    // Reassigning layoutParams makes the view request a layout pass with the changed constraint.
    layoutParams = lp
}

fun ConstraintLayout.setPaywiseLayoutVisibility(option: String?) {
    // INVISIBLE keeps the layout's space, so views constrained to it do not move.
    visibility = if (option == PaymentOption.PAYWISE.name) View.VISIBLE else View.INVISIBLE
}

fun TextView.setFormattedAmount(amount: Double) {
    text = amount.formatTwoDecimals()
}

fun TextView.bindCoinVisibility(orderType: OrderType?, coinType: String?) {
    // The coin type is checked only for the ORDER order type, where flat or percent coin discounts
    // hide the text and any other type, null included, shows it.
    if (booleanOrFalse(orderType?.equals(OrderType.ORDER))) {
        val types = listOf(
                CoinDiscountType.FLAT_COIN.name,
                CoinDiscountType.PERCENT_COIN.name
        )
        if (coinType in types) {
            setGone()
        } else {
            setVisible()
        }
    } else {
        setGone()
    }
}

fun TextView.setFormattedBalance(balance: Double) {
    text = balance.formatTwoDecimals()
}

fun View.setVisibleIfNonZero(target: Double) {
    // Uses IEEE equality, so -0.0 also hides the view and NaN shows it.
    if (target == 0.0) setGone() else setVisible()
}

fun SwitchCompat.setSwitchEnabledIfAvailable(status: String?) {
    // A null or non-AVAILABLE status disables the switch.
    isEnabled = status == BalanceStatus.AVAILABLE.value
}

fun SwitchCompat.setSwitchEnabledForBalance(balance: Double, coinId: String?) {
    // Same test as setCoinIcon: the coin id "3064" or a balance of zero or less disables the
    // switch, and TextUtils.equals accepts a null coinId.
    isEnabled = !(TextUtils.equals(coinId, "3064") || balance <= 0.0)
}

fun ImageView.tintCoinIcon(status: String?) {
    if (status == BalanceStatus.AVAILABLE.value) {
        setColorFilter(ContextCompat.getColor(context, th.`in`.robinhood.R.color.secondary_gray))
    } else {
        setColorFilter(ContextCompat.getColor(context, th.`in`.robinhood.R.color.primary_light_gray))
    }
}

fun ImageView.setCoinIcon(amount: Double, coinId: String?) {
    // The plain icon goes with a switch that setSwitchEnabledForBalance disables, and the gradient
    // icon goes with an enabled one.
    if (TextUtils.equals(coinId, "3064") || amount <= 0.0) {
        setImageResource(R.drawable.ic_mart_coin_baht)
    } else {
        setImageResource(R.drawable.ic_mart_coin_baht_gradient)
    }
}

fun CustomGradientTextView.bindWalletBalance(
        walletBalance: Double,
        coinId: String?,
        walletBalanceLabel: String?
) = when {
    TextUtils.equals(coinId, "3064") -> {
        text = walletBalanceLabel.orEmpty()
        setColors(th.`in`.robinhood.R.color.primary_light_gray)
    }
    walletBalance <= 0.0 -> {
        // The raw Double is passed to getString, so its format comes from the resource's
        // specifier, not from formatTwoDecimals.
        text = context.getString(R.string.basket_review_wallet_balance, walletBalance)
        setColors(th.`in`.robinhood.R.color.primary_light_gray)
    }
    else -> {
        text = context.getString(R.string.basket_review_wallet_balance, walletBalance)
        // Only a positive balance with another coin id gets the pink-to-purple gradient.
        setGradientColors(th.`in`.robinhood.R.color.primary_pink, th.`in`.robinhood.R.color.primary_purple)
    }
}

fun TextView.setNegativeAmountText(amount: Double) {
    text = "-${amount.formatTwoDecimals()}"
}

fun TextView.setNegativeAmountLabel(amount: Double) {
    text = "-${amount.formatTwoDecimals()}"
}

fun TextView.setDiscountTextColor(isDiscount: Boolean) {
    if (isDiscount) {
        setTextColor(context.getColor(th.`in`.robinhood.R.color.red_discount))
    } else {
        setTextColor(context.getColor(th.`in`.robinhood.R.color.primary_gray))
    }
}

fun TextView.setJoinedText(text1: String?, text2: String?) {
    // The string template renders null parts as "null", so (null, "B") gives "null, B".
    text = "$text1, $text2"
}

fun TextView.setTextOrHide(text: String?) {
    // The text is set only when the view is shown, so a hidden view keeps its previous text.
    if (text.isNullOrEmpty()) {
        setGone()
    } else {
        this.text = text
        setVisible()
    }
}
