/*
 * Binds a fee amount into a basket list row, showing it with an optional info icon when the amount
 * is positive and collapsing the row otherwise.
 */
package app.basket.ui2

import androidx.recyclerview.widget.RecyclerView
import app.listener.ScreenListener
import app.ui.binding.ItemBasketSmallOrderFeeBinding
import app.util2.formatWithTwoDecimals
import app.util3.setGone
import app.util3.setOnClickDebounced
import app.util3.setVisible

class InfoItemViewHolder(itemBinding: ItemBasketSmallOrderFeeBinding, listener: ScreenListener?) : RecyclerView.ViewHolder(itemBinding.root) {
    private val binding = itemBinding
    private val listener = listener

    fun bindAmount(amount: Double) {
        if (amount > 0.0) {
            binding.tvValue.text = amount.formatWithTwoDecimals()
            // The icon appears and forwards debounced taps to listener.onCancel() only when a
            // listener was given.
            if (listener != null) {
                binding.ivIconInfo.setVisible()
                binding.ivIconInfo.setOnClickDebounced {
                    listener.onCancel()
                }
            } else {
                binding.ivIconInfo.setGone()
            }
            // Holders are recycled, so a row collapsed to 0x0 for a zero amount needs full-width,
            // wrap-content params restored before it is shown again.
            itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            itemView.setVisible()
        } else {
            // Collapse the row entirely when there is no amount to show
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            itemView.setGone()
        }
    }
}
