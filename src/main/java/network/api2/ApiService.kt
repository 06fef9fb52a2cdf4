package network.api2

import advertise.AdvertisementPopup
import velsazo.AdvertisementPopupLink
import talvirel.ShowPopupAdvertiseRequest
import io.reactivex.Single
import popup.advertise.ShowPopupAdvertise

/**
 * Declares three popup-advertise calls, each returning a Single wrapper typed by its model.
 */
interface ApiService {

    fun getPopupList(
        headerDeviceId: String
    ): Single<AdvertisementPopup>

    fun submitRequest(
        data: ShowPopupAdvertiseRequest
    ): Single<ShowPopupAdvertise>

    fun getSummary(
        popupId: String
    ): Single<AdvertisementPopupLink>

}
