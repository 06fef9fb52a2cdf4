/*
 * Marker interface with no members, implemented by DirectCallState.
 */
package com.sendbird.calls.internal.state

internal interface DirectCallStateAction
