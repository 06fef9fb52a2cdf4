/*
 * Shows the delivery header of the basket review, with its title read from the
 * basket_review_delivery string on each bind; a tap anywhere on the row calls listener.onClose.
 */
package app.basket.payment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listener.ScreenListener
import app.ui.binding.BasketHeaderBinding
import th.`in`.robinhood.R

class ReviewDeliveryViewHolder(
    private val binding: BasketHeaderBinding,
    private val listener: ScreenListener)
    : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onItemClick(this, it) }
    }

    fun bind() {

        binding.titleText.text = itemView.context
                .getString(R.string.basket_review_delivery)
    }

    companion object {

        private fun onItemClick(holder: ReviewDeliveryViewHolder, view: View) {

            holder.listener.onClose()
        }
    }
}
