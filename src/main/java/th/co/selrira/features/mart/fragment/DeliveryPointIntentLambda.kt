/*
 * Reads a SavedAddress from the intent extras and, when one is present, pushes it into the
 * fragment's delivery view model twice: once as a display model and once as a delivery request.
 * The nullable Unit result tells the caller whether a point was applied.
 */
package th.co.selrira.features.mart.fragment

import android.content.Intent
import delivery.DeliveryPointDetails
import app.delivery.point.DeliveryPointDisplay
import delivery.DeliveryPointRequest
import app.model.address.SavedAddress
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/*
 * Applies the delivery point passed in the intent extras; returns null when there is none.
 */
internal class DeliveryPointIntentLambda(
    private val intent: Intent?,
    private val fragment: MartLandingFragment
) : Lambda<Unit?>(0), Function0<Unit?> {
    override fun invoke(): Unit? {
        // A null intent and a missing extra under this key both give null here, so every update is
        // skipped.
        val deliveryPoint = intent?.getParcelableExtra<SavedAddress>("DELIVERY_POINT_DATA")
        if (deliveryPoint != null) {
            fragment.deliveryViewModel.updateDeliveryPoint(
                DeliveryPointDisplay(
                    deliveryPoint.savedAddrId, deliveryPoint.latitude, deliveryPoint.longitude, deliveryPoint.savedAddrName,
                    deliveryPoint.savedAddrDesc, deliveryPoint.savedAddrNickname, deliveryPoint.savedAddrNote
                )
            )
            fragment.deliveryViewModel.updateDeliveryRequest(
                DeliveryPointRequest(
                    details = DeliveryPointDetails(
                        deliveryPoint.savedAddrId, deliveryPoint.latitude, deliveryPoint.longitude, deliveryPoint.savedAddrName,
                        deliveryPoint.savedAddrDesc, deliveryPoint.savedAddrNickname, deliveryPoint.savedAddrNote
                    )
                )
            )
            // Returning Unit, unlike the null below, shows that both updates ran, so a caller can
            // branch with ?: when no point was passed.
            return Unit
        }
        return null
    }
}
