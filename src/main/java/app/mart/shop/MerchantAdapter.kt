/*
 * Displays a paginated list of mart shops. Inactive shops are dimmed and marked closed, ribbon
 * overlays are laid over the photo, and a rating is shown when enabled. MerchantDiffCallback
 * decides row identity and when a row rebinds. onCreateItemViewHolder inflates the see-all layout,
 * and onBindViewHolder passes the item at each position to MerchantViewHolder.bind. The click
 * listener is attached once per holder in init and looks up the item by bindingAdapterPosition at
 * tap time, so it reports the shop the row currently shows.
 */
package app.mart.shop

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import th.`in`.robinhood.R
import app.mart.PlayListSeeAllMartListDisplay
import app.mart.binding.ShopItemBinding
import ribbon.RibbonCarouselType
import ribbon.RibbonOverlay
import util.loadWithPlaceholder
import util.setVisible
import util.setVisibleIf
import clicks.setSafeOnClickListener
import app.deliverypoint.OverlayDataDisplay
import pagination3.PaginatedListAdapter

class MerchantAdapter(
	private val onClickMerchant: (PlayListSeeAllMartListDisplay) -> Unit,
) : PaginatedListAdapter<PlayListSeeAllMartListDisplay>(
	MerchantDiffCallback()
) {

	companion object {}

	override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
		MerchantViewHolder(inflateBinding(parent, th.`in`.robinhood.mart.R.layout.item_mart_playlist_see_all))

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// Only MerchantViewHolder rows are bound here. Holders of any other type are left as they
		// are.
		when (holder) {
			is MerchantViewHolder -> holder.bind(getItem(position))
		}
	}

	/**
	 * Rows are matched by shopId. Contents compare name, description, photo, status, rating and
	 * overlay, so a change in any of them rebinds the row.
	 */
	class MerchantDiffCallback : DiffUtil.ItemCallback<PlayListSeeAllMartListDisplay>() {

		override fun areItemsTheSame(
			oldItem: PlayListSeeAllMartListDisplay,
			newItem: PlayListSeeAllMartListDisplay
		): Boolean = oldItem.shopId == newItem.shopId

		override fun areContentsTheSame(
			oldItem: PlayListSeeAllMartListDisplay,
			newItem: PlayListSeeAllMartListDisplay
		): Boolean = oldItem.shopName == newItem.shopName && oldItem.shopDescription == newItem.shopDescription &&
			oldItem.shopPhoto == newItem.shopPhoto && oldItem.enableStatus == newItem.enableStatus &&
			oldItem.showRatingFlag == newItem.showRatingFlag && oldItem.ratingScore == newItem.ratingScore &&
			oldItem.overlay == newItem.overlay
	}

	inner class MerchantViewHolder(private val binding: ShopItemBinding) :
		RecyclerView.ViewHolder(binding.root) {

		/**
		 * The drawable is built once per holder, on the first inactive shop it binds, and then
		 * reused for later inactive binds.
		 */
		private val placeholder: ColorDrawable by lazy {
			ColorDrawable(
				ContextCompat.getColor(
					binding.root.context,
					R.color.white_alpha_60
				)
			)
		}

		init {
			itemView.setSafeOnClickListener {
				onClickMerchant.invoke(getItem(this.bindingAdapterPosition))
			}
		}

		fun bind(model: PlayListSeeAllMartListDisplay) {
			binding.setShopItem(model)
			// Active shops reset the foreground to null, so a recycled row that last showed an
			// inactive shop does not stay dimmed.
			binding.imageShop.foreground = if (model.enableStatus == "INACTIVE") placeholder else null
			binding.textClose.setVisibleIf(model.enableStatus == "INACTIVE")

			binding.imageShop.loadWithPlaceholder(model.shopPhoto, R.drawable.bg_common_default_mart_rectangle)

			// Each overlay entry is converted to OverlayDataDisplay and drawn into the right and
			// left ribbon views at the large carousel size.
			RibbonOverlay.bindOverlays(
				itemView.context,
				model.overlay.map { OverlayDataDisplay(it.type, it.color, it.line1, it.line2) },
				binding.ribbonRightLayout,
				binding.ribbonLeftLayout,
				binding.textRightLine1,
				binding.textRightLine2,
				binding.textLeftLine1,
				binding.textLeftLine2,
				RibbonCarouselType.LARGE_CAROUSEL
			)

			if (model.showRatingFlag) {
				// For example, a ratingScore of 4.5 is shown as the text "4.5".
				binding.textRating.text = "${model.ratingScore}"
				binding.textRating.setVisible()
			} else {
				// The text is cleared and the view hidden, so a recycled row does not keep showing
				// the previous shop's rating.
				binding.textRating.text = ""
				binding.textRating.setVisibleIf(false)
			}
		}
	}
}
