/*
 * Holds UTF-8 and hex text helpers: a hex character table, a hex digit parser, a scan that
 * converts a code point index into a UTF-16 char index, and a helper that writes a ByteString
 * range into a Buffer.
 */
package app.bytes

import app.bytes.Buffer
import okio.ByteString

val HEX_DIGIT_CHARS =
    charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

// Returns the number of UTF-16 chars before the code point at [codePointIndex], or -1 when
// malformed UTF-8, U+FFFD or a control character other than '\n' and '\r' comes first.
private fun charIndexOfCodePoint(bytes: ByteArray, codePointIndex: Int): Int {
    val length = bytes.size
    var index = 0
    var charCount = 0
    var codePointCount = 0
    while (index < length) {
        // Bytes are signed, so b0 >= 0 means a one-byte ASCII code point.
        val b0 = bytes[index].toInt()
        val codePoint: Int
        val byteCount: Int
        // A malformed sequence ends the scan like a replacement character.
        val malformed = if (codePointCount == codePointIndex) charCount else -1
        // The shr tests on the sign-extended lead byte pick the 2-, 3- and 4-byte forms by their
        // leading bits 110, 1110 and 11110.
        if (b0 >= 0) {
            codePoint = b0
            byteCount = 1
        } else if (b0 shr 5 == -2) {
            if (length <= index + 1) return malformed
            val b1 = bytes[index + 1].toInt()
            if ((b1 and 0xc0) != 0x80) return malformed
            codePoint = b1 xor 0xf80 xor (b0 shl 6)
            // Overlong encodings are rejected, as are surrogate values below.
            if (codePoint < 0x80) return malformed
            byteCount = 2
        } else if (b0 shr 4 == -2) {
            if (length <= index + 2) return malformed
            val b1 = bytes[index + 1].toInt()
            if ((b1 and 0xc0) != 0x80) return malformed
            val b2 = bytes[index + 2].toInt()
            if ((b2 and 0xc0) != 0x80) return malformed
            codePoint = b2 xor 0xfffe1f80.toInt() xor (b1 shl 6) xor (b0 shl 12)
            if (codePoint < 0x800) return malformed
            if (codePoint in 0xd800..0xdfff) return malformed
            byteCount = 3
        } else if (b0 shr 3 == -2) {
            if (length <= index + 3) return malformed
            val b1 = bytes[index + 1].toInt()
            if ((b1 and 0xc0) != 0x80) return malformed
            val b2 = bytes[index + 2].toInt()
            if ((b2 and 0xc0) != 0x80) return malformed
            val b3 = bytes[index + 3].toInt()
            if ((b3 and 0xc0) != 0x80) return malformed
            codePoint = b3 xor 0x381f80 xor (b2 shl 6) xor (b1 shl 12) xor (b0 shl 18)
            if (codePoint > 0x10ffff) return malformed
            if (codePoint in 0xd800..0xdfff) return malformed
            if (codePoint < 0x10000) return malformed
            byteCount = 4
        } else {
            return malformed
        }

        // Tested before the control check, so the target itself may be a control character; only
        // earlier ones reject.
        if (codePointCount == codePointIndex) return charCount
        if (codePoint != '\n'.code && codePoint != '\r'.code &&
            (codePoint in 0..31 || codePoint in 127..159) || codePoint == 0xfffd
        ) return -1
        // Code points above U+FFFF take two UTF-16 chars; for "a😀b", index 2 gives 1 + 2 = 3.
        charCount += if (codePoint < 0x10000) 1 else 2
        codePointCount++
        index += byteCount
    }
    // An index past the last code point returns the total char count.
    return charCount
}

/**
 * Accepts both letter cases, so 'F' and 'f' give 15; anything else throws.
 */
private fun parseHexDigit(c: Char): Int {
    return when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}

fun ByteString.commonWrite(buffer: Buffer, offset: Int, byteCount: Int) {
    buffer.write(internalArray(), offset, byteCount)
}
