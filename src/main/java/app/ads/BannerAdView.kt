/*
 * Wraps a Google Mobile Ads banner inside a given container. The constructor configures the AdView
 * and attaches it, loadAd requests an ad, and destroy releases the view. The container becomes
 * visible when an ad loads and is set to GONE when loading fails, so it takes no space without an
 * ad.
 */
package app.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class BannerAdView(context: Context, adUnitId: String, adSize: AdSize, adViewContainer: ViewGroup) {
    private var adView = AdView(context)

    init {
        adView.setAdSize(adSize)
        adView.setAdUnitId(adUnitId)
        // Only load success and load failure change the container; open, close and click events do
        // nothing.
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                adViewContainer.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                adViewContainer.visibility = View.GONE
            }

            override fun onAdClosed() {
            }

            override fun onAdOpened() {
            }

            override fun onAdClicked() {}
        })
        adViewContainer.addView(adView)
    }

    companion object

    fun destroy() {
        adView.destroy()
    }

    fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }
}
