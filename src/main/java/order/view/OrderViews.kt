/*
 * Extension functions that turn order-detail values (prices, payment channel and card brand,
 * rating state, payment option, promotion type) into the text, colours, backgrounds and visibility
 * of Android views. Each function stands alone and writes straight to its receiver, so the
 * functions share no state and need no call order. Several of them return without touching the
 * view when their input is null, so the view keeps whatever it showed before.
 */
package order.view

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.mart.order.OrderDetailDisplay
import app.common.enums.CardNetwork
import app.common.enums.CoinDiscountType
import app.common.enums.PaymentMethod
import app.common.enums.PaymentOption
import app.util.DisplayUtils
import extensions.formatTwoDecimals
import extensions.maskCharacters
import extensions.setGone
import extensions.setVisible
import res.ids.applyGradientColors
import res.ids.loadCircleImage
import th.`in`.robinhood.R
import th.`in`.robinhood.order.R as OrderR

/**
 * Zero or a negative price shows the free label, styled as a primary button; a positive price
 * shows the plain two-decimal amount, e.g. 12.5 goes through formatTwoDecimals. A null price
 * leaves the view unchanged.
 */
fun TextView.setCostText(price: Double?) {
    price?.let {
        if (it <= 0) {
            this.setBackgroundResource(R.drawable.bg_primary_button)
            this.setPadding(DisplayUtils.dpToPx(6),0,DisplayUtils.dpToPx(6),0)
            this.setTextColor(Color.WHITE)
            // getDimension already returns pixels, so the size is set in PX units to keep it from
            // being scaled a second time.
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(R.dimen.default_text_size_14)
            )
            this.text = this.context.resources.getString(OrderR.string.my_order_review_cost_free)
        } else {
            // The positive branch undoes the background, padding, colour and size the free branch
            // sets, in case this view was styled as free before.
            this.setBackgroundResource(0)
            this.setPadding(0,0,0,0)
            this.setTextColor(ContextCompat.getColor(this.context, R.color.primary_default_text))
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(R.dimen.default_text_size_16)
            )
            this.text = price.formatTwoDecimals()
        }
    }
}

fun TextView.setDeliveryProcessText(name: String?, plateNumber: String?) {
    val text = this.context.getString(OrderR.string.my_order_detail_process_delivery)
    // The template's placeholders are filled with the name and then the plate number, and a null
    // becomes an empty string rather than the text "null".
    this.text = String.format(text, name ?: "", plateNumber ?: "")
}

fun ImageView.loadRiderImage(riderImage: String?) {
    this.loadCircleImage(riderImage ?: "", R.drawable.ic_rider_placeholder)
}

fun TextView.setDiscountColor(isPositive: Boolean) {
    if (isPositive) {
        this.setTextColor(context.getColor(R.color.red_discount))
    } else {
        this.setTextColor(context.getColor(R.color.primary_gray))
    }
}

fun TextView.setPaymentMethodText(
    paymentChannel: String?,
    cardBrand: String?
) {
    // Each wallet matches both its plain channel string and the name of its coin PaymentOption, so
    // both give the same label. Any other channel, null included, shows the card brand, or empty
    // text if that is null too.
    this.text = when (paymentChannel) {
        "PAYWISE", PaymentOption.PAYWISE_COIN.name -> this.context.getString(OrderR.string.my_order_review_payment_default_app_easy)
        "KBANK", PaymentOption.KBANK_COIN.name -> this.context.getString(OrderR.string.my_order_review_payment_k_bank)
        "TRUEMONEY", PaymentOption.TRUEMONEY_COIN.name -> this.context.getString(OrderR.string.my_order_review_payment_true_wallet)
        "SHPPAY", PaymentOption.SHPPAY_COIN.name -> this.context.getString(OrderR.string.my_order_review_payment_shopee_pay)
        else -> cardBrand ?: ""
    }
}

fun TextView.setRatingButton(data: OrderDetailDisplay?) {
    // If the rating allows the rider to be rated, this branch wins whatever ratableType says. Null
    // data falls through to an empty ratableType, which matches no case, and so does any unknown
    // value; both leave the button unchanged.
    val canRateRider = data?.rating?.canRateRider == true
    if(canRateRider){
        this.text = data?.rating?.buttonLabel
        applyGradientColors()
    } else when (data?.ratableType ?: "") {
        "RATABLE" -> {
            this.text = data?.rating?.buttonLabel
            applyGradientColors()
        }
        "NOT_RATABLE" -> setGone()
        "ALREADY_RATED", "TIMEOUT" ->{
            // Already rated or timed out: the outline background, grey text and no clicks mark the
            // button as inactive while it keeps its label.
            this.background = ContextCompat.getDrawable(this.context, R.drawable.bg_secondary_button_outline)
            this.text = data?.rating?.buttonLabel
            this.setTextColor(ContextCompat.getColor(this.context, R.color.secondary_gray))
            isClickable = false
        }
    }
}

