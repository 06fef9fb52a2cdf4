package com.linecorp.lich.component

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The component of [factory], resolved on first read through this context.
 */
fun <T : Any> Context.lazyComponent(factory: ComponentFactory<T>): Lazy<T> = lazyContext(factory)

/**
 * The component of [factory], resolved on first read through the fragment's context.
 */
fun <T : Any> Fragment.lazyComponent(factory: ComponentFactory<T>): Lazy<T> = lazyFragment(factory)

fun <T : Any> Context.component(factory: ComponentFactory<T>): Lazy<T> = lazyContext(factory)

fun <T : Any> Fragment.component(factory: ComponentFactory<T>): Lazy<T> = lazyFragment(factory)

fun <T : Any> Context.a(factory: ComponentFactory<T>): Lazy<T> = lazyContext(factory)

fun <T : Any> Fragment.b(factory: ComponentFactory<T>): Lazy<T> = lazyFragment(factory)

/**
 * The same lazy lookups called as static members: [a] for a context, [b] for a fragment.
 */
object c_2 {
    fun <T : Any> a(context: Context, factory: ComponentFactory<T>): Lazy<T> = context.lazyContext(factory)

    fun <T : Any> b(fragment: Fragment, factory: ComponentFactory<T>): Lazy<T> = fragment.lazyFragment(factory)
}

/** A component loaded by ServiceLoader that takes the context through init. */
typealias f_2 = ComponentInitializer

typealias ServiceLoaderComponent = ComponentInitializer

typealias a_2<T> = ComponentFactory<T>
