/*
 * Timeout for loading Braze banners: after 6000 ms, with 500 ms ticks, it clears the presenter's
 * timer and hides every banner carousel section.
 */
package th.co.selrira.features.landing.presentation

import android.os.CountDownTimer
import app.landing.LandingSectionDisplay
import app.landing.LandingLayoutType

class BrazeBannersCountDownTimer(
    private val presenter: MainLandingPresenter,
    private val sectionList: List<LandingSectionDisplay>,
    private val view: MainLandingContractor.View
) : CountDownTimer(6000, 500) {
    /**
     * Ticks do nothing; only expiry has an effect.
     */
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        // This clears brazeTimer the same way BrazeBannersOnSuccess does, so whichever runs first
        // leaves no timer behind.
        presenter.brazeTimer?.cancel()
        presenter.brazeTimer = null
        sectionList.forEach {
            // Sections of any other layout type are left as they are.
            if (it.type == LandingLayoutType.BANNER_CAROUSEL.name)
                view.hideAds(it.objectName)
        }
    }
}
