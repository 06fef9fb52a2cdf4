/*
 * Shows the balance of a landing section in one text view.
 */
package th.co.selrira.features.landing.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.landing.LandingSectionDisplay
import th.co.selrira.features.landing.databinding.ItemMainLandingVaBinding

class MainLandingVirtualAccountViewHolder(
    private val itemBinding: ItemMainLandingVaBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(display: LandingSectionDisplay) {
        // A missing balance shows an empty text, not the previous bound value.
        itemBinding.tvBalance.text = display.vaBalance?.balanceCurrency ?: ""
    }
}
