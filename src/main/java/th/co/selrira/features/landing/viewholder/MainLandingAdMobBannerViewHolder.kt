/*
 * Shows a medium-rectangle AdMob banner inside a landing list row, building and loading a fresh ad
 * view each time the row is bound.
 */
package th.co.selrira.features.landing.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import app.ads.BannerAdView
import th.co.selrira.features.landing.databinding.ItemMainLandingAdmobBannerBinding

class MainLandingAdMobBannerViewHolder(
    private val itemBinding: ItemMainLandingAdmobBannerBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * Set only by bind; reading it before the first bind throws.
     */
    private lateinit var adMobBanner: BannerAdView

    fun bind() {
        // Each bind builds a new view and drops the reference to the previous one, so a rebound
        // row requests a new ad.
        adMobBanner =
            BannerAdView(
                itemBinding.llMainLandingAdView.context,
                "ca-app-pub-0000000000000000/0000000000",
                AdSize.MEDIUM_RECTANGLE,
                itemBinding.llMainLandingAdView
            )
        adMobBanner.loadAd()
    }

}
