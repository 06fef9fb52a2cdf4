/*
 * Shows the order-summary header of the basket review, with a title and an add-order link both
 * read from string resources. A tap on the root calls listener.onClose, and a tap on the link
 * calls listener.onClear.
 */
package app.basket.payment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listener.ScreenListener
import app.ui.binding.BasketHeaderBinding
import th.`in`.robinhood.R

class ReviewOrderViewHolder(
        private val binding: BasketHeaderBinding,
        private val listener: ScreenListener)
    : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onRootClick(this, it) }
    }

    fun bind() {

        binding.titleText.text = itemView.context
                .getString(R.string.basket_review_order_summary_title)

        binding.extensionText.text = itemView.context
                .getString(R.string.basket_review_add_order_title)

        // The link listener is attached in bind and not in init, so taps on it do nothing until
        // the row is bound.
        binding.extensionText.setOnClickListener { onAddOrderClick(this, it) }
    }

    companion object {

        private fun onRootClick(holder: ReviewOrderViewHolder, view: View) {

            holder.listener.onClose()
        }

        private fun onAddOrderClick(holder: ReviewOrderViewHolder, view: View) {

            holder.listener.onClear()
        }
    }
}
