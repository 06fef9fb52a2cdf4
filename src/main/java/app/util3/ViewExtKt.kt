/*
 * View helpers for window-inset padding, visibility and debounced clicks. applyWindowInsetsPadding
 * captures the view's padding once, before any insets arrive, and passes it to the callback on
 * every inset pass. This lets padding be recomputed from the original values each time rather than
 * piling up. It then makes sure insets are requested once the view is attached.
 */
package app.util3

import android.view.View
import android.view.WindowInsets

fun View.applyWindowInsetsPadding(
    f: (view: View, insets: WindowInsets, initial: InitialPadding) -> Unit,
) {
    val initialPadding = captureInitialPadding()
    setOnApplyWindowInsetsListener { v, insets ->
        f(v, insets, initialPadding)
        // Returns the insets unchanged, so they are not consumed.
        insets
    }
    requestInsetsWhenAttached()
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

val View.isVisible: Boolean get() = visibility == View.VISIBLE

private fun View.captureInitialPadding(): InitialPadding = InitialPadding(
    left = paddingLeft,
    top = paddingTop,
    right = paddingRight,
    bottom = paddingBottom,
)

fun View.requestInsetsWhenAttached() {
    // An attached view can request insets right away; a detached one waits for its attach
    // callback.
    if (isAttachedToWindow) {
        requestApplyInsets()
        return
    }

    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Removed first so the request happens only on the first attach.
            v.removeOnAttachStateChangeListener(this)
            v.requestApplyInsets()
        }

        override fun onViewDetachedFromWindow(v: View) = Unit
    })
}

fun View.setHidden(isHidden: Boolean?) {
    // Null stays null, so a null flag hides the view with GONE, just as true does.
    setVisibleIf(isHidden?.not())
}

fun View.setOnClickDebounced(onClick: () -> Unit) {
    var lastClickTime: Long = 0
    setOnClickListener {
        // Every click, even a suppressed one, restarts the 750 ms window, so steady tapping faster
        // than that keeps being ignored.
        if (System.currentTimeMillis() > lastClickTime + 750) onClick()
        lastClickTime = System.currentTimeMillis()
    }
}

fun View.setOnClickWithInterval(onClick: () -> Unit, interval: Int) {
    var lastClickTime: Long = 0
    setOnClickListener {
        if (System.currentTimeMillis() > lastClickTime + interval) onClick()
        lastClickTime = System.currentTimeMillis()
    }
}


fun View.setVisibleIf(isVisible: Boolean?) {
    // Only true shows the view; false and null both give GONE, never INVISIBLE.
    this.visibility = if (isVisible == true) View.VISIBLE else View.GONE
}

fun View.setVisibleFromFlag(showVA: String) {
    // Exact, case-sensitive match on "ON".
    visibility =
        if (showVA == "ON") View.VISIBLE else View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}
