/*
 * Home-screen callback contract with no default bodies, so every implementer must supply all
 * sixteen methods. They fall into tracking hooks, which take a landing section, a banner with its
 * position, a card id with an index, or an image URL, and click handlers for services, banners,
 * square banners and the coin wallet. There is also a see-all callback, a section-load request and
 * a String-only empty-ads notice.
 */
package app.listener

import app.landing.LandingSectionDisplay
import app.landing.MainLandingBannerCarousalSquareSectionDisplay
import app.landing.MainLandingBannerSectionDisplay
import app.landing.PlaylistSectionSeeAll

interface HomeListener {
    fun onUserSeenJustNowItem(section: LandingSectionDisplay)

    fun trackHomeServiceCardLoad(section: LandingSectionDisplay)

    fun trackHomeServiceCardSelected(section: LandingSectionDisplay)

    /**
     * Both parameters are Strings, so the compiler cannot catch swapped arguments; keep the order
     * the same at every call site.
     */
    fun loadFoodLandingSection(sectionType: String,sectionType1: String)

    fun trackBannerServiceCardLoad(banner: MainLandingBannerSectionDisplay, position: Int)

    fun trackBannerSelected(banner: MainLandingBannerSectionDisplay, position: Int)

    fun trackBannerImageSelected(section: LandingSectionDisplay,imageUrl:String)

    fun trackBrazeBannerLoad(brazeCardId: String, brazeCardIndex:Int)

    fun trackBannerSquareSelected(bannerSquare: MainLandingBannerCarousalSquareSectionDisplay,imageUrl:String)

    fun onCallbackSeeAllData(seeAll: PlaylistSectionSeeAll)

    fun onClickService(service:String)

    fun onClickBanner(banner: MainLandingBannerSectionDisplay, position:Int)

    /**
     * The list position and the card index are passed as separate arguments, so the caller
     * supplies each one.
     */
    fun onClickBrazeBanner(brazeBanner: MainLandingBannerSectionDisplay, position: Int, brazeCardId: String, brazeCardIndex:Int)

    fun onClickBannerSquare(bannerSquare: MainLandingBannerCarousalSquareSectionDisplay, position:Int)

    fun onClickMyCoinWallet()

    fun onEmptyAds(s:String)
}
