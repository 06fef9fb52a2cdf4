package network.api2

import advertise.VelsaZo
import velsazo.VelsaZoLink
import talvirel.ShowPopupAdvertiseRequest
import io.reactivex.Single
import popup.advertise.ShowPopupAdvertise

/**
 * Declares three popup-advertise calls, each returning a Single wrapper typed by its model.
 */
interface ApiService {

    fun getPopupList(
        headerDeviceId: String
    ): Single<VelsaZo>

    fun submitRequest(
        data: ShowPopupAdvertiseRequest
    ): Single<ShowPopupAdvertise>

    fun getSummary(
        popupId: String
    ): Single<VelsaZoLink>

}
