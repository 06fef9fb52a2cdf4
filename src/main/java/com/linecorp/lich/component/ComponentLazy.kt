/*
 * Extensions that return a lazily resolved component, using either the receiver Context itself or
 * the Fragment's context at first read.
 */
package com.linecorp.lich.component

import android.content.Context
import androidx.fragment.app.Fragment

fun <T : Any> Context.lazyContext(factory: ComponentFactory<T>): Lazy<T> {
  return object : LazyComponent<T>(factory) {
    override fun createContext(): Context = this@lazyContext
  }
}

fun <T : Any> Fragment.lazyFragment(factory: ComponentFactory<T>): Lazy<T> {
  return object : LazyComponent<T>(factory) {
    /**
     * requireContext runs only when the value is first read, so that read must happen while the
     * fragment is attached.
     */
    override fun createContext(): Context = requireContext()
  }
}
