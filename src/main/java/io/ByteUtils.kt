/*
 * Small byte and integer helpers: comparing ranges of two arrays, bounds-checking an offset and
 * count, swapping byte order, and formatting values as hex digits from HEX_DIGIT_CHARS.
 */
package io

import bytes.HEX_DIGIT_CHARS

/**
 * Both ranges are unchecked, so a range that runs past either array makes indexing throw; a
 * byteCount of zero returns true.
 */
fun arrayRangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) return false
    }
    return true
}

internal fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // offset or byteCount is negative only if either value is negative, so one test covers both;
    // comparing size - offset avoids overflowing offset + byteCount.
    if (offset or byteCount < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

internal fun Int.reverseBytes(): Int {
    var i = this
    i = i shl 16 or (i ushr 16)
    // -0xff0100 is 0xFF00FF00 as an Int. After the halves swap, 0x11223344 becomes 0x33441122, and
    // the masks then move each byte to give 0x44332211.
    return i and -0xff0100 ushr 8 or (i and 0x00FF00FF shl 8)
}

internal fun Short.reverseBytes(): Short {
    val s = this.toInt()
    return (s and 0xFF shl 8 or (s and 0xFF00 ushr 8)).toShort()
}

/** Returns a hex string like `ff`.  */
internal fun Byte.toHexString(): String {
    val result = CharArray(2)
    // shr sign-extends, so the 0xf mask keeps only the high nibble; for example, byte -1 gives
    // index 15 for both digits.
    result[0] = HEX_DIGIT_CHARS[this.toInt() shr 4 and 0xf]
    result[1] = HEX_DIGIT_CHARS[this.toInt() and 0xf]
    return String(result)
}

/** Returns a hex string like `cafebabe`.  */
internal fun Int.toHexString(): String {
    val value = this
    // Zero is handled separately because trimming every '0' would leave an empty string.
    if (value == 0) {
        return "0"
    }

    val result = CharArray(8)
    result[0] = HEX_DIGIT_CHARS[value shr 28 and 0xf]
    result[1] = HEX_DIGIT_CHARS[value shr 24 and 0xf]
    result[2] = HEX_DIGIT_CHARS[value shr 20 and 0xf]
    result[3] = HEX_DIGIT_CHARS[value shr 16 and 0xf]
    result[4] = HEX_DIGIT_CHARS[value shr 12 and 0xf]
    result[5] = HEX_DIGIT_CHARS[value shr 8 and 0xf]
    result[6] = HEX_DIGIT_CHARS[value shr 4 and 0xf]
    result[7] = HEX_DIGIT_CHARS[value and 0xf]

    // trim leading '0's
    var i = 0
    while (i < result.size && result[i] == '0') {
        i++
    }

    // A nonzero value always keeps at least one digit; for example, 0x100 trims to "100".
    return String(result, i, result.size - i)
}
