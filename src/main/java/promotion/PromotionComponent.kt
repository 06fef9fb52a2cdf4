/*
 * Declares the promotion screens' entry points and finds an implementation at run time through
 * Java ServiceLoader, handed to the ComponentFactory base in the companion.
 */
package promotion

import android.content.Context
import android.content.Intent
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

interface PromotionComponent {

    fun createPromotionIntent(): Intent

    /**
     * When the caller leaves out extraString, it is an empty string, not null.
     */
    fun createIntentPromotionCodeActivity(screeningCode: String, enableCountDown: Boolean, extraString: String? = ""): Intent

    companion object PromotionComponentHolder : ComponentFactory<PromotionComponent>() {

        override fun createComponent(context: Context): PromotionComponent {
            // The candidate sequence is lazy, so no ServiceLoader lookup runs until its iterator
            // is requested.
            return loadServiceLoaderComponent(context, ComponentCandidates())
        }

        // Implementations registered for ServiceLoader.
        private class ComponentCandidates : Sequence<PromotionComponent> {

            override fun iterator(): Iterator<PromotionComponent> {
                // Uses the interface's own class loader rather than the thread's, and each call
                // starts a new lookup.
                return ServiceLoader.load(
                    PromotionComponent::class.java,
                    PromotionComponent::class.java.classLoader
                ).iterator()
            }
        }
    }
}
