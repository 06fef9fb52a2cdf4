package service2

import app.order4.ListOrderMenu
import io.reactivex.Single

/**
 * Every method takes a String id, and each result type is parameterised over Single.
 */
interface AddressService {
    abstract fun getAddress(serviceType: String): Single<ListOrderMenu>
    abstract fun setAddress(serviceType: String, listOrderMenu: ListOrderMenu): Single<Boolean>
    abstract fun hasAddress(serviceType: String): Single<Boolean>
    abstract fun fetchAddressDetail(serviceType: String): Single<ListOrderMenu>
    abstract fun updateAddress(
        serviceType: String,
        listOrderMenu: ListOrderMenu
    ): Single<ListOrderMenu>
}
