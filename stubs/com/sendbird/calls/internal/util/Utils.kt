// Stand-in for the calls SDK's utility functions that the tree's copy of the SDK lacks (package
// com.sendbird.calls.internal.util); written from their callers: JSON helpers for requests and
// stats, null-tolerant arithmetic for the stats deltas and averages, query-string and SDP encoding,
// and delayed runs.
@file:JvmName("SdkUtils")

package com.sendbird.calls.internal.util

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sendbird.calls.RecordingOptions
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import java.math.BigInteger
import java.net.URLEncoder
import java.util.Base64

// ---- JSON ----

private fun toJsonElement(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Char -> JsonPrimitive(value)
    else -> JsonPrimitive(value.toString())
}

/** Sets key to value (JSON null when value is null). */
fun JsonObject.putJsonValue(key: String, value: Any?) = add(key, toJsonElement(value))

/** Sets key to value (JSON null when value is null). */
fun JsonObject.setJsonValue(key: String, value: Any?) = add(key, toJsonElement(value))

/** Sets key to value, replacing what was there. */
fun JsonObject.putValue(key: String, value: Any?) = add(key, toJsonElement(value))

/** Sets key only when value is not null. */
fun JsonObject.putIfNotNull(key: String, value: Any?) {
    if (value != null) add(key, toJsonElement(value))
}

/** Sets key only when value is not null. */
fun JsonObject.addIfNotNull(key: String, value: Any?) = putIfNotNull(key, value)

/** Sets key only when value is not null. */
fun JsonObject.addNullableProperty(key: String, value: String?) = putIfNotNull(key, value)

fun <T> addIfNotNull(collection: MutableCollection<T>, value: T?) {
    if (value != null) collection.add(value)
}

fun <T> MutableCollection<T>.removeIfNotNull(value: T?) {
    if (value != null) remove(value)
}

fun <T> MutableList<T>.findFirst(predicate: (T) -> Boolean): T? = firstOrNull(predicate)

fun <T> removeMatching(list: MutableList<T>, predicate: (T) -> Boolean) {
    list.removeAll(predicate)
}

/** Runs block with value when value is not null. */
fun <T> runWithValue(value: T?, block: (T) -> Unit) {
    if (value != null) block(value)
}

// ---- null-tolerant arithmetic for stats: a missing side counts as absent, not as zero ----

fun Int?.addInt(other: Int?): Int? = if (this == null) other else if (other == null) this else this + other
fun Int?.subtractInt(other: Int?): Int? = if (this == null) null else if (other == null) this else this - other
fun Int?.multiplyInt(count: Int): Int? = this?.let { it * count }
fun Int?.divideInt(count: Int): Int? = if (this == null || count == 0) null else this / count
fun Int.deltaInt(previous: Int?): Int = this - (previous ?: 0)

fun Long?.addLong(other: Long?): Long? = if (this == null) other else if (other == null) this else this + other
fun Long?.subtractLong(other: Long?): Long? = if (this == null) null else if (other == null) this else this - other
fun Long?.multiplyLong(count: Int): Long? = this?.let { it * count }
fun Long?.divideLong(count: Int): Long? = if (this == null || count == 0) null else this / count
fun Long.deltaLong(previous: Long?): Long = this - (previous ?: 0L)

fun Double?.addDouble(other: Double?): Double? = if (this == null) other else if (other == null) this else this + other
fun Double?.subtractDouble(other: Double?): Double? = if (this == null) null else if (other == null) this else this - other
fun Double?.multiplyDouble(count: Int): Double? = this?.let { it * count }
fun Double?.divideDouble(count: Int): Double? = if (this == null || count == 0) null else this / count

fun BigInteger?.addBigInteger(other: BigInteger?): BigInteger? =
    if (this == null) other else if (other == null) this else this.add(other)
fun BigInteger?.subtractBigInteger(other: BigInteger?): BigInteger? =
    if (this == null) null else if (other == null) this else this.subtract(other)

