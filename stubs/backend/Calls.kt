// Part of the backend stand-in (BackendStandIn.kt): the in-app call and chat endpoints. As the calls
// service's server end it answers the calls SDK's user login (POST v1/users/{userId}/login) with a
// session for the user, its missed-signal list with none, and its direct-call actions (POST v1/action/direct_call,
// which the SDK uses while its socket is down): a dial to a user it knows (a rider of the orders, or the signed-in user) gets a
// new call, to any other callee the service's error (as the SDK reads it: error, code, message); any other call request its ack. The app's call API answers session
// tokens, keeps the driver profiles and call history the app sends and takes recording uploads; the
// chat API answers an order's unread message count (data.json). Answers carry status code "1000", the
// code the call and chat clients accept. Not the real service; no call media is relayed.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class Calls(private val driverProfiles: JsonObject?, private val unread: JsonObject?, private val riders: () -> Collection<String>) {

    private val profiles = ConcurrentHashMap<String, JsonObject>()
    /** Call ids of the calls whose history the app recorded, and names of the uploaded recordings. */
    val history = CopyOnWriteArrayList<String>()
    val uploads = CopyOnWriteArrayList<String>()
    /** The direct calls, by id, with the last call request each got ("dial", "accept", "cancel", "end", ...), and the user
     *  last signed in to the calls service (the caller). */
    val calls = ConcurrentHashMap<String, String>()
    var user = ""
        private set
    /** The calls service's socket: direct-call requests sent on it are answered as on POST v1/action/direct_call. */
    val socket = CallsSocket { text -> runCatching { com.google.gson.JsonParser.parseString(text).asJsonObject }.getOrNull()
        ?.takeIf { it.has("cmd") }?.let { directCall(it).toString() } }

    /** A rider calls the user: a new call, and the push the calls service sends the callee's phone for it (the
     *  value of the push data's "sendbird_call" key, which the push service delivers). */
    fun ring(callerId: String, calleeId: String, orderId: String): Pair<String, String> {
        val callId = "call-" + UUID.randomUUID()
        calls[callId] = "dial"
        val dial = JsonObject().apply {
            addProperty("cmd", "CALL"); addProperty("type", "dial")
            add("payload", JsonObject().apply {
                addProperty("call_id", callId); addProperty("is_video_call", false)
                add("caller", user(callerId, "caller")); add("callee", user(calleeId, "callee"))
                add("constraints", JsonObject().apply { addProperty("audio", true); addProperty("video", false) })
                add("custom_items", JsonObject().apply { addProperty("order_id", orderId) })
            })
        }
        return callId to JsonObject().apply { addProperty("receiver_type", "user"); add("command", dial) }.toString()
    }

    /** The callee accepts the call, as the other party would on their phone: the caller is told on the socket. */
    fun accept(callId: String) = socket.push(JsonObject().apply {
        addProperty("cmd", "CALL"); addProperty("type", "accept")
        add("payload", JsonObject().apply {
            addProperty("call_id", callId)
            add("constraints", JsonObject().apply { addProperty("audio", true); addProperty("video", false) })
        })
    }.toString())

    /** The answer for a request on these endpoints, or null when the path is not one of them. */
    fun answer(method: String, path: String, req: JsonObject, rawBody: String): Pair<Int, JsonElement>? {
        val parts = path.split('/')
        return when {
            method == "POST" && parts.size == 4 && parts[0] == "v1" && parts[1] == "users" && parts[3] == "login" ->
                200 to JsonObject().apply {
                    user = parts[2]
                    add("user", JsonObject().apply {
                        addProperty("user_id", parts[2]); addProperty("nickname", parts[2]); addProperty("is_active", true)
                    })
                    addProperty("sbcall_session_token", "calls-session-" + UUID.randomUUID())
                }
            method == "POST" && path == "v1/action/direct_call" -> directCall(req).let { (if (it.has("error")) 400 else 200) to it }
            method == "GET" && path == "v1/direct_calls/missed_signal" ->
                200 to JsonObject().apply { add("call_signal", com.google.gson.JsonArray()) }
            method == "GET" && parts.size == 4 && parts[0] == "v1" && parts[1] == "channels" && parts[3] == "unread" ->
                ok(JsonObject().apply { addProperty("unreadMessages", unread?.get(parts[2])?.asInt ?: 0) })
            !path.startsWith(PREFIX) -> null
            method == "POST" && path == "${PREFIX}session-token/generate" ->
                ok(JsonObject().apply {
                    addProperty("sessionToken", "call-token-" + UUID.randomUUID())
                    addProperty("expiresAt", System.currentTimeMillis() + 3_600_000)
                })
            method == "POST" && path == "${PREFIX}driver-profile/save" -> {
                profiles[req.get("orderId")?.asString ?: ""] = req
                ok(null)
            }
            method == "GET" && path.startsWith("${PREFIX}driver-profile/") -> {
                val orderId = path.removePrefix("${PREFIX}driver-profile/")
                val profile = profiles[orderId] ?: driverProfiles?.getAsJsonObject(orderId)
                if (profile == null) 404 to status("404", "No driver profile for order $orderId") else ok(profile)
            }
            method == "PUT" && path == "${PREFIX}history/update" -> {
                history += req.get("callId")?.asString ?: ""
                ok(null)
            }
            method == "POST" && path == "${PREFIX}recording/upload" -> {
                uploads += Regex("filename=\"([^\"]+)\"").find(rawBody)?.groupValues?.get(1) ?: ""
                ok(null)
            }
            else -> null
        }
    }

    /** Direct-call requests as the calls service's server end acks them: a dial gets a new call between the signed-in
     *  user and the callee; any other call request (cancel, end, ...) its "_ack" for the same call. */
    private fun directCall(req: JsonObject): JsonObject {
        val payload = req.getAsJsonObject("payload") ?: JsonObject()
        val type = req.get("type")?.asString ?: ""
        val answer = JsonObject()
        val callee = payload.get("callee_id")?.asString ?: ""
        if (type == "dial" && callee != user && callee !in riders()) return JsonObject().apply {
            addProperty("error", true); addProperty("code", 400201); addProperty("message", "User not found: \"$callee\"")
            add("request_id", req.get("request_id"))
        }
        if (type == "dial") {
            val callId = "call-" + UUID.randomUUID()
            answer.addProperty("call_id", callId)
            answer.addProperty("is_video_call", payload.get("is_video_call")?.asBoolean ?: false)
            answer.add("caller", user(user, "caller"))
            answer.add("callee", user(callee, "callee"))
            calls[callId] = type
            // With -Dbackend.calleeAnswerMillis=N (a run's clock) the callee's phone picks up N ms after the dial.
            System.getProperty("backend.calleeAnswerMillis")?.toLongOrNull()?.takeIf { it > 0 }?.let { ms ->
                java.util.Timer(true).schedule(object : java.util.TimerTask() { override fun run() = accept(callId) }, ms)
            }
        } else {
            answer.add("call_id", payload.get("call_id"))
            if (req.get("cmd")?.asString == "CALL") payload.get("call_id")?.asString?.let { calls[it] = type }
            // The rider's phone offers its media once the user accepts a rider's call (ring).
            if (type == "accept") socket.push(JsonObject().apply {
                addProperty("cmd", "SGNL"); addProperty("type", "offer")
                add("payload", JsonObject().apply {
                    add("call_id", payload.get("call_id"))
                    addProperty("sdp", java.util.Base64.getEncoder().encodeToString(RIDER_SDP.toByteArray()))
                })
            }.toString())
            // The callee's phone answers the caller's offer with its own description.
            if (type == "offer") socket.push(JsonObject().apply {
                addProperty("cmd", "SGNL"); addProperty("type", "answer")
                add("payload", JsonObject().apply {
                    add("call_id", payload.get("call_id")); add("sdp", payload.get("sdp")); add("peer_connection_id", payload.get("peer_connection_id"))
                })
            }.toString())
        }
        return JsonObject().apply {
            addProperty("cmd", req.get("cmd")?.asString); addProperty("type", type + "_ack")
            add("request_id", req.get("request_id")); add("payload", answer)
        }
    }

    private fun user(id: String, role: String) = JsonObject().apply {
        addProperty("user_id", id); addProperty("nickname", id); addProperty("is_active", true); addProperty("role", role)
    }

    private fun ok(data: JsonElement?) = 200 to status("1000", "Success").apply { if (data != null) add("data", data) }

    private fun status(code: String, description: String) = JsonObject().apply {
        add("status", JsonObject().apply { addProperty("code", code); addProperty("description", description) })
    }

    companion object {
        const val PREFIX = "v1/call/in-app-call/"
        /** The rider's phone's session description: audio only. */
        const val RIDER_SDP = "v=0\r\no=- 0 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=rtpmap:111 opus/48000/2\r\n"
    }
}
