/*
 * Binds one service card in the landing list. It loads the image with a placeholder, sets the
 * title and sends a debounced click to HomeListener with the service key. It fires the load and
 * seen tracking callbacks on every bind, and sizes the card when it sits in a flexbox layout.
 */
package th.co.selrira.features.landing.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.landing.LandingSectionDisplay
import app.listener.HomeListener
import app.util.DisplayUtils
import app.util3.setOnClickDebounced
import com.google.android.flexbox.FlexboxLayoutManager
import th.co.selrira.features.landing.databinding.ItemMainLandingServiceListBinding
import res.ids.loadImageWithPlaceholder

class MainLandingServiceViewHolder(
    private val itemBinding: ItemMainLandingServiceListBinding,
    private val listener: HomeListener?
) : RecyclerView.ViewHolder(itemBinding.root) {

    companion object {
        private const val DEFAULT_MARGIN = 8
    }

    fun bind(display: LandingSectionDisplay) {
        itemBinding.ivService.apply {
            loadImageWithPlaceholder(display.card?.imageUrl, display.card?.imagePlaceholder)
            setOnClickDebounced {
                listener?.apply {
                    // A card without a service value sends an empty string.
                    onClickService(display.card?.service ?: "")
                    trackHomeServiceCardSelected(display)
                }
            }
        }

        itemBinding.tvServiceImageTitle.text = display.card?.serviceText
        // These run on every bind, so a recycled or rebound card reports its load and seen events
        // again.
        listener?.trackHomeServiceCardLoad(display)
        listener?.onUserSeenJustNowItem(display)
        val layoutParams = itemBinding.csRootItem.layoutParams
        // Sizing applies only under FlexboxLayoutManager; under any other layout manager the
        // params are left untouched.
        if (layoutParams is FlexboxLayoutManager.LayoutParams) {
            // Flex basis percent is a fraction of the row width, so 0.5 takes half a row;
            // wrapBefore forces this card to start a new line.
            layoutParams.setFlexBasisPercent(display.flexBasis)
            layoutParams.setWrapBefore(display.isWrapBefore)
            // The 8 dp margin is converted to pixels for the current screen density.
            layoutParams.topMargin = DisplayUtils.dpToPx(DEFAULT_MARGIN)
            layoutParams.bottomMargin = DisplayUtils.dpToPx(DEFAULT_MARGIN)
        }
    }
}
