package res.ids

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Hides with GONE, so the view takes no space.
 */
fun View.hide() {
    visibility = View.GONE
}

fun show(view: View) = view.show()

fun hide(view: View) = view.hide()
