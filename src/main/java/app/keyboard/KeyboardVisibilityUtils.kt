package app.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

interface KeyboardVisibilityListener {
    fun onVisibilityChanged(isVisible: Boolean)
}

/** Tells the listener when the soft keyboard opens or closes: the window's visible height shrinks by more than a quarter. */
object KeyboardVisibilityUtils {
    fun observe(activity: Activity, listener: KeyboardVisibilityListener) {
        val root = activity.window.decorView
        var wasVisible = false
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
            val isVisible = root.height - visible.height() > root.height / 4
            if (isVisible != wasVisible) {
                wasVisible = isVisible
                listener.onVisibilityChanged(isVisible)
            }
        })
    }
}
