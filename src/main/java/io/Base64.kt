/*
 * Encodes bytes as padded Base64 text using a chosen 64-symbol alphabet. Whole three-byte groups
 * become four symbols each, then a one- or two-byte tail is encoded and padded with '='. The two
 * alphabets differ only in their last two symbols.
 */
package io

import app.api.ByteString.Companion.encodeUtf8

private val STANDARD_ENCODE_MAP = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeUtf8().toByteArray()

private val URL_SAFE_ENCODE_MAP = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeUtf8().toByteArray()

internal fun ByteArray.encodeBase64(map: ByteArray = STANDARD_ENCODE_MAP): String {
    // Output length rounds up to whole four-character blocks: for example, 4 bytes give (4+2)/3*4
    // = 8 characters.
    val out = ByteArray((size + 2) / 3 * 4)
    // Bytes before groupSize form whole triples; for example, 7 bytes give a groupSize of 6 and
    // leave one tail byte.
    val groupSize = size - size % 3
    var index = 0
    var offset = 0
    while (offset < groupSize) {
        val byte0 = this[offset++]
        val byte1 = this[offset++]
        val byte2 = this[offset++]
        // Each symbol indexes six bits: the top six of byte0, then byte0's low two joined with
        // byte1's top four, and so on.
        out[index++] = map[byte0.toInt() and 0xff shr 2]
        out[index++] = map[byte0.toInt() and 0x03 shl 4 or (byte1.toInt() and 0xff shr 4)]
        out[index++] = map[byte1.toInt() and 0x0f shl 2 or (byte2.toInt() and 0xff shr 6)]
        out[index++] = map[byte2.toInt() and 0x3f]
    }

    // One leftover byte yields two symbols plus "==", and two leftover bytes yield three symbols
    // plus "=".
    when (size - groupSize) {
        0 -> {}// Do nothing.
        1 -> {
            val byte0 = this[offset]
            out[index++] = map[byte0.toInt() and 0xff shr 2]
            out[index++] = map[byte0.toInt() and 0x03 shl 4]
            out[index++] = '='.code.toByte()
            out[index++] = '='.code.toByte()
        }
        2 -> {
            val byte0 = this[offset++]
            val byte1 = this[offset]
            out[index++] = map[byte0.toInt() and 0xff shr 2]
            out[index++] = map[byte0.toInt() and 0x03 shl 4 or (byte1.toInt() and 0xff shr 4)]
            out[index++] = map[byte1.toInt() and 0x0f shl 2]
            out[index++] = '='.code.toByte()
        }
    }

    return out.toUtf8String()
}
