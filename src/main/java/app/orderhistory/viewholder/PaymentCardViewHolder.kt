/*
 * Shows the payment method used for an order: a wallet icon and title, a card network image, a
 * nickname, a masked card number and a coin row. A null payment makes bind return at once, leaving
 * the views as the previous bind of this recycled holder set them. Otherwise each view's
 * visibility follows one PaymentDisplay flag. Several views are set more than once, so the later
 * steps decide what shows.
 */
package app.orderhistory.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.common.enums.CardNetwork
import app.payment2.PaymentDisplay
import app.ui.binding.MyOrderDetailPaymentBinding
import app.extensions.ifNullGet
import app.extensions.ifTrueGet
import app.extensions.setGone
import app.extensions.setVisible
import th.`in`.robinhood.R

class PaymentCardViewHolder(private val itemBinding: MyOrderDetailPaymentBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(payment: PaymentDisplay?) {
        if (payment==null)
            return

        // Show or hide each view depending on the payment flags
        with(itemBinding.ivWalletIcon) {
            // showVa alone drives both this icon and tvPayByWalletTitle, so the two always change
            // together.
            ifNullGet(ifTrueGet(payment.showVa) { setVisible() }) { setGone() }
        }
        itemBinding.tvPaymentTitle.text = payment.nickName
        // cardType is compared with the enum constant names as plain strings; any other value,
        // including a name in different case, hides ivCardType here.
        when (payment.cardType) {
            CardNetwork.VISA.name ->
                itemBinding.ivCardType.setImageResource(R.drawable.ic_common_payment_visa)
            CardNetwork.MASTER.name ->
                itemBinding.ivCardType.setImageResource(R.drawable.ic_common_payment_mastercard)
            CardNetwork.JCB.name ->
                itemBinding.ivCardType.setImageResource(R.drawable.ic_common_payment_jcb)
            CardNetwork.UNION_PAY.name ->
                itemBinding.ivCardType.setImageResource(R.drawable.ic_common_payment_union_pay)
            else -> itemBinding.ivCardType.setGone()
        }

        with(itemBinding.tvPayByWalletTitle) {
            ifNullGet(ifTrueGet(payment.showVa) { setVisible() }) { setGone() }
        }

        // This runs after the network lookup, so hidePayment, not the lookup's else branch,
        // settles whether ivCardType shows.
        with(itemBinding.ivCardType) {
            ifNullGet(ifTrueGet(payment.hidePayment) { setGone() }) { setVisible() }
        }

        with(itemBinding.tvPaymentTitle) {
            ifNullGet(ifTrueGet(payment.hidePayment) { setGone() }) { setVisible() }
        }

        with(itemBinding.tvCardMask) {
            text = payment.cardMask
            ifNullGet(ifTrueGet(payment.hideCardMark) { setGone() }) { setVisible() }
        }

        with(itemBinding.llWrapCoin) {
            ifNullGet(ifTrueGet(payment.showCoin) { setVisible() }) { setGone() }
        }

        itemBinding.tvPaymentTitle.text = payment.nickName
        // Because this runs last, its image is the one displayed, replacing any network image
        // picked in the when block.
        itemBinding.ivCardType.setImageResource(payment.logoResource)
    }
}
