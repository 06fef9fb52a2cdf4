package app.orderhistory.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.payment.model.TipPaymentDisplay
import app.ui.binding.MyOrderDetailPaymentBinding
import app.ui.binding.TipPaymentTotalBinding
import app.util2.formatWithTwoDecimals

/** The order detail's tip total row (declared nowhere; written from OrderDetailAdapter). */
class TipTotalHolder(private val binding: TipPaymentTotalBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(tipAmount: Double?) {
        binding.tipPaymentValue.text = tipAmount?.formatWithTwoDecimals().orEmpty()
    }
}

/** The tip's payment method row, on the payment card's layout (declared nowhere; written from OrderDetailAdapter). */
class TipPaymentHolder(private val binding: MyOrderDetailPaymentBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(tipPayment: TipPaymentDisplay?) {
        tipPayment ?: return
        binding.tvPaymentTitle.text = tipPayment.nickName
        binding.tvCardMask.text = tipPayment.cardMask
        binding.ivCardType.setImageResource(tipPayment.logoResource)
    }
}
