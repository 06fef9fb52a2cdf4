/*
 * Exception type that carries a message and cause for channel failures.
 */
package th.co.selrira.robinhoodflutter.exception

class FlutterChannelException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
