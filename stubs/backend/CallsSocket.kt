// Part of the backend stand-in (BackendStandIn.kt): the calls service's socket (the host the calls SDK's
// WebSocketClient opens), which the JDK's HTTP server can't serve. A plain local WebSocket server on 127.0.0.1:
// it accepts the upgrade, hands each text message to Calls and writes its answer back, and sends what the server
// end pushes (a callee's accept and answer) to the connected clients, keeping pushes until one is connected.
// Text frames only; no extensions. Not the real service.
package backend

import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class CallsSocket(private val answer: (String) -> String?) {
    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    private val clients = CopyOnWriteArrayList<OutputStream>()
    private val pending = CopyOnWriteArrayList<String>()

    val url: String get() = "ws://127.0.0.1:${server.localPort}"

    fun start(): CallsSocket = apply {
        thread(isDaemon = true, name = "calls-socket") {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { runCatching { serve(socket) }; socket.close() }
            }
        }
    }

    fun stop() = server.close()

    /** Sends a pushed command to the connected clients, or keeps it for the next one that connects. */
    @Synchronized
    fun push(text: String) {
        if (clients.isEmpty()) pending += text else clients.forEach { send(it, text) }
    }

    private fun serve(socket: Socket) {
        val input = DataInputStream(socket.getInputStream().buffered())
        val out = socket.getOutputStream()
        val head = generateSequence { line(input) }.takeWhile { it.isNotEmpty() }.toList()
        val key = head.firstOrNull { it.startsWith("Sec-WebSocket-Key:", ignoreCase = true) }?.substringAfter(':')?.trim() ?: return
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + GUID).toByteArray()))
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        out.flush()
        synchronized(this) { clients += out; pending.forEach { send(out, it) }; pending.clear() }
        try { frames(input, out) } finally { clients -= out }
    }

    private fun frames(input: DataInputStream, out: OutputStream) {
        while (true) {
            val first = input.read()
            if (first < 0) return
            val second = input.read()
            var length = (second and 0x7f).toLong()
            if (length == 126L) length = input.readUnsignedShort().toLong() else if (length == 127L) length = input.readLong()
            val mask = ByteArray(4).also { if (second and 0x80 != 0) input.readFully(it) }
            val data = ByteArray(length.toInt()).also { input.readFully(it) }
            for (i in data.indices) data[i] = (data[i].toInt() xor mask[i % 4].toInt()).toByte()
            when (first and 0x0f) {
                1 -> answer(String(data).trim())?.let { send(out, it) }
                8 -> return
                9 -> synchronized(out) { out.write(0x8a); out.write(data.size); out.write(data); out.flush() }
            }
        }
    }

    private fun send(out: OutputStream, text: String) = synchronized(out) {
        val bytes = text.toByteArray()
        out.write(0x81)
        when {
            bytes.size < 126 -> out.write(bytes.size)
            bytes.size < 65536 -> { out.write(126); out.write(bytes.size shr 8); out.write(bytes.size and 0xff) }
            else -> { out.write(127); repeat(8) { out.write((bytes.size.toLong() shr (56 - 8 * it)).toInt() and 0xff) } }
        }
        out.write(bytes)
        out.flush()
    }

    private fun line(input: DataInputStream): String? {
        val sb = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return if (sb.isEmpty()) null else sb.toString()
            if (c == '\n'.code) return sb.toString().trimEnd('\r')
            sb.append(c.toChar())
        }
    }

    private companion object {
        const val GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
    }
}
