/*
 * Receives a Glide load's outcome; overriding failure handling is optional.
 */
package app.util3

interface ImageLoadCallback {

    fun onSuccess()
    fun onFailure() {}
}
