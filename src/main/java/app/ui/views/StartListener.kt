/*
 * Callback notified on start with a selection flag and a nullable id.
 */
package app.ui.views

interface StartListener {
    /**
     * Because selected comes before the required id, skipping it means passing id by name.
     */
    fun onStart(selected: Boolean = false, id: String?)
}
