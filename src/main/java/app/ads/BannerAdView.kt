package app.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import k8.c_2
import k8.f_2
import k8.g_2
import k8.h_2
import com.google.android.gms.ads.AdRequest

class BannerAdView(context: Context, adUnitId: String, adSize: g_2, adViewContainer: ViewGroup) {
    private var adView = h_2(context)

    /**
     * The listener is set before the view is added, so callbacks can toggle the container.
     */
    init {
        adView.setAdSize(adSize)
        adView.setAdUnitId(adUnitId)
        adView.setAdListener(object : c_2() {
            // Makes the container visible.
            override fun onAdLoaded() {
                adViewContainer.visibility = View.VISIBLE
            }

            // Hides the container on error.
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

    /**
     * Call when the host is torn down.
     */
    fun destroy() {
        adView.destroy()
    }

    fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }
}
