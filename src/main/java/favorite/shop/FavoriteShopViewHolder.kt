/*
 * Binds one favorite-shop row: the image with a placeholder chosen by service type, the name,
 * description and distance, an optional rating, a closed banner and ribbon overlays. Clicks on the
 * favorite icon and on the whole row go to ItemActions callbacks chosen by the serviceType string.
 * Some callbacks also fire during bind for the first rows. Every view is set on each bind because
 * a holder is reused for other shops.
 */
package favorite.shop

import androidx.recyclerview.widget.RecyclerView
import app.common.enums.BannerType
import app.favorite.ota.FavoriteShopDataDisplay
import app.util3.ifTrueGet
import app.util3.isLessThan
import app.util3.loadWithPlaceholder
import app.util3.setGone
import app.util3.setOnClickDebounced
import app.util3.setVisible
import bindings.ItemFavoriteBinding
import delivery.ItemActions
import ribbon.RibbonCarouselType
import ribbon.RibbonOverlay
import th.`in`.robinhood.R
import th.`in`.robinhood.favorite.R as FavoriteR

/**
 * The callback may be null. Every call on it is guarded, so a null callback turns all clicks into
 * no-ops.
 */
class FavoriteShopViewHolder(
    private val binding: ItemFavoriteBinding,
    private val callback: ItemActions?,
    private val serviceType: String
) : RecyclerView.ViewHolder(binding.root) {

    companion object

    private fun showClosedBanner() {
        binding.apply {
            ivCloseShop.setVisible()
            tvShopStatus.setVisible()
        }
    }

    private fun hideClosedBanner() {
        binding.apply {
            ivCloseShop.setGone()
            tvShopStatus.setGone()
        }
    }

    fun bind(dataDisplay: FavoriteShopDataDisplay) {
        dataDisplay.also { favoriteShopData ->
            binding.ivShopImage.loadWithPlaceholder(
                favoriteShopData.shopPhoto,
                if (serviceType == BannerType.MART.name) R.drawable.img_common_default_search_mart
                else R.drawable.img_common_default_search
            )
            binding.tvShopName.text = favoriteShopData.shopName
            binding.tvShopDetail.text = favoriteShopData.shopDescription
            binding.tvShopDistance.text =
                itemView.context.getString(
                    FavoriteR.string.favorite_shop_distance, favoriteShopData.distance
                )
            favoriteShopData.apply {
                // Both branches set visibility, so a recycled row never keeps the rating from its
                // previous shop.
                if (showRatingFlag) {
                    binding.ivStarIcon.setVisible()
                    binding.tvRatingScore.setVisible()
                    binding.tvRatingScore.text = ratingScore.toString()
                } else {
                    binding.ivStarIcon.setGone()
                    binding.tvRatingScore.setGone()
                }

            }
            // hideClosedBanner returns Unit, so the run block shows the closed banner only when
            // ifTrueGet yields null for an inactive shop.
            favoriteShopData.isShopActive.ifTrueGet {
                hideClosedBanner()
            } ?: run {
                showClosedBanner()
            }
            // FOOD rows call onRetry and MART rows call onAddressRemoved first. After that,
            // onAddressError runs for every service type.
            binding.ivFavorite.setOnClickDebounced {
                callback.let { item ->
                    item?.let {
                        if (serviceType == "FOOD") it.onRetry(favoriteShopData)
                        else if (serviceType == "MART") it.onAddressRemoved(favoriteShopData)
                        it.onAddressError(favoriteShopData, serviceType)
                    }
                }
            }
            // Only FOOD and MART rows react here, each with two callbacks in this order. Other
            // service types do nothing.
            binding.rootLayout.setOnClickDebounced {
                callback.let { item ->
                    item?.let {
                        if (serviceType == "FOOD") {
                            it.onDismiss(favoriteShopData)
                            it.onAddressClick(favoriteShopData)
                        }
                        else if (serviceType == "MART") {
                            it.onAddressConfirmed(favoriteShopData)
                            it.onClearAddress(favoriteShopData)
                        }
                    }
                }
            }
            RibbonOverlay.bindOverlays(
                itemView.context, dataDisplay.shopOverlay,
                binding.csLayoutRibbonOverlayRight, binding.csLayoutRibbonOverlayLeft,
                binding.tvRibbonOverlayRightLine1, binding.tvRibbonOverlayRightLine2,
                binding.tvRibbonOverlayLeftLine1, binding.tvRibbonOverlayLeftLine2,
                RibbonCarouselType.FAVORITE_OVERLAY
            )

            // This runs on bind, not on click. For an adapter position below 20, MART rows call
            // onAddressEdit and every other service type calls onSearchAddress.
            adapterPosition.isLessThan(20).ifTrueGet {
                if (serviceType == "MART") callback?.onAddressEdit(favoriteShopData)
                else callback?.onSearchAddress(favoriteShopData)
            }
        }
    }
}
