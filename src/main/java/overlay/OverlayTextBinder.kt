/*
 * Shows, hides and fills the overlay views of a shop item from display flags and overlay data.
 * Each public function first hides the views it controls and then shows only the ones its
 * conditions select, so calling it again on a recycled view leaves nothing over from the last
 * bind. bindOverlays sends each overlay, by its type string, to a private helper. The helper shows
 * that side's view and writes both lines, ellipsized to the widths in the given OverlaySize.
 */
package overlay

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.TextViewHelper
import app.consent.model2.DisplayState
import th.`in`.robinhood.R
import app.deliverypoint.OverlayDataDisplay
import res.ids.hide
import res.ids.show
import java.util.Locale

class OverlayTextBinder {
    companion object {
        /**
         * Shows at most one of the two consent layouts. Flags are compared against DisplayState
         * names, so null or any other string counts as neither DISPLAY nor HIDE.
         */
        fun updateLayoutVisibility(
            consentEnabled: Boolean,
            packageConsent: String?,
            personalizedConsent: String?,
            layoutWithConsent: ConstraintLayout?,
            layoutRequestConsent: ConstraintLayout?
        ) {
            layoutWithConsent?.hide()
            layoutRequestConsent?.hide()
            if (packageConsent == DisplayState.DISPLAY.name && consentEnabled)
                layoutWithConsent?.show()
            else if (packageConsent == DisplayState.HIDE.name && personalizedConsent == DisplayState.DISPLAY.name)
                layoutRequestConsent?.show()
        }

        /**
         * The form the medium carousel's items call: a closed shop shows neither layout; an open one shows
         * its delivery time and its distance where the config's flag is DISPLAY.
         */
        fun updateLayoutVisibility(
            isOpen: Boolean,
            showDeliveryTime: String?,
            showDistance: String?,
            landingDeliveryTimeLayout: View?,
            landingDeliveryDisplacementLayout: View?
        ) {
            if (isOpen && showDeliveryTime == DisplayState.DISPLAY.name) landingDeliveryTimeLayout?.show() else landingDeliveryTimeLayout?.hide()
            if (isOpen && showDistance == DisplayState.DISPLAY.name) landingDeliveryDisplacementLayout?.show() else landingDeliveryDisplacementLayout?.hide()
        }

        /**
         * Overlays whose type is neither TOP_RIGHT nor BOTTOM_LEFT are ignored. If several
         * overlays share a type, the last one's text and color win, since each call writes to the
         * same views.
         */
        fun bindOverlays(
            context: Context,
            overlays: List<OverlayDataDisplay>?,
            viewOverlayRight: View,
            viewOverlayLeft: View,
            tvOverlayRightLine1: TextView,
            tvOverlayRightLine2: TextView,
            tvOverlayLeftLine1: TextView,
            tvOverlayLeftLine2: TextView,
            maxWidth: OverlaySize
        ) {
            // These are hidden first so that a side with no matching overlay stays hidden.
            viewOverlayRight.hide()
            viewOverlayLeft.hide()

            overlays?.forEach {
                when (it.type) {
                    "TOP_RIGHT" -> bindRightLines(
                        context,
                        it,
                        viewOverlayRight,
                        tvOverlayRightLine1,
                        tvOverlayRightLine2,
                        maxWidth
                    )
                    "BOTTOM_LEFT" -> {
                        bindLeftLines(
                            context,
                            it,
                            viewOverlayLeft,
                            tvOverlayLeftLine1,
                            tvOverlayLeftLine2,
                            maxWidth
                        )
                        // Upper-casing with Locale.ROOT keeps the match independent of the device
                        // locale. A null or unknown color hides the left overlay again, even
                        // though its lines were just written.
                        when (it.color?.uppercase(Locale.ROOT)) {
                            "YELLOW" -> viewOverlayLeft.setBackgroundResource(
                                R.drawable.bg_overlay_ribbon_left
                            )
                            "PURPLE" -> viewOverlayLeft.setBackgroundResource(
                                R.drawable.bg_overlay_ribbon_purple_left
                            )
                            else -> viewOverlayLeft.hide()
                        }
                    }
                }
            }
        }

        /**
         * For a closed shop this shows the close icon and text and hides the overlay container if
         * one is given. For an open shop it only hides the icon and text and leaves the container
         * as it was.
         */
        fun updateCloseButton(isOpen: Boolean, ivCloseShop: ImageView, tvCloseShop: TextView, layoutOverlayContainer: ConstraintLayout? = null) {
            ivCloseShop.hide()
            tvCloseShop.hide()
            if (!isOpen) {
                ivCloseShop.show()
                tvCloseShop.show()
                layoutOverlayContainer?.hide()
            }
        }

        /**
         * A null line sets the TextView text to null, which clears any earlier text. Unlike the
         * right side, these results are not trimmed.
         */
        private fun bindLeftLines(
            context: Context,
            overlays: OverlayDataDisplay,
            view: View,
            tvLeftLine1: TextView,
            tvLeftLine2: TextView,
            size: OverlaySize
        ) {
            view.show()
            tvLeftLine1.text = overlays.line1?.let {
                TextViewHelper.ellipsizeText(context, tvLeftLine1, it, maxWidthDp = size.leftLine1)
            }
            tvLeftLine2.text = overlays.line2?.let {
                TextViewHelper.ellipsizeText(context, tvLeftLine2, it, maxWidthDp = size.leftLine2)
            }
        }

        private fun bindRightLines(
            context: Context,
            overlays: OverlayDataDisplay,
            view: View,
            tvRightLine1: TextView,
            tvRightLine2: TextView,
            size: OverlaySize
        ) {
            view.show()
            // The text is trimmed after ellipsizing, so leading and trailing whitespace in the
            // shortened text is dropped.
            tvRightLine1.text = overlays.line1?.let {
                TextViewHelper.ellipsizeText(context, tvRightLine1, it, maxWidthDp = size.rightLine1)
                    .trim()
            }
            tvRightLine2.text = overlays.line2?.let {
                TextViewHelper.ellipsizeText(context, tvRightLine2, it, maxWidthDp = size.rightLine2)
                    .trim()
            }
        }
    }
}
