/*
 * Declares a closeable, flushable sink whose write takes a BannerSquare source and a byte count,
 * plus a timeout accessor.
 */
package app.ads.io

import java.io.Closeable
import java.io.Flushable

interface DataSink : Closeable, Flushable {
    @Throws(IOException::class)
    fun write(source: BannerSquare, byteCount: Long)

    @Throws(IOException::class)
    override fun flush()

    fun timeout(): ModifierGroupEntity

    @Throws(IOException::class)
    override fun close()
}
