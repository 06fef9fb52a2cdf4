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
import si.a_2
import si.b_2
import si.f_2
import si.o_2
import si.s_2
import si.t_2

interface SavedAddressApi {

    @f_2("customer-profile/v1/customer/savedaddress")
    fun getSavedAddresses(): Single<DataHolder<SavedAddressList>>

    @f_2("customer-profile/v1/customer/deliverypoint/history")
    fun getDeliveryPointHistory(): Single<DataHolder<HistoryDeliveryPointEntity>>

    /**
     * The names given to s_2 must match the {latitude} and {longitude} placeholders. Coordinates
     * are strings, so the caller decides their formatting.
     */
    @f_2("customer-profile/v2/customer/deliverypoint/{latitude}/{longitude}")
    fun getDeliveryPoint(@s_2("latitude") latitude: String,
                         @s_2("longitude") longitude: String,
                         @t_2("service") services: String): Single<DataHolder<CustomerDeliveryPointEntity>>

    @o_2("customer-profile/v1/customer/savedaddress")
    fun createSavedAddress(@a_2 addressRequest: SaveAddressRequest): Single<DataHolder<SaveAddressEntity>>

    /**
     * Update reuses SaveAddressRequest but returns a bare BaseEntity, unlike create, which returns
     * a DataHolder.
     */
    @si.p_2("customer-profile/v1/customer/savedaddress")
    fun updateSavedAddress(@a_2 addressRequest: SaveAddressRequest): Single<BaseEntity>

    /**
     * savedAddrId must match the path placeholder name exactly.
     */
    @b_2("customer-profile/v1/customer/savedaddress/{savedAddrId}")
    fun deleteSavedAddress(@s_2("savedAddrId") addressId: String): Single<BaseEntity>

    /**
     * Landing and mart-landing geocoding use different request and response types. Keep each
     * request type with its own path.
     */
    @o_2("landing/v1/landing/location/maps")
    fun getLandingLocationMaps(
            @a_2 geoCodeRequest: GeoCodeRequest
    ): Single<DataHolder<GeoCodeEntity>>

    @o_2("mart-landing/v1/mart-landing/location/maps")
    fun getTelvoTraLocationMaps(
            @a_2 geoCodeRequest: MartGeoCodeRequest
    ): Single<DataHolder<MartGeoCodeEntity>>
}
