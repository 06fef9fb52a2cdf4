/*
 * Binds one payment-method row of the basket list: it picks the logo, title, card mask and dimming
 * from a DefaultPaymentDisplay, and it wires up the phone-number input field. bindPayment stores
 * the bound method in paymentMethodDisplay. refreshToggle later reads that stored method when the
 * input field reports order actions through the OrderProcessListener callbacks, and it passes the
 * method's toggle state to ScreenListener.setVisibleFlag. If a callback fires before the first
 * bind, or after a bind with null, no flag is reported.
 */
package app.basket.payment

import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.enums.CardNetwork
import app.common.enums.FieldLimit
import app.common.enums.PaymentOption
import app.listener.ScreenListener
import app.listeners.OrderProcessListener
import app.ui.binding.ItemBasketPurchaseBinding
import app.util.show
import app.view.remove
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay
import th.`in`.robinhood.R

class PaymentMethodViewHolder(
        private val binding: ItemBasketPurchaseBinding,
        private val listener: ScreenListener
    ) : RecyclerView.ViewHolder(binding.root), OrderProcessListener {

    /**
     * Holds the last method passed to bindPayment, so the input-field callbacks can re-report its
     * toggle state.
     */
    private var paymentMethodDisplay: DefaultPaymentDisplay? = null

    init {
        // A tap anywhere on the row closes the screen through the listener.
        binding.root.setOnClickListener {
            listener.onClose()
        }
        binding.etPhoneNumber.apply {
            setEditTextListener(this@PaymentMethodViewHolder)
            setOutlineInputType(FieldLimit.PHONE_NUMBER)
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Each edit forwards the whole current text; if the Editable is null, Kotlin's
                    // toString gives the string "null".
                    listener.onMessageShown(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }
    }

    /**
     * On resume, a focused phone field is validated again, and its state is not reset to default.
     */
    fun bindPayment(paymentMethod: DefaultPaymentDisplay?,isResume:Boolean) {
        if (isResume) {
            if (binding.etPhoneNumber.getStateEditText() == "FOCUS_STATE") {
                binding.etPhoneNumber.validateInput()
            }
        }
        // This is stored before refreshToggle, so the listener gets the new method's flag and not
        // the previous item's.
        paymentMethodDisplay = paymentMethod
        refreshToggle()

        binding.apply {
            // Dim the row only when the method is known and switched off
            lyPaymentMethod.foreground = if (paymentMethod?.isToggleON() == false) {
                ColorDrawable(root.context.getColor(R.color.white_alpha_60))
            } else {
                null
            }
            // A null method leaves the phone field in whatever state it already had.
            paymentMethod?.let { method ->
                if (method.isToggleON()) {
                    if (!isResume) {
                        etPhoneNumber.showDefaultState()
                    }
                } else {
                    etPhoneNumber.showDisableState()
                }
            }

            // The logo is shown first because the else branch removes it, and a recycled row must
            // show it again for known methods.
            ivBasketPurchaseLogo.show()
            ivBasketPurchaseLogo.background =
                when (paymentMethod?.name) {
                    PaymentOption.PAYWISE.name -> ContextCompat.getDrawable(root.context, R.drawable.ic_common_paywise)
                    PaymentOption.KBANK.name ->  ContextCompat.getDrawable(root.context, R.drawable.ic_common_logo_k_plus)
                    PaymentOption.SHPPAY.name -> ContextCompat.getDrawable(root.context, R.drawable.ic_common_logo_shopee_pay)
                    PaymentOption.TRUEMONEY.name -> ContextCompat.getDrawable(root.context, R.drawable.ic_common_logo_true_wallet)
                    PaymentOption.CARD.name -> {
                        // A CARD entry must have a non-null cardType that matches a CardNetwork
                        // constant name exactly; valueOf throws otherwise.
                        when (CardNetwork.valueOf(paymentMethod!!.cardType!!)) {
                            CardNetwork.VISA -> ContextCompat.getDrawable(root.context, R.drawable.ic_common_payment_visa)
                            CardNetwork.MASTER -> ContextCompat.getDrawable(root.context, R.drawable.ic_common_payment_mastercard)
                            CardNetwork.JCB -> ContextCompat.getDrawable(root.context, R.drawable.ic_common_payment_jcb)
                            CardNetwork.UNION_PAY -> ContextCompat.getDrawable(root.context, R.drawable.ic_common_payment_union_pay)
                        }
                    }
                    else -> {
                        ivBasketPurchaseLogo.remove()
                        null
                    }
                }
            // Unknown or null names remove the title view; only PAYWISE gets the trailing " /".
            tvBasketPurchaseTitle.text =
                when (paymentMethod?.name) {
                    PaymentOption.PAYWISE.name -> root.context.getString(R.string.manage_payment_default_app_easy) + " /"
                    PaymentOption.TRUEMONEY.name -> root.context.getString(R.string.manage_payment_true_money_wallet)
                    PaymentOption.SHPPAY.name -> root.context.getString(R.string.manage_payment_shopee_pay)
                    PaymentOption.KBANK.name -> root.context.getString(R.string.manage_payment_k_plus)
                    PaymentOption.CARD.name -> paymentMethod!!.nickname
                    else -> {
                        tvBasketPurchaseTitle.remove()
                        ""
                    }
                }
            // For PAYWISE the title's end constraint is cleared; all other methods end the title
            // at the card-mask container.
            val align = (tvBasketPurchaseTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                endToStart = if (paymentMethod?.name == PaymentOption.PAYWISE.name) {
                    ConstraintLayout.LayoutParams.UNSET
                } else {
                    R.id.llCardMaskNumber
                }
            }
            tvBasketPurchaseTitle.layoutParams = align

            // INVISIBLE, unlike GONE, keeps the point section's space in the layout.
            csLayoutPointX.visibility = if(paymentMethod?.name == PaymentOption.PAYWISE.name) View.VISIBLE else View.INVISIBLE

            // A null or empty mask removes its container; any other mask shows the container and
            // fills the text.
            tvCardMask.text = if (paymentMethod?.cardMask.isNullOrEmpty()) {
                llCardMaskNumber.remove()
                ""
            } else {
                llCardMaskNumber.show()
                paymentMethod?.cardMask
            }
        }
    }

    /**
     * Both callbacks ignore their arguments and only re-report the stored method's toggle state.
     */
    override fun onOrderAction(outlineInputType: FieldLimit, text: String) {
        refreshToggle()
    }

    override fun onOrderActionWithDetail(outlineInputType: FieldLimit, state: String, text:  String) {
        refreshToggle()
    }

    private fun refreshToggle() {
        paymentMethodDisplay?.let {
            listener.setVisibleFlag(it.isToggleON())
        }
    }
}
