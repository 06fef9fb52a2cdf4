/*
 * Chooses backgrounds, logos, labels and visibility for payment views from a Boolean or from a
 * channel or card-brand name. Channel names are compared with PaymentChannel2 constant names. A
 * name that does not match the checked constant, even an unknown one, gets the single alternative
 * resource.
 */
package app.payment.binding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.payment.card.CardBrand
import app.common.enums.PaymentChannel2
import th.`in`.robinhood.payment.R

fun View.setCardBorder(isSelected: Boolean) {
    setBackground(
        if (isSelected) ContextCompat.getDrawable(context, R.drawable.bg_payment_border_card_gradient)
        else ContextCompat.getDrawable(context, R.drawable.bg_payment_border_card_grey)
    )
}

fun View.setPrimaryButtonBackground(enable: Boolean) {
    if (enable) {
        setBackgroundResource(th.`in`.robinhood.R.drawable.bg_primary_button)
    } else {
        setBackgroundResource(th.`in`.robinhood.R.drawable.bg_primary_button_disable)
    }
}

fun ImageView.setPaymentAppLogo(name: String) {
    // Any name other than PAYWISE shows the other logo.
    if (name == PaymentChannel2.PAYWISE.name) {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_logo_scb))
    } else {
        setImageDrawable(ContextCompat.getDrawable(context, th.`in`.robinhood.R.drawable.ic_common_logo_k_plus))
    }
}

fun ImageView.setWalletLogo(name: String) {
    if (name == PaymentChannel2.SHPPAY.name) {
        setImageDrawable(ContextCompat.getDrawable(context, th.`in`.robinhood.R.drawable.ic_common_logo_shopee_pay))
    } else {
        setImageDrawable(ContextCompat.getDrawable(context, th.`in`.robinhood.R.drawable.ic_common_logo_true_wallet))
    }
}

fun TextView.setDefaultAppName(name: String) {
    text = if (name == PaymentChannel2.PAYWISE.name) {
        // Only the PAYWISE label gets a trailing " /"; toString drops any styling from that
        // resource, while the other branch keeps the CharSequence as is.
        resources.getText(R.string.payment_default_app_easy).toString() + " /"
    } else {
        resources.getText(R.string.payment_default_app_k_plus)
    }
}

fun TextView.setWalletName(name: String) {
    text = if (name == PaymentChannel2.SHPPAY.name) {
        resources.getText(R.string.payment_shopee_pay_name)
    } else {
        resources.getText(R.string.payment_true_wallet_name)
    }
}

fun ImageView.setCardBrandLogo(brand: String?) {
    // A null or empty brand clears the background. Any other string must match a CardBrand
    // constant name exactly, because valueOf throws IllegalArgumentException otherwise.
    background = if (brand.isNullOrEmpty()) {
        null
    } else {
        // The when has no else, so these four branches cover every CardBrand constant; the logo
        // goes into the background, not the image source.
        when (CardBrand.valueOf(brand)) {
            CardBrand.VISA -> ContextCompat.getDrawable(context, th.`in`.robinhood.R.drawable.ic_common_payment_visa)
            CardBrand.MASTER -> ContextCompat.getDrawable(context, th.`in`.robinhood.R.drawable.ic_common_payment_mastercard)
            CardBrand.JCB -> ContextCompat.getDrawable(context, th.`in`.robinhood.R.drawable.ic_common_payment_jcb)
            CardBrand.UNION_PAY -> ContextCompat.getDrawable(context, th.`in`.robinhood.R.drawable.ic_common_payment_union_pay)
        }
    }
}

fun ConstraintLayout.setPaywiseVisibility(name: String) {
    if (name == PaymentChannel2.PAYWISE.name) {
        visibility = View.VISIBLE
    } else {
        // INVISIBLE rather than GONE, so the layout keeps its space in the constraints when hidden
        // for other channels.
        visibility = View.INVISIBLE
    }
}

fun ViewGroup.setGroupVisibility(isEnable: Boolean) {
    if (isEnable) {
        this.visibility = View.VISIBLE
    } else {
        // False gives GONE, so the group takes no layout space.
        this.visibility = View.GONE
    }
}

fun View.setViewVisibility(isEnable: Boolean) {
    if (isEnable) {
        this.visibility = View.VISIBLE
    } else {
        // Same rule as setGroupVisibility, for any single View.
        this.visibility = View.GONE
    }
}
