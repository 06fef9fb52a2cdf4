/*
 * Dagger component for the order feature. It combines the order, service and chat modules with
 * bindings taken from CommonComponent, and it fills the @Inject members of two activities and two
 * fragments. Screens get it through the FeatureComponentBuilder that createOrderFactory returns.
 */
package app.order.di

import app.basket.di3.ServiceModule
import app.chat.di.ChatModule
import app.di3.CommonComponent
import app.di3.FeatureComponentBuilder
import app.myorder.OrderListFragment
import dagger.Component
import mart.orderdetail.OrderDetailFragment
import th.co.selrira.features.order.activity.OrderActivity
import th.co.selrira.features.order.activity.mart.MyOrderDetailMartActivity

@Component(
	modules = [OrderModule::class, OrderAbstractModule::class, ServiceModule::class, ChatModule::class],
	dependencies = [CommonComponent::class]
)
interface OrderComponent {
    fun injectOrderActivity(activity: OrderActivity)
    /**
     * Takes OrderListFragment as it stands, despite the method name.
     */
    fun injectHomeActivity(activity: OrderListFragment)
    fun injectSearchHotel(fragment: OrderDetailFragment)
    fun injectMartOrderDetailActivity(activity: MyOrderDetailMartActivity)

    companion object {
        // @JvmStatic lets Java callers write OrderComponent.createOrderFactory() without going
        // through Companion.
        @JvmStatic
        fun createOrderFactory() = FeatureComponentBuilder(OrderComponent::class.java)
    }
}

/** The name the screens build this component by (Dagger's generated DaggerOrderComponent.java stays out: see README). */
typealias DaggerOrderComponent = OrderComponent
