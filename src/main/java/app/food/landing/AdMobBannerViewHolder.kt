/*
 * Creates a banner ad inside a RecyclerView row and loads it later on the main thread. bind must
 * run before scheduleShowBanner, because the delayed runnable reads the lateinit banner and would
 * throw UninitializedPropertyAccessException otherwise.
 */
package app.food.landing

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.ads.BannerAdView
import app.ui.binding.AdMobBannerBinding
import com.google.android.gms.ads.AdSize

class AdMobBannerViewHolder(private val itemBinding: AdMobBannerBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    private lateinit var adMobBanner: BannerAdView
    private var handler: Handler

    init {
        handler = Handler(Looper.getMainLooper())
    }

    fun bind() {
        adMobBanner = BannerAdView(itemBinding.flAdMobBanner.context, "ca-app-pub-0000000000000000/0000000000", AdSize.LARGE_BANNER, itemBinding.flAdMobBanner)
    }

    fun scheduleShowBanner() {
        // The load is posted to the main looper with a 950 ms delay rather than run inline, so it
        // happens after this call returns.
        handler.postDelayed(Runnable { adMobBanner.loadAd() }, 950)
    }

    companion object
}
