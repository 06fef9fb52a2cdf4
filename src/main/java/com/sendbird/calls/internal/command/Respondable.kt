/*
 * Exposes the Class object of the ApiResponse type tied to a request.
 */
package com.sendbird.calls.internal.command

internal interface Respondable<T : ApiResponse> {
    val responseClass: Class<T>
}
