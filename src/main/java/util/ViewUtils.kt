package util

import android.view.View

/**
 * Helpers the generated bindings call statically.
 */
object ViewUtils {

    /**
     * An interactive view is enabled and takes clicks; otherwise it does neither.
     */
    @JvmStatic
    fun setInteractive(view: View, interactive: Boolean) {
        view.isEnabled = interactive
        view.isClickable = interactive
    }
}
