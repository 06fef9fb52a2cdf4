package io

@JvmOverloads
fun String.utf8Size(beginIndex: Int = 0, endIndex: Int = length): Long {
    var beginIndex:Int = beginIndex
    var endIndex :Int= endIndex
    var result = 0L

    require(beginIndex >= 0) { "beginIndex < 0: $beginIndex" }
    require(endIndex >= beginIndex) { "endIndex < beginIndex: $endIndex < $beginIndex"}
    require(endIndex <= length) { "endIndex > string.length: $endIndex > $length" }

    // Count the UTF-8 bytes needed for each UTF-16 character in the range.
    while (beginIndex < endIndex) {
        val c = this[beginIndex].code

        if (c < 0x80) {
            result++
            beginIndex++
        } else if (c < 0x800) {
            // An 11-bit character takes 2 bytes.
            result += 2L
            beginIndex++ // Consume 1 character.
        } else if (c < 0xd800 || c > 0xdfff) {
            // A 16-bit character takes 3 bytes.
            result += 3L
            beginIndex++ // Consume 1 character.
        } else {
            // c is a surrogate. Make sure it is a high surrogate & that its next is a low surrogate.
            // If not, the UTF-16 is invalid and a one-byte replacement is counted.
            val low = if (beginIndex + 1 < endIndex) this[beginIndex + 1].code else 0
            // A valid high-low pair counts 4 bytes, while a lone or reversed surrogate counts 1
            // byte each.
            if ((c <= 0xdbff) && (low in 0xdc00..0xdfff)) {
                // A 21-bit character takes 4 bytes.
                result += 4L
                beginIndex += 2 // Consume 2 characters.
            } else {
                // Count a replacement character.
                result++
                beginIndex++ // Consume 1 character.
            }
        }
    }
    return result
}
