package app.order.di

import app.basket.di3.ServiceModule
import app.chat.di.ChatModule
import app.di3.CommonComponent
import app.myorder.OrderListFragment
import mart.orderdetail.OrderDetailFragment
import dagger.Component
import th.co.selrira.features.order.activity.OrderActivity
import th.co.selrira.features.order.activity.mart.MyOrderDetailMartActivity

/**
 * Order screens' graph. Retrofit and other shared bindings come from CommonComponent, which must
 * expose them as provision methods for Dagger to see them.
 */
@Component(
	modules = [OrderModule::class, OrderAbstractModule::class, ServiceModule::class, ChatModule::class],
	dependencies = [CommonComponent::class]
)
interface OrderComponent {
    fun injectSearchHotel(fragment: OrderDetailFragment)
    fun injectOrderActivity(activity: OrderActivity)
    fun injectHomeActivity(activity: OrderListFragment)
    fun injectMartOrderDetailActivity(activity: MyOrderDetailMartActivity)
}
