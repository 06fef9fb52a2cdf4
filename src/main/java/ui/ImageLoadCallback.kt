/*
 * Listener for an image load's result; both methods default to doing nothing.
 */
package ui

interface ImageLoadCallback {
    fun onResourceReady() {}
    fun onLoadFailed() {}
}
