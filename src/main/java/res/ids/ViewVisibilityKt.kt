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

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("hideView")
fun hide(view: View) = view.hide()
