package service2

import app.order4.ListOrderMenu
import pg.p_2

/**
 * Every method takes a String id, and each result type is parameterised over p_2.
 */
interface AddressService {
    abstract fun getAddress(serviceType: String): p_2<ListOrderMenu>
    abstract fun setAddress(serviceType: String, listOrderMenu: ListOrderMenu): p_2<Boolean>
    abstract fun hasAddress(serviceType: String): p_2<Boolean>
    abstract fun fetchAddressDetail(serviceType: String): p_2<ListOrderMenu>
    abstract fun updateAddress(
        serviceType: String,
        listOrderMenu: ListOrderMenu
    ): p_2<ListOrderMenu>
}
