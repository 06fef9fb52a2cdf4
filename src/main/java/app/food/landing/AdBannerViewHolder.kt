/*
 * A RecyclerView holder for a banner ad row: bind() creates a standard-size BannerAdView inside
 * the row's container, and destroy() calls into that banner.
 */
package app.food.landing

import androidx.recyclerview.widget.RecyclerView
import app.ads.BannerAdView
import app.ui.binding.ItemMartAdmobBannerBinding
import com.google.android.gms.ads.AdSize

class AdBannerViewHolder(
  private val itemBinding: ItemMartAdmobBannerBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

  private lateinit var adMobBanner: BannerAdView

  fun bind() {
    adMobBanner = BannerAdView(
        itemBinding.adMobBannerContainer.context,
        "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
        AdSize.BANNER,
        itemBinding.adMobBannerContainer
    )
  }

  /**
   * Reads the lateinit banner, so calling it before bind() throws
   * UninitializedPropertyAccessException.
   */
  fun destroy() {
    adMobBanner.loadAd()
  }
}
