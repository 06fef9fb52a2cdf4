package app.ordermenu2

import app.mapper3.OrderMapper
import app.order.OrderMenuState
import app.order4.ListOrderMenu
import javax.inject.Inject
import io.reactivex.Single as Observable
import service2.AddressService

/**
 * Backs AddressService with the order-menu cache; every cache call runs when the method is called,
 * before any subscription.
 */
class ListOrderMenuRepository @Inject constructor(
  private val cache: OrderMenuState,
  private val mapper: OrderMapper
): AddressService {
  override fun getAddress(serviceType: String): Observable<ListOrderMenu> {
    return Observable.just(cache.getCartForService(serviceType))
        .map { mapper.toDtoOrder(it) }
  }

  override fun setAddress(serviceType: String, listOrderMenu: ListOrderMenu): Observable<Boolean> {
    // The cart is written even if the returned Observable is never subscribed.
    return Observable.just(cache.updateServiceList(serviceType, mapper.toEntityOrder(listOrderMenu)))
  }

  override fun hasAddress(serviceType: String): Observable<Boolean> {
    // This runs cache.swapCartFields at call time.
    return Observable.just(cache.swapCartFields(serviceType))
  }

  /**
   * Reads the list entry rather than the cart entry.
   */
  override fun fetchAddressDetail(serviceType: String): Observable<ListOrderMenu> {
    return Observable.just(cache.getListForService(serviceType))
        .map { mapper.toDtoOrder(it) }
  }

  override fun updateAddress(serviceType: String, listOrderMenu: ListOrderMenu): Observable<ListOrderMenu> {
    return Observable.just(cache.setCartForService(serviceType, mapper.toEntityOrder(listOrderMenu)))
        .map { mapper.toDtoOrder(it) }
  }
}
