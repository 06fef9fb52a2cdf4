package com.sendbird.calls.shadow.okio

/**
 * A sink that holds nothing. It is only useful for measuring.
 */
class BlackholeSink : Sink {
    /**
     * Skipping consumes the bytes from source, so callers see them as written.
     */
    override fun n0(source: Buffer, byteCount: Long) = source.skip(byteCount)

    override fun flush() = Unit

    override fun d() = Timeout.d

    override fun close() = Unit
}
