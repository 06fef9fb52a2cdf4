/*
 * Finds which segment of a SegmentedByteString holds a byte position by binary searching its
 * directory.
 */
package app.bytes

import okio.SegmentedByteString

/**
 * Searches [fromIndex, toIndex); a miss returns -(insertion point + 1).
 */
internal fun IntArray.binarySearch(key: Int, fromIndex: Int, toIndex: Int): Int {
    var low = fromIndex
    var high = toIndex - 1

    while (low <= high) {
        val mid = (low + high).ushr(1)
        val midVal = this[mid]
        when {
            midVal < key -> low = mid + 1
            midVal > key -> high = mid - 1
            else -> return mid // key found
        }
    }
    return -(low + 1) // key not found.
}

internal fun SegmentedByteString.segment(pos: Int): Int {
    val i = directory.binarySearch(pos + 1, 0, segments.size)
    // inv turns a miss back into the insertion point.
    return if (i >= 0) i else i.inv()
}
