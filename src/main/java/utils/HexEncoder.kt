package utils

/** Hex digits of a byte array, as FileHasher writes a digest. */
object HexEncoder {
    fun toHex(data: ByteArray, toLowerCase: Boolean): CharArray {
        val digits = if (toLowerCase) "0123456789abcdef" else "0123456789ABCDEF"
        val out = CharArray(data.size * 2)
        data.forEachIndexed { i, b ->
            out[i * 2] = digits[(b.toInt() shr 4) and 0xF]
            out[i * 2 + 1] = digits[b.toInt() and 0xF]
        }
        return out
    }
}
