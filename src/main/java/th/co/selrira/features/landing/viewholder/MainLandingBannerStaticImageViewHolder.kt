/*
 * Shows one banner image for a landing section and, on tap, tracks the banner and opens a service.
 */
package th.co.selrira.features.landing.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.common.enums.BannerType
import app.landing.LandingSectionDisplay
import app.listener.HomeListener
import th.co.selrira.features.landing.databinding.ItemMainLandingBannerStaticImageBinding
import res.ids.loadImage

class MainLandingBannerStaticImageViewHolder(
    private val itemBinding: ItemMainLandingBannerStaticImageBinding,
    private val listener: HomeListener?
) : RecyclerView.ViewHolder(itemBinding.root) {


    fun bind(
        display: LandingSectionDisplay
    ) {
        // With no bannerImage nothing is set, so a recycled row keeps its previous image and click
        // listener.
        display.bannerImage?.let { bannerImage ->
            itemBinding.ivBanner.loadImage(bannerImage.imageUrl)
            itemBinding.ivBanner.setOnClickListener {
                listener?.apply {
                    // Tracking is reported first, with the campaign name, before the service
                    // opens.
                    trackBannerImageSelected(display, bannerImage.campaignName)
                    // The FOOD banner type name is passed on every tap, whatever the banner shows.
                    onClickService(BannerType.FOOD.name)
                }
            }
        }

    }
}
