/*
 * A lambda-friendly callback for operations whose only result is an optional exception.
 */
package com.sendbird.calls.handler

import com.sendbird.calls.SendBirdException

fun interface CompletionHandler {
  fun onResult(exception: SendBirdException?)
}
