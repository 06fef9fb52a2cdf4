/*
 * Functional interface that receives one String message and can be implemented as a lambda.
 */
package app.listener

fun interface MessageListener {
    fun onMessage(message: String)
}
