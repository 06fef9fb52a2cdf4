package com.linecorp.lich.component

import android.content.Context
import app.component.ComponentAccessor
import java.util.concurrent.atomic.AtomicReference

/**
 * A factory that creates one [T] component. Feature facades declare it as their companion and
 * load their implementation with [loadServiceLoaderComponent]; the component provider keeps the
 * created instance in this factory's slot, so each factory's component is built once.
 */
abstract class ComponentFactory<T> {

    /**
     * The slot the provider keeps this factory's component (or its pending build) in.
     */
    private val slot = AtomicReference<Any?>(null)

    /**
     * Creates the component, using the given (application) context.
     */
    protected abstract fun createComponent(context: Context): T

    /**
     * Returns the candidate with the highest [ComponentInitializer.loadPriority] (0 for a candidate
     * that is no initializer), after passing it the context through [ComponentInitializer.init].
     */
    protected fun loadServiceLoaderComponent(context: Context, candidates: Sequence<T>): T {
        val component = candidates.maxByOrNull { (it as? ComponentInitializer)?.loadPriority ?: 0 }
            ?: throw IllegalStateException("No implementation found for $this.")
        (component as? ComponentInitializer)?.init(context)
        return component
    }

    companion object {
        /**
         * Gives component providers access to each factory's slot and creation.
         */
        val a_3: ComponentAccessor = object : ComponentAccessor {
            override fun a(factory: ComponentFactory<*>, expect: Any?, update: Any?): Boolean =
                factory.slot.compareAndSet(expect, update)

            override fun <T : Any> b(factory: ComponentFactory<T>, context: Context): T =
                factory.createComponent(context)

            override fun c(factory: ComponentFactory<*>): Any? = factory.slot.get()

            override fun d(factory: ComponentFactory<*>, value: Any?) {
                factory.slot.set(value)
            }
        }
    }
}
