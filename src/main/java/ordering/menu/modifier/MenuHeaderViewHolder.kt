/*
 * Fills the header row of the modifier sheet with the menu image, name, price and an optional
 * description. A null display leaves the views unchanged.
 */
package ordering.menu.modifier

import androidx.recyclerview.widget.RecyclerView
import app.basket2.OrderMenuDisplay
import app.ui.binding.MenuModifierHeaderItemBinding
import formatting.formatWithGrouping
import util.orZero
import th.`in`.robinhood.R
import res.ids.hide
import res.ids.loadImageWithPlaceholder
import res.ids.show

class MenuHeaderViewHolder(private val binding: MenuModifierHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(orderMenuDisplay: OrderMenuDisplay?) {
        orderMenuDisplay?.run {
            binding.menuImage.loadImageWithPlaceholder(this.photo, R.drawable.img_empty_menu)

            // The description view is hidden when the detail is empty, so no blank gap is left.
            if (this.detail.isNotEmpty()) {
                binding.menuDescription.text = this.detail
                show(binding.menuDescription)
            } else
                hide(binding.menuDescription)

            binding.menuName.text = this.name
            // A null price passes through orZero before formatting.
            binding.menuPrice.text = formatWithGrouping(this.price.orZero())
        }
    }

}
