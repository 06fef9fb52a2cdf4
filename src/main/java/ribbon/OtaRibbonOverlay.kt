package ribbon

import android.content.Context
import android.view.View
import android.widget.TextView
import app.deliverypoint.OverlayDataDisplay
import overlay.OverlaySize
import overlay2.OtaOverlayDataDisplay

/**
 * The ribbon overlays of a travel (OTA) product row (declared nowhere; written from its caller,
 * favorite.shop.OtaViewHolder): each promotion binds like a shop ribbon, its promotionType standing for
 * the ribbon's position (TOP_RIGHT, BOTTOM_LEFT) and with no colour of its own.
 */
object OtaRibbonOverlay {
    fun bindOverlays(
        context: Context,
        overlayList: List<OtaOverlayDataDisplay>?,
        rightFrameLayout: View,
        leftFrameLayout: View,
        rightLayoutLine1: TextView,
        rightLayoutLine2: TextView,
        leftLayoutLine1: TextView,
        leftLayoutLine2: TextView,
        placement: OverlaySize
    ) = RibbonOverlay.bindOverlays(
        context, overlayList?.map { OverlayDataDisplay(it.promotionType, null, it.line1, it.line2) },
        rightFrameLayout, leftFrameLayout, rightLayoutLine1, rightLayoutLine2, leftLayoutLine1, leftLayoutLine2, placement
    )
}
