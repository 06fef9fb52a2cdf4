package com.linecorp.lich.component

import android.content.Context

/**
 * Base class of factories that build a [T] instance from a [Context].
 *
 * @param T the value type that would be built by this factory.
 */
abstract class ContextFactory<T> {

  /**
   * Subclasses only supply build, which is protected, so callers must go through create.
   */
  fun create(context: Context): T {
    return build(context)
  }

  /**
   * Build a [T] instance using the given context.
   *
   * @param context an instance of [Context].
   *
   * @return built instance.
   */
  protected abstract fun build(context: Context): T
}
