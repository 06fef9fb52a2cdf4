/*
 * Plain interface with one abstract no-argument callback; as it is not a fun interface, a Kotlin
 * lambda cannot implement it directly.
 */
package app.listener

interface FinishListener {
    fun onFinish2()
}
