package app.util3

import android.view.View

/**
 * Short forms of setVisible, setGone and setInvisible.
 */
fun View.visible() = setVisible()

fun View.gone() = setGone()

fun View.invisible() = setInvisible()
