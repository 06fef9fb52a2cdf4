/*
 * Converts popup-advertisement records into their display counterparts by copying fields one to
 * one, with no defaults or checks.
 */
package order.mapper

import app.mapping.MapValueReader
import javax.inject.Inject
import advertise.AdvertisementPopup
import advertise.AdvertisementPopupDisplay
import velsazo.AdvertisementPopupLink
import velsazo.AdvertisementPopupLinkDisplay
import popup.advertise.ShowPopupAdvertise
import popup.advertise.ShowPopupAdvertiseDisplay

class OrderDataMapper @Inject constructor() : MapValueReader() {

    /**
     * The arguments are positional, so they must follow the display constructor's parameter order.
     */
    fun mapOrder(data: AdvertisementPopup): AdvertisementPopupDisplay =
            AdvertisementPopupDisplay(
                    data.popupId,
                    data.imageUrl,
                    data.deeplinkUrl,
                    data.deeplinkType,
                    data.lookupDeeplink
            )

    /**
     * Only popupId and deeplinkUrl are carried over.
     */
    fun mapTaxInvoice(data: AdvertisementPopupLink) = AdvertisementPopupLinkDisplay(
            data.popupId,
            data.deeplinkUrl
    )

    fun mapNote(data: ShowPopupAdvertise): ShowPopupAdvertiseDisplay =
            ShowPopupAdvertiseDisplay(
                    data.popupId
            )
}
