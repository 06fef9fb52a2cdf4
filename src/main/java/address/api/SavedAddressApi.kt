/*
 * Declares the Retrofit endpoints for a customer's saved addresses, delivery-point lookups and the
 * location-map calls of the landing pages. Each method returns an RxJava Single that emits one
 * parsed response or an error. Paths have no leading slash, so they resolve against the base URL
 * of the Retrofit instance. Most responses are wrapped in DataHolder, but update and delete return
 * only BaseEntity.
 */
package address.api

import app.address2.SavedAddressList
import app.address3.CustomerDeliveryPointEntity
import app.entity3.BaseEntity
import app.entity3.DataHolder
import app.history2.HistoryDeliveryPointEntity
import delivery.request.GeoCodeRequest
import delivery.request.MartGeoCodeRequest
import delivery.request.SaveAddressRequest
import geocode.GeoCodeEntity
import geocode.MartGeoCodeEntity
import io.reactivex.Single
import saveaddress.SaveAddressEntity
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.PUT

interface SavedAddressApi {

    @GET("customer-profile/v1/customer/savedaddress")
    fun getSavedAddresses(): Single<DataHolder<SavedAddressList>>

    @GET("customer-profile/v1/customer/deliverypoint/history")
    fun getDeliveryPointHistory(): Single<DataHolder<HistoryDeliveryPointEntity>>

    /**
     * The names given to Path must match the {latitude} and {longitude} placeholders. Coordinates
     * are strings, so the caller decides their formatting.
     */
    @GET("customer-profile/v2/customer/deliverypoint/{latitude}/{longitude}")
    fun getDeliveryPoint(@Path("latitude") latitude: String,
                         @Path("longitude") longitude: String,
                         @Query("service") services: String): Single<DataHolder<CustomerDeliveryPointEntity>>

    @POST("customer-profile/v1/customer/savedaddress")
    fun createSavedAddress(@Body addressRequest: SaveAddressRequest): Single<DataHolder<SaveAddressEntity>>

    /**
     * Uses the same path as createSavedAddress but with PUT, and answers with a bare BaseEntity,
     * so the caller gets no SaveAddressEntity back.
     */
    @PUT("customer-profile/v1/customer/savedaddress")
    fun updateSavedAddress(@Body addressRequest: SaveAddressRequest): Single<BaseEntity>

    /**
     * Retrofit URL-encodes the id before it replaces {savedAddrId} in the path.
     */
    @DELETE("customer-profile/v1/customer/savedaddress/{savedAddrId}")
    fun deleteSavedAddress(@Path("savedAddrId") addressId: String): Single<BaseEntity>

    @POST("landing/v1/landing/location/maps")
    fun getLandingLocationMaps(
            @Body geoCodeRequest: GeoCodeRequest
    ): Single<DataHolder<GeoCodeEntity>>

    /**
     * Has the same shape as getLandingLocationMaps but uses the mart-landing path, with its own
     * request and result types.
     */
    @POST("mart-landing/v1/mart-landing/location/maps")
    fun getMartLandingLocationMaps(
            @Body geoCodeRequest: MartGeoCodeRequest
    ): Single<DataHolder<MartGeoCodeEntity>>
}
