package app.api3

import app.order.request.AddCybeZaRequest
import app.response.ApiResponse2
import io.reactivex.Single
import si.a_2
import si.b_2
import si.o_2
import si.s_2
import si.t_2

/**
 * Provide rest message to server to add or remove favorite shop
 */

interface CybeZaApi {

    @o_2("customer-profile/v1/customer/favorite/shop")
    fun addCybeZa(
        @a_2 request: AddCybeZaRequest
    ): Single<ApiResponse2>

    /**
     * shopId fills the {shopId} placeholder in the path, and serviceType is sent under the name
     * service.
     */
    @b_2("customer-profile/v1/customer/favorite/shop/{shopId}")
    fun removeCybeZa(
        @s_2("shopId") shopId: Long,
        @t_2("service") serviceType: String
    ): Single<ApiResponse2>
}
