package service2

import app.order4.ListOrderMenu
import io.reactivex.Single

/**
 * Every method takes a String id, and each result type is parameterised over Single.
 */
interface AddressService {
    abstract fun getCart(serviceType: String): Single<ListOrderMenu>
    abstract fun saveMenuList(serviceType: String, listOrderMenu: ListOrderMenu): Single<Boolean>
    abstract fun resetCart(serviceType: String): Single<Boolean>
    abstract fun getMenuList(serviceType: String): Single<ListOrderMenu>
    abstract fun saveCart(
        serviceType: String,
        listOrderMenu: ListOrderMenu
    ): Single<ListOrderMenu>
}
