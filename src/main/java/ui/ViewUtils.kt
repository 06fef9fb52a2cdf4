package ui

import android.view.View

/**
 * View helpers called as ViewUtils.x(view): show sets VISIBLE, hide GONE, invisible INVISIBLE;
 * showView, hideView and clearView are the same as show, hide and hide. The click helpers run
 * the action on every click.
 */
object ViewUtils {

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    fun showView(view: View) = show(view)

    fun hideView(view: View) = hide(view)

    fun clearView(view: View) = hide(view)

    fun setOnClick(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
    }

    fun onClick(view: View, action: () -> Unit) = setOnClick(view, action)

    fun setOnClickAction(view: View, action: () -> Unit) = setOnClick(view, action)

    fun setClickAction(view: View, action: () -> Unit) = setOnClick(view, action)
}
