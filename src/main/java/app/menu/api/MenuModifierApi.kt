/*
 * Retrofit interface that POSTs a MenuModifierRequest body to the menu-modifies endpoint and emits
 * the wrapped response once through a Single.
 */
package app.menu.api

import app.landing.model.LandingListMenuModifierEntity
import app.menu3.MenuModifierRequest
import app.response.DataResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface MenuModifierApi {

    @POST("landing/v1/landing/merchant/menu-modifies")
    fun fetchMenuModifies(@Body request: MenuModifierRequest): Single<DataResponse<LandingListMenuModifierEntity>>
}
