package app.basket.repository

import app.favorite.ota.FavoriteOta
import app.favorite.ota.CybeZa
import app.order.request.AddCybeZaRequest
import app.order7.BookingRequest
import app.order7.CybeZaRequest
import app.order7.ServiceTypePage
import pg.b_2
import pg.p_2

/**
 * Favourite shop and favourite OTA operations. Each one returns either b_2 or p_2 of the listed
 * item type.
 */
interface FavoriteRepository {
    fun saveShop(request: AddCybeZaRequest): b_2
    fun removeShop(id: Long, service: String): b_2
    fun deleteOta(deleteOtaRequest: BookingRequest): b_2
    fun getOta(otaRequest: ServiceTypePage): p_2<FavoriteOta>
    fun getFavoriteList(listRequest: CybeZaRequest): p_2<CybeZa>
}
