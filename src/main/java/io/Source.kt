package io

import java.io.Closeable
import java.io.IOException

/**
 * Because a Source is Closeable, use {} can close it on every exit path.
 */
interface Source :Closeable{
    /**
     * Reads up to `byteCount` bytes from this source into `sink` and returns the number of
     * bytes read.
     */
    @Throws(IOException::class)
    fun read(sink: Buffer, byteCount: Long): Long

    /** Returns the timeout for this source. */
    fun timeout(): Timeout

    /**
     * Closes this source and releases the resources held by this source.
     */
    @Throws(IOException::class)
    override fun close()
}
