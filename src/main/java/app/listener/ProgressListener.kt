/*
 * Functional interface with a single no-argument callback, so a lambda can implement it.
 */
package app.listener

fun interface ProgressListener {
    fun onProgressChanged()
}
