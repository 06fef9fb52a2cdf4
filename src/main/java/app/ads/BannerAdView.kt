package app.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import k8.c_2
import k8.f_2
import k8.g_2
import k8.h_2
import k8.l_2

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
            override fun r() {
                adViewContainer.visibility = View.VISIBLE
            }

            // Hides the container on error.
            override fun o(adError: l_2) {
                adViewContainer.visibility = View.GONE
            }

            override fun n() {
            }

            override fun s() {
            }

            override fun z() {}
        })
        adViewContainer.addView(adView)
    }

    companion object

    /**
     * Call when the host is torn down.
     */
    fun destroy() {
        adView.a()
    }

    fun loadAd() {
        val adRequest = f_2.a_2().c()
        adView.b(adRequest)
    }
}
