/*
 * Functional interface that receives a Boolean state and can be implemented as a lambda.
 */
package app.listener

fun interface ToggleListener {
    fun onToggle(toggled:Boolean)
}
