/*
 * Implements AddressService over the injected OrderMenuState, converting between entity and DTO
 * forms with OrderMapper on the way in and out. Every method calls the cache while building the
 * Single, so the read or write runs when the method is called, and subscribing only delivers that
 * stored result.
 */
package app.ordermenu2

import app.mapper3.OrderMapper
import app.order.OrderMenuState
import app.order4.ListOrderMenu
import javax.inject.Inject
import io.reactivex.Single
import service2.AddressService

class ListOrderMenuRepository @Inject constructor(
  private val cache: OrderMenuState,
  private val mapper: OrderMapper
): AddressService {
  override fun getCart(serviceType: String): Single<ListOrderMenu> {
    return Single.just(cache.getCartForService(serviceType))
        .map { mapper.toDtoOrder(it) }
  }

  override fun saveMenuList(serviceType: String, listOrderMenu: ListOrderMenu): Single<Boolean> {
    // The cart is written even if the returned Single is never subscribed.
    return Single.just(cache.updateServiceList(serviceType, mapper.toEntityOrder(listOrderMenu)))
  }

  /**
   * Passes on whatever swapCartFields reports as the Boolean result.
   */
  override fun resetCart(serviceType: String): Single<Boolean> {
    return Single.just(cache.swapCartFields(serviceType))
  }

  override fun getMenuList(serviceType: String): Single<ListOrderMenu> {
    return Single.just(cache.getListForService(serviceType))
        .map { mapper.toDtoOrder(it) }
  }

  /**
   * Maps back the value setCartForService returns rather than echoing the input cart.
   */
  override fun saveCart(serviceType: String, listOrderMenu: ListOrderMenu): Single<ListOrderMenu> {
    return Single.just(cache.setCartForService(serviceType, mapper.toEntityOrder(listOrderMenu)))
        .map { mapper.toDtoOrder(it) }
  }
}
