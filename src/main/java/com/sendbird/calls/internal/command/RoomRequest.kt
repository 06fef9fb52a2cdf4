/*
 * Abstract base that room API requests extend; it adds nothing to ApiRequest.
 */
package com.sendbird.calls.internal.command

internal abstract class RoomRequest : ApiRequest
