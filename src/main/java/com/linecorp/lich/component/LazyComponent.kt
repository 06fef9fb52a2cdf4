/*
 * A Lazy that resolves its component through Context.resolve on first read and caches it.
 * Subclasses supply only the Context.
 */
package com.linecorp.lich.component

import android.content.Context
import kotlin.PublishedApi

/**
 * Represents a create value for a component lazely. This is not thread-safe.
 */
@PublishedApi
internal abstract class LazyComponent<out T : Any>(private val factory: ComponentFactory<T>) : Lazy<T> {
  @Volatile
  private var cachedValue: T? = null

  /**
   * Until the cache is set, each read calls createContext and resolve again. After that, the
   * cached instance is returned.
   */
  override val value: T
    get() = cachedValue ?: createContext().resolve(factory).also { cachedValue = it }

  /**
   * Stays false until a read of value has succeeded.
   */
  override fun isInitialized(): Boolean = cachedValue != null

  override fun toString(): String = cachedValue?.toString() ?: "Component is not assigned yet."

  protected abstract fun createContext(): Context
}
