package service2

import app.order4.ListOrderMenu
import pg.p_2

/**
 * Every method takes a String id, and each result type is parameterised over p_2.
 */
interface AddressService {
    abstract fun getAddress(id: String): p_2<ListOrderMenu>
    abstract fun setAddress(id: String, order: ListOrderMenu): p_2<Boolean>
    abstract fun hasAddress(id: String): p_2<Boolean>
    abstract fun fetchAddressDetail(id: String): p_2<ListOrderMenu>
    abstract fun updateAddress(
        id: String,
        order: ListOrderMenu
    ): p_2<ListOrderMenu>
}
