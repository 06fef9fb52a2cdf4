/*
 * A lambda-friendly callback for authentication that receives a nullable user and a nullable
 * exception.
 */
package com.sendbird.calls.handler

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.User

fun interface AuthenticateHandler {
  fun onResult(user: User?, exception: SendBirdException?)
}
