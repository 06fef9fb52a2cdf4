/*
 * Handles Braze banner cards keyed by section objectName. It stops the timeout timer and stores
 * the cards on the presenter. Then it fills each banner carousel section or hides it.
 */
package th.co.selrira.features.landing.presentation

import app.landing.LandingLayoutType
import app.landing.LandingSectionDisplay
import com.braze.models.cards.BannerImageCard

class BrazeBannersOnSuccess(
    private val presenter: MainLandingPresenter,
    private val sectionList: List<LandingSectionDisplay>,
    private val view: MainLandingContractor.View
) : (Map<String, List<BannerImageCard>>) -> Unit {
    override fun invoke(cards: Map<String, List<BannerImageCard>>) {
        // Cancelling first stops BrazeBannersCountDownTimer from later hiding carousels that are
        // being filled here.
        presenter.brazeTimer?.cancel()
        presenter.brazeTimer = null
        presenter.brazeBannerList = cards
        sectionList.forEach {
            if (it.type == LandingLayoutType.BANNER_CAROUSEL.name) {
                // A missing key and an empty list both hide the section. For example, a carousel
                // whose objectName is absent from the map is hidden.
                if (cards[it.objectName]?.isNotEmpty() == true) {
                    val list = presenter.mapper.transformBrazeSectionBanner(
                        cards[it.objectName]
                    )
                    view.setBrazeBannerDisplay(list, it.objectName)
                } else
                    view.hideAds(it.objectName)
            }
        }
    }
}
