// Part of the backend stand-in (BackendStandIn.kt): the calls service's socket (the host the calls SDK's
// WebSocketClient opens), which the JDK's HTTP server can't serve. A local WebSocket server on 127.0.0.1 (the served
// Java-WebSocket's): it hands each text message to Calls and sends its answer back, and sends what the server end
// pushes (a callee's accept and answer) to the connected clients, keeping pushes until one is connected. Not the real
// service.
package backend

import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

class CallsSocket(private val answer: (String) -> String?) {
    private val pending = CopyOnWriteArrayList<String>()
    private val started = CountDownLatch(1)
    private val server = object : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {
        override fun onStart() = started.countDown()
        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) = synchronized(this@CallsSocket) {
            pending.forEach { conn.send(it) }; pending.clear()
        }
        override fun onMessage(conn: WebSocket, message: String) { answer(message.trim())?.let { conn.send(it) } }
        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {}
        override fun onError(conn: WebSocket?, ex: Exception) {}
    }

    val url: String get() = "ws://127.0.0.1:${server.port}"

    fun start(): CallsSocket = apply { server.start(); started.await() }

    fun stop() = server.stop()

    /** Sends a pushed command to the connected clients, or keeps it for the next one that connects. */
    @Synchronized
    fun push(text: String) {
        if (server.connections.isEmpty()) pending += text else server.connections.forEach { it.send(text) }
    }
}
