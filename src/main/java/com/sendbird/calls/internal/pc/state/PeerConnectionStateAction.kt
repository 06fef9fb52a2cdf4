/*
 * Empty marker interface implemented by PeerConnectionState; it declares no methods.
 */
package com.sendbird.calls.internal.pc.state

interface PeerConnectionStateAction
