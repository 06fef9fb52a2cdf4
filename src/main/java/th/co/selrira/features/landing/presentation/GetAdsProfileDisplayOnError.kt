/*
 * On failure, it writes a default profile (false, empty map, two nulls) into the shared reference,
 * so readers find a non-null value.
 */
package th.co.selrira.features.landing.presentation

import app.ads.display.AdsProfileDisplay
import kotlin.jvm.internal.Ref

class GetAdsProfileDisplayOnError(private val adsProfileDisplay: Ref.ObjectRef<AdsProfileDisplay?>) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        adsProfileDisplay.element = AdsProfileDisplay(false, emptyMap(), null, null)
    }
}
