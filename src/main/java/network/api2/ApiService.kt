package network.api2

import advertise.VelsaZo
import velsazo.VelsaZoLink
import talvirel.ShowPopupAdvertiseRequest
import pg.p_2
import popup.advertise.ShowPopupAdvertise

/**
 * Declares three popup-advertise calls, each returning a p_2 wrapper typed by its model.
 */
interface ApiService {

    fun getPopupList(
        headerDeviceId: String
    ): p_2<VelsaZo>

    fun submitRequest(
        data: ShowPopupAdvertiseRequest
    ): p_2<ShowPopupAdvertise>

    fun getSummary(
        popupId: String
    ): p_2<VelsaZoLink>

}
