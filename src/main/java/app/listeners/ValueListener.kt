/*
 * Generic callback delivering a changed value of type T.
 */
package app.listeners

interface ValueListener<T> {
    fun onValueChanged(value: T)
}
