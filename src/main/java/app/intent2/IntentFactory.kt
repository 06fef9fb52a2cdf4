/*
 * Declares how Intents are built for the tip, payment, card, URL and home flows, and supplies the
 * implementation through a ComponentFactory companion. The companion creates the component by
 * passing ServiceLoader-discovered candidates to loadServiceLoaderComponent, so an implementation
 * is registered elsewhere rather than referenced here.
 */
package app.intent2

import android.content.Context
import android.content.Intent
import app.rating.TipPaymentProcessDisplay
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

interface IntentFactory {
    companion object : ComponentFactory<IntentFactory>() {
        /**
         * provider and instance both return the companion itself, so either name reaches the same
         * factory.
         */
        val provider: ComponentFactory<IntentFactory> get() = this
        val instance: ComponentFactory<IntentFactory> get() = this
        override fun createComponent(context: Context): IntentFactory =
            loadServiceLoaderComponent(context, ComponentCandidates())

        // Implementations are discovered through ServiceLoader.
        internal class ComponentCandidates : Sequence<IntentFactory> {
            // Each call to iterator starts a fresh ServiceLoader lookup, using the class loader
            // that loaded this interface.
            override fun iterator(): Iterator<IntentFactory> =
                ServiceLoader
                    .load(IntentFactory::class.java, IntentFactory::class.java.classLoader)
                    .iterator()
        }
    }

    fun createIntent(isFromSuccessful: TipPaymentProcessDisplay): Intent

    fun createPaymentIntent(
        orderId: String,
        driverAvatar: String,
        driverName: String,
        driverPhone: String,
        shopName: String,
        screenDestination: String,
        bannerType: String,
        ratableType: String,
        shopId: String
    ): Intent

    fun createCardIntent(
        methodId: String,
        channel: String,
        type: Int,
        cardRef: String,
        cardMask: String,
        cardType: String,
        nickname: String,
        orderId: String,
        riderId: String,
        tipId: String
    ): Intent

    fun createUrlIntent(url: String): Intent

    fun createHomeIntent(): Intent
}
