/*
 * Binds one round item of a horizontal carousel: its name and image, its click callback and an
 * accessibility description built from its position. The caller supplies the item view, the item,
 * its position, the last position and the listener on each bind.
 */
package app.food.landing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.deliverypoint.LandingDataDisplay
import app.listener.ItemListener
import app.ui.binding.LandingCircleCarouselItemBinding
import res.ids.loadImageWithPlaceholderAndError
import res.ids.setOnClickAction
import th.`in`.robinhood.R

class CircleCarouselViewHolder(private val itemBinding: LandingCircleCarouselItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

  fun bind(
    itemView: View,
    landingListData: LandingDataDisplay,
    position: Int,
    lastPosition: Int,
    listener: ItemListener<LandingDataDisplay>
  ) {
    /**Add end padding to the last item*/
    if (position == lastPosition) {
      // Only the item whose position equals lastPosition gets end padding; the dimension is read
      // as a float and truncated by toInt().
      itemBinding.rootLayout.setPadding(0, 0, itemView.context.resources.getDimension(R.dimen.default_margin_10).toInt(), 0)
    } else {
      // Holders are recycled, so padding is reset to zero here; otherwise a holder once bound as
      // the last item would keep its end padding at other positions.
      itemBinding.rootLayout.setPadding(0, 0, 0, 0)
    }
    itemBinding.typeText.text = landingListData.name

    itemBinding.backgroundImage.loadImageWithPlaceholderAndError(
      landingListData.image,
      R.drawable.img_circle_glass_default,
      R.drawable.img_circle_glass_default
    )

    itemView.setOnClickAction { listener.onCallbackItemData(landingListData) }
    // The position is turned into text and formatted into the string resource, so position 0 gives
    // that resource filled with "0".
    itemBinding.rootLayout.contentDescription = itemView.context.getString(R.string.circle_carousel_item_automate, position.toString())
  }
}
