/*
 * Shows the coin wallet balance in a landing row and opens the wallet when the row is tapped.
 */
package th.co.selrira.features.landing.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.landing.LandingSectionDisplay
import app.listener.HomeListener
import app.util3.formatHalfUpMinTwo
import app.util3.setOnClickDebounced
import th.co.selrira.features.landing.databinding.ItemMainLandingCoinBinding

class MainLandingCoinBalanceViewHolder(
    private val itemBinding: ItemMainLandingCoinBinding,
    private val listener: HomeListener?
) : RecyclerView.ViewHolder(itemBinding.root) {


    fun bind(display: LandingSectionDisplay) {
        // If the section has no coin balance, the safe calls set the text to null.
        itemBinding.tvCoinBalance.text = display.coinBalance?.balance?.formatHalfUpMinTwo()
        // Debounced so a quick repeated tap does not fire the wallet action twice.
        itemBinding.llCoinWalletParent.setOnClickDebounced {
            listener?.onClickMyCoinWallet()
        }
    }
}
