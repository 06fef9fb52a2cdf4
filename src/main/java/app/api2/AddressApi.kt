/*
 * Declares a Retrofit service for address and location endpoints, where each call returns an
 * RxJava Single that emits one response or an error. The two location lookups post a request body
 * and get a data payload back. Saved addresses are listed, added, updated and deleted under one
 * shared path. Adding returns the saved entity, while updating and deleting return only an
 * ApiResponse2.
 */
package app.api2

import app.address.model.GeoCodeEntity
import app.address.model.HistoryDeliveryPointEntity
import app.address.model.SaveAddressEntity
import app.address.model.SavedAddressListEntity
import app.response.ApiResponse2
import app.response.DataResponse
import geocode.MartGeoCodeEntity
import io.reactivex.Single
import request2.GeoCodeRequest
import request2.MartGeoCodeRequest
import request2.SaveAddressRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AddressApi {
    @POST("landing/v1/landing/location/maps")
    fun fetchLandingMaps(@Body request: GeoCodeRequest): Single<DataResponse<GeoCodeEntity>>

    @POST("mart-landing/v1/mart-landing/location/maps")
    fun fetchMartLocations(@Body request: MartGeoCodeRequest): Single<DataResponse<MartGeoCodeEntity>>

    @GET("customer-profile/v1/customer/deliverypoint/history")
    fun getDeliveryPointHistory(): Single<DataResponse<HistoryDeliveryPointEntity>>

    /**
     * The id argument is put into the savedAddrId segment of the URL, so it must not be empty.
     */
    @DELETE("customer-profile/v1/customer/savedaddress/{savedAddrId}")
    fun deleteSavedAddress(@Path("savedAddrId") id: String): Single<ApiResponse2>

    @GET("customer-profile/v1/customer/savedaddress")
    fun getSavedAddresses(): Single<DataResponse<SavedAddressListEntity>>

    @POST("customer-profile/v1/customer/savedaddress")
    fun addSavedAddress(@Body request: SaveAddressRequest): Single<DataResponse<SaveAddressEntity>>

    /**
     * This shares the path used by add but sends PUT, and no id goes in the URL, so the body alone
     * describes the address to change.
     */
    @PUT("customer-profile/v1/customer/savedaddress")
    fun updateSavedAddress(@Body request: SaveAddressRequest): Single<ApiResponse2>
}
