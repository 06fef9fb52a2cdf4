/*
 * Shows one formatted order total, or hides the value view when the holder was built with enabled
 * set to false.
 */
package app.basket.ui2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBasketOrderSummaryNormalBinding
import app.util2.formatWithTwoDecimals
import app.util2.invokeIf
import res.ids.hide
import res.ids.show

class TotalViewHolder(
    itemBinding: ItemBasketOrderSummaryNormalBinding,
    private val enabled: Boolean
) : RecyclerView.ViewHolder(itemBinding.root) {

    private val binding = itemBinding

    fun bindAmount(totalPrice: Double) {
        binding.sectionValue.apply {
            // The elvis branch hides the value whenever the invokeIf expression yields null.
            enabled.invokeIf {
                show()
                text = totalPrice.formatWithTwoDecimals()
            } ?: hide()
        }
    }
}