fun TextView.setAmountOrHide(amount: Double?, isVisible: Boolean) {
    // Visibility is decided by the flag alone. A null amount with the flag true shows the view
    // with its earlier text.
    if (isVisible) {
        amount?.let { this.text = amount.formatTwoDecimals() }
        setVisible()
    } else {
        this.setGone()
    }
}

fun TextView.setNegativeAmount(price: Double?) {
    price?.let {
        // A minus sign is put in front of the formatted amount; a null price leaves the text
        // unchanged.
        this.text = "-${price.formatTwoDecimals()}"
    }
}

// A missing payment channel shows the in-app wallet logo, a missing card brand the Visa logo.
fun ImageView.setPaymentLogo(
    cardBrand: String?,
    paymentChannel: String?
) {
    // Branches are tried in order, so the wallet channels win over any card brand. Because a null
    // channel matches the first branch, the card brand is checked only when the channel is
    // non-null and not a wallet. A card brand that matches none of the cases hides the view.
    when {
        paymentChannel == PaymentMethod.PAYWISE.name
                || paymentChannel == PaymentMethod.PAYWISE_COIN.name
                || paymentChannel == null ->
            this.background = ContextCompat.getDrawable(this.context, R.drawable.ic_common_paywise)
        paymentChannel == PaymentMethod.KBANK.name || paymentChannel == PaymentMethod.KBANK_COIN.name ->
            this.background =
                ContextCompat.getDrawable(this.context, R.drawable.ic_common_logo_k_plus)
        paymentChannel == PaymentMethod.TRUEMONEY.name || paymentChannel == PaymentMethod.TRUEMONEY_COIN.name ->
            this.background =
                ContextCompat.getDrawable(this.context, R.drawable.ic_common_logo_true_wallet)
        paymentChannel == PaymentMethod.SHPPAY.name || paymentChannel == PaymentMethod.SHPPAY_COIN.name ->
            this.background =
                ContextCompat.getDrawable(this.context, R.drawable.ic_common_logo_shopee_pay)
        cardBrand == CardNetwork.VISA.name || cardBrand == null ->
            this.background =
                ContextCompat.getDrawable(this.context, R.drawable.ic_common_payment_visa)
        cardBrand == CardNetwork.MASTER.name ->
            this.background =
                ContextCompat.getDrawable(this.context, R.drawable.ic_common_payment_mastercard)
        cardBrand == CardNetwork.JCB.name ->
            this.background =
                ContextCompat.getDrawable(this.context, R.drawable.ic_common_payment_jcb)
        cardBrand == CardNetwork.UNION_PAY.name ->
            this.background =
                ContextCompat.getDrawable(this.context, R.drawable.ic_common_payment_union_pay)
        else -> this.setGone()
    }
}

fun TextView.setAmountText(price: Double?) {
    price?.let {
        this.text = price.formatTwoDecimals()
    }
}

fun TextView.setAmountValue(price: Double) {
    // Same output as setAmountText, but it takes a non-null price, so it always writes the text.
    this.text = price.formatTwoDecimals()
}

fun View.setVisibleIfNonZero(value: Double) {
    // This is an exact comparison, so even 0.001 shows the view.
    if (value == 0.0) {
        this.setGone()
    } else {
        this.setVisible()
    }
}

fun View.setPaymentVisibility(paymentOption: String?) {
    // Only VA and COIN hide the view. A null option is equal to neither, so it shows the view.
    visibility = if (paymentOption.equals(PaymentOption.VA.name)
        ||
        paymentOption == PaymentOption.COIN.name
    ) View.GONE else View.VISIBLE
}

fun View.setVisibilityForCoinTypes(paymentOption: String?) {
    val coinPayment = listOf(
        PaymentOption.COIN.name,
        PaymentOption.CARD_COIN.name,
        PaymentOption.PAYWISE_COIN.name,
        PaymentOption.SHPPAY_COIN.name,
        PaymentOption.TRUEMONEY_COIN.name,
        PaymentOption.KBANK_COIN.name
    )
    // Null, or any option outside the six coin names, hides the view.
    visibility = if (paymentOption in coinPayment) View.VISIBLE else View.GONE
}

fun View.setVisibleIfVa(paymentOption: String?) {
    // This is a substring test, so any option whose name contains the VA name shows the view; null
    // hides it.
    val isAtomePayment = paymentOption?.contains(PaymentOption.VA.name) == true
    visibility = if (isAtomePayment) View.VISIBLE else View.GONE
}

fun TextView.setVisibilityForFlatOrPercent(promotion: OrderDetailDisplay?) {
    promotion?.let {
        // Only a null OrderDetailDisplay leaves visibility as it was. Otherwise the flat and
        // percent coin types hide the view and every other type shows it.
        visibility =
            if (it.promotion.type == CoinDiscountType.FLAT_COIN.name || it.promotion.type == CoinDiscountType.PERCENT_COIN.name) View.GONE else View.VISIBLE
    }
}

fun TextView.setTextOrHide(text: String?) {
    // Null and empty text both hide the view; any other text is passed through maskCharacters
    // before it is shown.
    if (text.isNullOrEmpty()) {
        setGone()
    } else {
        this.text = text.maskCharacters()
        setVisible()
    }
}
