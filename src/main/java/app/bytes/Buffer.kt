/*
 * Provides byte-level helpers over a buffer made of linked segments: comparing a byte range that
 * may cross segment boundaries, reading one text line ended by LF or CRLF, and matching the
 * buffer's leading bytes against the trie in an Options value. rangeEquals and selectPrefix both
 * read a segment's data from pos up to limit and then follow next. selectPrefix only reads,
 * leaving the buffer unchanged, and reports its match as an index.
 */
package app.bytes

import java.io.EOFException
import app.bytes.Buffer
import okio.Options
import app.bytes.Segment
import okio.asUtf8ToByteArray

// Lowercase hexadecimal digits as UTF-8 bytes.
val HEX_DIGIT_BYTES = "0123456789abcdef".asUtf8ToByteArray()

/**
 * Compares bytes[bytesOffset until bytesLimit] with buffer bytes starting at segmentPos, moving to
 * segment.next when a segment's limit is hit. It stops with false at the first mismatch and gives
 * true for an empty range. The caller must ensure enough bytes follow, since next!! has no end
 * check.
 */
fun rangeEquals(
    segment: Segment,
    segmentPos: Int,
    bytes: ByteArray,
    bytesOffset: Int,
    bytesLimit: Int,
): Boolean {
    var segment = segment
    var segmentPos = segmentPos
    var segmentLimit = segment.limit
    var data = segment.data

    var i = bytesOffset
    while (i < bytesLimit) {
        // Checking before the read lets a segmentPos that already equals limit move straight to
        // the next segment.
        if (segmentPos == segmentLimit) {
            segment = segment.next!!
            data = segment.data
            segmentPos = segment.pos
            segmentLimit = segment.limit
        }

        if (data[segmentPos] != bytes[i]) return false
        segmentPos++
        i++
    }

    return true
}
/**
 * newline is the index of the '\n' byte. For "ab\r\n" with newline 3, the byte at 2 is '\r', so
 * two bytes "ab" are read and two skipped; the newline > 0 test keeps index -1 from being read.
 */
@Throws(EOFException::class)
fun Buffer.readUtf8Line(newline: Long): String {
    return if (newline > 0 && this[newline - 1] == '\r'.code.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = readUtf8(newline - 1L)
        skip(2L)
        result
    } else {
        // Read everything until '\n', then skip the '\n'.
        val result = readUtf8(newline)
        skip(1L) // '\n'.
        result
    }
}

/**
 * Each trie node holds scanOrSelect and then a prefix index, -1 when none. A negative scanOrSelect
 * is a scan of that many literal bytes followed by one next step. Otherwise it is a select with
 * that many choice bytes, then as many results. A result >= 0 is the answer; a negative one is the
 * negated index of the next node. The method returns -1, or -2 when selectTruncated is set and
 * input ends mid-match.
 */
fun Buffer.selectPrefix(
    options: Options,
    selectTruncated: Boolean = false,
): Int {

    val head = head ?: return if (selectTruncated) -2 else -1

    var segment: Segment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit

    val trie = options.trie
    var trieIndex = 0
    var prefixIndex = -1

    trieLoop@ while (true) {
        val scanOrSelect = trie[trieIndex++]

        val possiblePrefixIndex = trie[trieIndex++]
        // Remembers the latest option fully matched so far, returned if later bytes diverge.
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        // A null segment means every byte was read; the node's prefix index was already taken, so
        // the walk stops.
        if (segment == null) break

        if (scanOrSelect < 0) {
            val scanByteCount = -1 * scanOrSelect
            val trieLimit = trieIndex + scanByteCount
            while (true) {
                // Masking to 0..255 lets signed bytes equal the non-negative trie entries.
                val b = (data[pos++].toInt() and 0xff)
                if (b != trie[trieIndex++]) return prefixIndex
                val scanComplete = trieIndex == trieLimit
                if (pos == limit) {
                    segment = segment!!.next!!
                    pos = segment.pos
                    data = segment.data
                    limit = segment.limit
                    // Segments form a ring, so returning to head means the buffer is exhausted.
                    if (segment === head) {
                        if (!scanComplete) break@trieLoop // We were exhausted before the scan completed.
                        segment = null // We were exhausted at the end of the scan.
                    }
                }
                if (scanComplete) {
                    val nextStep = trie[trieIndex]
                    if (nextStep >= 0) return nextStep
                    trieIndex = -nextStep
                    break
                }
            }
        } else {
            // A select peeks at the byte; pos moves only once a choice matches.
            val b = data[pos].toInt() and 0xff
            val selectChoiceCount = scanOrSelect
            val selectLimit = trieIndex + selectChoiceCount
            while (true) {
                if (trieIndex == selectLimit) return prefixIndex
                if (b == trie[trieIndex]) {
                    // Results sit selectChoiceCount entries past their choice bytes, e.g. choices
                    // at t..t+2 and results at t+3..t+5.
                    val selectedSegmentOffset = trie[trieIndex + selectChoiceCount]
                    if (++pos == limit) {
                        segment = segment!!.next!!
                        pos = segment.pos
                        data = segment.data
                        limit = segment.limit
                        if (segment === head) {
                            segment = null // No more segments! The next trie node will be our last.
                        }
                    }
                    if (selectedSegmentOffset >= 0) return selectedSegmentOffset
                    trieIndex = -1 * selectedSegmentOffset
                    break
                } else {
                    trieIndex++
                }
            }
        }
    }

    // Reached only when input ran out before a decision, so -2 signals that more bytes could
    // change the result.
    if (selectTruncated) return -2

    return prefixIndex
}
