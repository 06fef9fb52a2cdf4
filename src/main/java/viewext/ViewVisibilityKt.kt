package viewext

import android.view.View
import app.util3.setGone as setGoneInUtil3
import app.util3.setVisible as setVisibleInUtil3

/**
 * show and hide: app.util3's setVisible and setGone under the names these callers use.
 */
fun View.show() = setVisibleInUtil3()

fun View.hide() = setGoneInUtil3()
