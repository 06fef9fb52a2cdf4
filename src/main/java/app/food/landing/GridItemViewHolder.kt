/*
 * Binds one cell of the two-column grid with the item's name, image, click callback and an indexed
 * accessibility description.
 */
package app.food.landing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.deliverypoint.LandingDataDisplay
import app.listener.ItemListener
import app.ui.binding.ItemLandingGridCarouselBinding
import res.ids.loadImageWithPlaceholderAndError
import res.ids.setOnClickAction
import th.`in`.robinhood.R

class GridItemViewHolder(private val itemBinding: ItemLandingGridCarouselBinding) : RecyclerView.ViewHolder(itemBinding.root) {

  fun bind(itemView: View, landingListData: LandingDataDisplay, listener: ItemListener<LandingDataDisplay>, currentIndex: Int) {
    itemBinding.tvNational.text = landingListData.name

    itemBinding.ivBg.loadImageWithPlaceholderAndError(
      landingListData.image,
      R.drawable.img_grid_default,
      R.drawable.img_grid_default
    )

    itemView.setOnClickAction { listener.onCallbackItemData(landingListData) }
    // currentIndex is formatted into the resource as text, so index 3 fills it with "3".
    itemBinding.cardView.contentDescription = itemView.context.getString(R.string.grid_carousel_item_automate, currentIndex.toString())
  }
}
