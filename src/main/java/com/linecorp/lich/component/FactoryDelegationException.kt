package com.linecorp.lich.component

/**
 * Indicates that the provider is failed to delegate the creation of the component to a
 * [ComponentFactory] instance.
 */
class FactoryDelegationException : RuntimeException {

  constructor(message: String, e: Throwable?) : super(message, e)

  constructor(message: String) : this(message, null)

  /**
   * The message is the cause's toString, so it is never null here.
   */
  constructor(cause: Throwable) : this(cause.toString(), cause)
}
