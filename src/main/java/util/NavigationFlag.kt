package util

/** Whether the mart screens may navigate; the playlist screen turns it off before it opens a shop's landing. */
object NavigationFlag {
    private var enabled = true

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
