package com.sendbird.calls.internal

/**
 * Marker interface with no members; implementers share only the type.
 */
internal interface UserContainer
