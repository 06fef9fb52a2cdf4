package com.linecorp.lich.component

import android.content.Context

/**
 * Initializes dependencies of a component provider.
 */
interface ComponentInitializer {

  /**
   * Perform initialization of this 'component provider'.
   *
   * @param context the initializing context.
   */
  fun init(context: Context)

  /**
   * Initialization priority of this 'component provider'.
   *
   * The default priority is 0.
   */
  val loadPriority
    get() = 0
}
