package order.mapper

import app.mapping.MapValueReader
import javax.inject.Inject
import advertise.VelsaZo
import advertise.VelsaZoDisplay
import velsazo.VelsaZoLink
import velsazo.VelsaZoLinkDisplay
import popup.advertise.ShowPopupAdvertise
import popup.advertise.ShowPopupAdvertiseDisplay

class OrderDataMapper @Inject constructor() : MapValueReader() {

    /**
     * Copies fields one to one with no defaults or checks, so the display holds exactly what the
     * source holds.
     */
    fun mapOrder(data: VelsaZo): VelsaZoDisplay =
            VelsaZoDisplay(
                    data.popupId,
                    data.imageUrl,
                    data.deeplinkUrl,
                    data.deeplinkType,
                    data.lookupDeeplink
            )

    /**
     * Only popupId and deeplinkUrl are carried over.
     */
    fun mapTaxInvoice(data: VelsaZoLink) = VelsaZoLinkDisplay(
            data.popupId,
            data.deeplinkUrl
    )

    fun mapNote(data: ShowPopupAdvertise): ShowPopupAdvertiseDisplay =
            ShowPopupAdvertiseDisplay(
                    data.popupId
            )
}
