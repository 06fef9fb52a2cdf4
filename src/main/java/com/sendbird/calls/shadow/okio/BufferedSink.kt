package com.sendbird.calls.shadow.okio

import java.io.IOException
import java.nio.channels.WritableByteChannel

/**
 * A sink that keeps a buffer internally.
 */
interface BufferedSink : Sink, WritableByteChannel {
    /** This sink's internal buffer. */
    fun e(): Buffer

    @Deprecated(
        message = "moved to val: use getBuffer() instead",
        level = DeprecationLevel.WARNING
    )
    /**
     * Deprecated only with a warning, so existing callers still compile.
     */
    fun f(): Buffer

    @Throws(IOException::class)
    fun P(byteString: ByteString): BufferedSink

    /** Writes a byte array to this sink. */
    @Throws(IOException::class)
    fun write(source: ByteArray): BufferedSink

    /**
     * Writes [byteCount] bytes from [source], starting at [offset], to this
     * sink.
     */
    @Throws(IOException::class)
    fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink

    @Throws(IOException::class)
    fun I0(source: Source): Long

    @Throws(IOException::class)
    fun m(string: String): BufferedSink

    @Throws(IOException::class)
    fun writeByte(b: Int): BufferedSink

    @Throws(IOException::class)
    fun writeShort(s: Int): BufferedSink

    @Throws(IOException::class)
    fun r(v: Long): BufferedSink

    @Throws(IOException::class)
    fun v(v: Long): BufferedSink

    @Throws(IOException::class)
    fun writeInt(i: Int): BufferedSink

    /**
     * Redeclared here to declare the IOException for buffered sinks.
     */
    @Throws(IOException::class)
    override fun flush()

    @Throws(IOException::class)
    fun F(): BufferedSink

    @Throws(IOException::class)
    fun S(): BufferedSink
}
