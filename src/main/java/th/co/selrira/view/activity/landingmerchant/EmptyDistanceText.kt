/*
 * Writes the localized empty-distance message into a shared string reference, so whoever holds
 * that reference sees it after invocation.
 */
package th.co.selrira.view.activity.landingmerchant

import kotlin.jvm.internal.Ref
import th.`in`.robinhood.R

/**
 *  Sets the distance text to the empty-distance message.
 */
class EmptyDistanceText(
    private val distanceText: Ref.ObjectRef<String>,
    private val activity: LandingMerchantActivity
) : () -> Unit {
    override fun invoke() {
        distanceText.element = activity.getString(R.string.merchant_landing_distance_empty)
    }
}