@JvmName("addIntOf") fun addInt(a: Int?, b: Int?): Int? = a.addInt(b)
@JvmName("subtractIntOf") fun subtractInt(a: Int?, b: Int?): Int? = a.subtractInt(b)
@JvmName("multiplyIntOf") fun multiplyInt(a: Int?, count: Int): Int? = a.multiplyInt(count)
@JvmName("divideIntOf") fun divideInt(a: Int?, count: Int): Int? = a.divideInt(count)
@JvmName("deltaIntOf") fun deltaInt(a: Int, previous: Int?): Int = a.deltaInt(previous)
@JvmName("addLongOf") fun addLong(a: Long?, b: Long?): Long? = a.addLong(b)
@JvmName("subtractLongOf") fun subtractLong(a: Long?, b: Long?): Long? = a.subtractLong(b)
@JvmName("deltaLongOf") fun deltaLong(a: Long, previous: Long?): Long = a.deltaLong(previous)
@JvmName("addBigIntegerOf") fun addBigInteger(a: BigInteger?, b: BigInteger?): BigInteger? = a.addBigInteger(b)
@JvmName("subtractBigIntegerOf") fun subtractBigInteger(a: BigInteger?, b: BigInteger?): BigInteger? = a.subtractBigInteger(b)

// ---- URLs and bodies ----

fun urlEncode(value: String): String = URLEncoder.encode(value, "UTF-8")

fun String.encodeUserId(): String = urlEncode(this)

/** key=value pairs, URL-encoded, joined with '&'. */
fun toQueryString(params: Map<String, String>): String =
    params.entries.joinToString("&") { urlEncode(it.key) + "=" + urlEncode(it.value) }

@JvmName("toQueryStringOf")
fun Map<String, String>.toQueryString(): String = toQueryString(this)

fun encodeParams(params: Map<String, String>): String = toQueryString(params)

/** The body of a request that sends no fields. */
fun emptyBody(): String = "{}"

fun defaultRequestBody(): String = "{}"

// ---- SDP on the wire: Base64 of the UTF-8 text ----

/** Encodes a local description for signalling; block gets null when it can't be encoded. */
fun String.processDescription(block: (String?) -> Unit) {
    block(try { Base64.getEncoder().encodeToString(toByteArray(Charsets.UTF_8)) } catch (e: Exception) { null })
}

/** Decodes a received description; block runs only when it decodes. */
fun String.decode(block: (String) -> Unit) {
    val sdp = try { String(Base64.getDecoder().decode(this), Charsets.UTF_8) } catch (e: Exception) { null }
    if (sdp != null) block(sdp)
}

fun candidateToString(candidate: IceCandidate): String =
    "sdpMid: ${candidate.sdpMid}, sdpMLineIndex: ${candidate.sdpMLineIndex}, sdp: ${candidate.sdp}"

fun IceCandidate.log(): String = candidateToString(this)

fun SessionDescription.log(): String = "type: ${type?.canonicalForm()}, length: ${description?.length}"

fun RecordingOptions.RecordingType.isRecordingVideo(): Boolean =
    this == RecordingOptions.RecordingType.REMOTE_AUDIO_AND_VIDEO ||
        this == RecordingOptions.RecordingType.LOCAL_AUDIO_REMOTE_AUDIO_AND_VIDEO ||
        this == RecordingOptions.RecordingType.LOCAL_AUDIO_AND_VIDEO_REMOTE_AUDIO

// ---- delayed runs ----

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun postDelayed(delayMillis: Long, block: () -> Unit) {
    mainHandler.postDelayed(block, delayMillis)
}

fun runWithDelay(delayMillis: Long, block: () -> Unit) {
    mainHandler.postDelayed(block, delayMillis)
}

// ---- logs ----

/** A log line as it is uploaded: session tokens are masked. */
fun prepareForUpload(message: String): String =
    message.replace(Regex("(sbcall_session_token=|\"sbcall_session_token\"\\s*:\\s*\")[^&\"\\s]+"), "$1***")
