package th.co.selrira.extension

import android.view.View
import ui.ViewUtils

/**
 * ui.ViewUtils's setOnClickAction, as an extension.
 */
fun View.setOnClickAction(action: () -> Unit) = ViewUtils.setOnClickAction(this, action)
