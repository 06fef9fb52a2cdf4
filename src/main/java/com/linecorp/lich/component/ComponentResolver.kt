package com.linecorp.lich.component

import android.content.Context
import app.component.ComponentProviderHolder

/**
 * Resolves an instance of a component from context using a given [ComponentFactory] instance.
 */
infix fun <T : Any> Context.resolve(factory: ComponentFactory<T>): T {
  // Each call goes to the shared provider, passing this context unchanged.
  val componentProvider = ComponentProviderHolder.instance
  return componentProvider.resolve(this, factory)
}
