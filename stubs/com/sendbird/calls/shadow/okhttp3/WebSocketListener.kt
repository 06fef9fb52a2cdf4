// Stand-in for the calls SDK's shadowed (repackaged) OkHttp, which is not served: the class keeps the
// member names the SDK calls (some minified) and hands the work to the real OkHttp 4.9.3.
package com.sendbird.calls.shadow.okhttp3

import com.sendbird.calls.shadow.okio.ByteString

abstract class WebSocketListener {
    open fun onOpen(webSocket: WebSocket, response: Response) {}

    open fun onMessage(webSocket: WebSocket, text: String) {}

    open fun onMessage(webSocket: WebSocket, bytes: ByteString) {}

    /** The peer asked to close. */
    open fun b(webSocket: WebSocket, code: Int, reason: String) {}

    /** The socket is closed. */
    open fun a(webSocket: WebSocket, code: Int, reason: String) {}

    open fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {}

    internal val real: okhttp3.WebSocketListener = object : okhttp3.WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) =
            this@WebSocketListener.onOpen(webSocket, Response(response))

        override fun onMessage(webSocket: WebSocket, text: String) = this@WebSocketListener.onMessage(webSocket, text)

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) = this@WebSocketListener.onMessage(webSocket, bytes)

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) = b(webSocket, code, reason)

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = a(webSocket, code, reason)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) =
            this@WebSocketListener.onFailure(webSocket, t, response?.let { Response(it) })
    }
}
