package app.component

import android.content.Context
import com.linecorp.lich.component.ComponentFactory

/**
 * Access that a [ComponentProvider] has to a factory's component slot (given in
 * [ComponentProvider.initialize]).
 */
interface ComponentAccessor {

    /**
     * Sets the factory's slot to [update] if it holds [expect]; returns whether it did.
     */
    fun a(factory: ComponentFactory<*>, expect: Any?, update: Any?): Boolean

    /**
     * Creates the factory's component with the given context.
     */
    fun <T : Any> b(factory: ComponentFactory<T>, context: Context): T

    /**
     * Returns what the factory's slot holds, or null.
     */
    fun c(factory: ComponentFactory<*>): Any?

    /**
     * Puts [value] in the factory's slot.
     */
    fun d(factory: ComponentFactory<*>, value: Any?)
}
