/*
 * Timeout for a socket: when it fires, it closes the socket, and the exception it reports is a
 * SocketTimeoutException that carries any given cause.
 */
package io

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/**
 * An [AsyncTimeout] that closes [socket] when it times out.
 */
internal class SocketAsyncTimeout: AsyncTimeout {
    private val socket: Socket

    constructor(socket: Socket) : super() {
        this.socket = socket
    }

    /**
     * The cause is attached only when one is given, so a null cause leaves the chain empty.
     */
    protected override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    /**
     * Close failures are logged, not rethrown. An AssertionError is rethrown unless
     * isAndroidGetsocknameError accepts it, in which case it is logged like any other failure.
     */
    protected override fun timedOut() {
        try {
            socket.close()
        } catch (e:Exception){
            logger.log(
                Level.WARNING,
                "Failed to close timed out socket $socket",
                e
            )
        } catch (e:AssertionError){
            if (!isAndroidGetsocknameError(e)){
                throw e
            }
            logger.log(
                Level.WARNING,
                "Failed to close timed out socket $socket",
                e
            )
        }
    }
}
