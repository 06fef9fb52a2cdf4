/*
 * Stores the taxonomy-transformed ads profile in a reference shared with the error handler, then
 * has the presenter cache it.
 */
package th.co.selrira.features.landing.presentation

import app.ads.display.AdsProfileDisplay
import kotlin.jvm.internal.Ref

class GetAdsProfileDisplayOnSuccess(
    private val adsProfileDisplay: Ref.ObjectRef<AdsProfileDisplay?>,
    private val presenter: MainLandingPresenter
) : (AdsProfileDisplay) -> Unit {
    override fun invoke(display: AdsProfileDisplay) {
        adsProfileDisplay.element = presenter.transformTaxonomy(display)
        // The !! relies on transformTaxonomy's result, assigned just above.
        presenter.saveAdsProfileToCache(adsProfileDisplay.element!!)
    }
}
