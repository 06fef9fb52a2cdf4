/*
 * A WebRTC SurfaceViewRenderer subclass, built with a null context through its protected
 * no-argument constructor.
 */
package com.sendbird.calls

import org.webrtc.SurfaceViewRenderer

class SendBirdVideoView protected constructor() : SurfaceViewRenderer(null)
