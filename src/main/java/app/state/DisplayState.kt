/*
 * Sealed UI states: Text and Caption carry a nullable string, while Idle, Loading and Empty are
 * singletons.
 */
package app.state

sealed class DisplayState {
    object Idle : DisplayState()

    class Text(val text: String?) : DisplayState()
    class Caption(val caption: String?) : DisplayState()

    object Loading : DisplayState()
    object Empty : DisplayState()
}
