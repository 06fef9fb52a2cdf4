/*
 * Shows the basket's review-payment header with a fixed title and a tappable extension label. A
 * tap on the header root calls onClose, and a tap on the label calls onRetry.
 */
package app.basket.payment

import androidx.recyclerview.widget.RecyclerView
import app.listener.ScreenListener
import app.ui.binding.BasketHeaderBinding
import th.`in`.robinhood.R

class ReviewPaymentViewHolder(private val binding: BasketHeaderBinding, private val listener: ScreenListener) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            listener.onClose()
        }
    }

    /**
     * Each bind sets the text again and replaces the label's click listener.
     */
    fun bind() {
        binding.apply {
            titleText.text = itemView.context.getString(R.string.basket_review_payment_title)
            extensionText.text = itemView.context.getString(R.string.basket_review_payment_method_title)
            extensionText.setOnClickListener {
                listener.onRetry()
            }
        }
    }
}
