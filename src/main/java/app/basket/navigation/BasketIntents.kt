/*
 * Declares a component that builds Intents for two basket screens, with its implementation found
 * at runtime. The companion factory's createComponent hands loadServiceLoaderComponent a sequence
 * of candidates that java.util.ServiceLoader discovers through the interface's own class loader.
 */
package app.basket.navigation

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

interface BasketIntents {

    fun createIntentBasketMartActivity(
        imageExtra: String? = ""
    ): Intent

    /**
     * menuModifierId defaults to -1 and allowToAddMoreItem to false when callers omit them.
     */
    fun createIntentBasketMenuModifierActivity(
        parcelable: Parcelable,
        cachedMap: Parcelable,
        uaDetails: Parcelable?,
        menuModifierId: Long = -1,
        allowToAddMoreItem: Boolean = false
    ): Intent

    companion object BasketIntentsComponent : ComponentFactory<BasketIntents>() {
        val component: ComponentFactory<BasketIntents> get() = this

        override fun createComponent(context: Context): BasketIntents =
            loadServiceLoaderComponent(context, ComponentCandidates())

        class ComponentCandidates : Sequence<BasketIntents> {
            // Each call to iterator() starts a fresh ServiceLoader, so the sequence can be walked
            // more than once.
            override fun iterator() = ServiceLoader
                .load(BasketIntents::class.java, BasketIntents::class.java.classLoader)
                .iterator()
        }
    }
}
