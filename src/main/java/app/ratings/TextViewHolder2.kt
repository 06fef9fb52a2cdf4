/*
 * Shows one tipping amount on a button, or empty text when the value is null.
 */
package app.ratings

import androidx.recyclerview.widget.RecyclerView
import pelnerix.databinding.ItemRatingTippingRewardBinding

class TextViewHolder2(
    private val binding: ItemRatingTippingRewardBinding
): RecyclerView.ViewHolder(binding.root) {
    fun bindText(value: String?) {
        binding.rewardButton.text = value.orEmpty()
    }
}
