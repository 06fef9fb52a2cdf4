/*
 * Extension functions that show or hide payment widgets and choose their icon or label from a
 * payment option name and a card network name. Names are compared as strings against PaymentOption
 * and CardNetwork constant names. A matched name sets the content and makes the view visible, and
 * most unmatched names hide it. setPaymentIcon and setDisplayIcon pick the same drawables.
 * setDisplayIcon reads both values from one DefaultPaymentDisplay and always overwrites the
 * background.
 */
package app.paymentview

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.enums.CardNetwork
import app.common.enums.PaymentOption
import app.util3.setGone
import app.util3.setVisible
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay
import th.`in`.robinhood.R
import th.`in`.robinhood.pelnerix.R as RatingAndTippingR

/**
 * Null or empty text hides the view instead of showing a blank label. Any other text is set first,
 * then the view is made visible.
 */
fun TextView.setTextOrHide(text: String?) {
    if (text.isNullOrEmpty()) {
        setGone()
    } else {
        this.text = text
        setVisible()
    }
}

fun ImageView.setPaymentIcon(cardType: String?, paymentOption: String?) {
    // A non-empty option other than CARD decides the icon by itself and cardType is ignored. For
    // example, option KBANK with cardType VISA shows ic_common_logo_k_plus.
    if (paymentOption.isNullOrEmpty().not() && paymentOption != PaymentOption.CARD.name) {
        when (paymentOption) {
            PaymentOption.PAYWISE.name -> {
                setVisible()
                background = ContextCompat.getDrawable(context, R.drawable.ic_common_paywise)
            }
            PaymentOption.KBANK.name -> {
                setVisible()
                background = ContextCompat.getDrawable(context, R.drawable.ic_common_logo_k_plus)
            }
            PaymentOption.SHPPAY.name -> {
                setVisible()
                background = ContextCompat.getDrawable(context, R.drawable.ic_common_logo_shopee_pay)
            }
            PaymentOption.TRUEMONEY.name -> {
                setVisible()
                background =
                    ContextCompat.getDrawable(context, R.drawable.ic_common_logo_true_wallet)
            }
            else -> setGone()
        }
    } else if (cardType.isNullOrEmpty().not()) {
        // Reached when the option is null, empty or CARD. cardType must equal a CardNetwork
        // constant name exactly, because valueOf is used. If cardType is also empty, neither
        // branch runs and the view keeps its current visibility and background.
        when (CardNetwork.valueOf(cardType!!)) {
            CardNetwork.VISA -> {
                setVisible()
                background =
                    ContextCompat.getDrawable(context, R.drawable.ic_common_payment_visa)
            }
            CardNetwork.MASTER -> {
                setVisible()
                background =
                    ContextCompat.getDrawable(context, R.drawable.ic_common_payment_mastercard)
            }
            CardNetwork.JCB -> {
                setVisible()
                background = ContextCompat.getDrawable(context, R.drawable.ic_common_payment_jcb)
            }
            CardNetwork.UNION_PAY -> {
                setVisible()
                background =
                    ContextCompat.getDrawable(context, R.drawable.ic_common_payment_union_pay)
            }
            else -> setGone()
        }
    }
}

fun ImageView.setDisplayIcon(display: DefaultPaymentDisplay?) {
    // The when yields the drawable, or null, and sets visibility as a side effect. A null display
    // or null name falls through to the else branch.
    val iconResId = when (display?.name) {
        PaymentOption.PAYWISE.name -> {
            setVisible()
            ContextCompat.getDrawable(context, R.drawable.ic_common_paywise)
        }
        PaymentOption.KBANK.name -> {
            setVisible()
            ContextCompat.getDrawable(context, R.drawable.ic_common_logo_k_plus)
        }
        PaymentOption.SHPPAY.name -> {
            setVisible()
            ContextCompat.getDrawable(context, R.drawable.ic_common_logo_shopee_pay)
        }
        PaymentOption.TRUEMONEY.name -> {
            setVisible()
            ContextCompat.getDrawable(context, R.drawable.ic_common_logo_true_wallet)
        }
        PaymentOption.CARD.name -> {
            // display is non-null here because its name matched CARD. An empty or unknown
            // cardType hides the view.
            when (CardNetwork.values().firstOrNull { it.name == display!!.cardType }) {
                CardNetwork.VISA -> {
                    setVisible()
                    ContextCompat.getDrawable(context, R.drawable.ic_common_payment_visa)
                }
                CardNetwork.MASTER -> {
                    setVisible()
                    ContextCompat.getDrawable(context, R.drawable.ic_common_payment_mastercard)
                }
                CardNetwork.JCB -> {
                    setVisible()
                    ContextCompat.getDrawable(context, R.drawable.ic_common_payment_jcb)
                }
                CardNetwork.UNION_PAY -> {
                    setVisible()
                    ContextCompat.getDrawable(context, R.drawable.ic_common_payment_union_pay)
                }
                else -> {
                    setGone()
                    null
                }
            }
        }
        else -> {
            setGone()
            null
        }
    }
    // Assigned in every case, so a hidden view also has its previous background cleared to null.
    background = iconResId
}

/**
 * Brand options get a fixed string resource, while CARD shows the caller's defaultText, which may
 * itself be null.
 */
fun TextView.setDisplayText(name: String?, defaultText: String?) {
    text = when (name) {
        PaymentOption.PAYWISE.name -> {
            setVisible()
            context.getString(RatingAndTippingR.string.app_easy)
        }
        PaymentOption.TRUEMONEY.name -> {
            setVisible()
            context.getString(RatingAndTippingR.string.money_wallet)
        }
        PaymentOption.SHPPAY.name -> {
            setVisible()
            context.getString(RatingAndTippingR.string.shopee_pay)
        }
        PaymentOption.KBANK.name -> {
            setVisible()
            context.getString(RatingAndTippingR.string.k_plus)
        }
        PaymentOption.CARD.name -> {
            setVisible()
            defaultText
        }
        else -> {
            // Any other name, including null, hides the view and blanks its text so stale text
            // does not remain.
            setGone()
            ""
        }
    }
}
