package th.co.selrira.common.util

import android.view.View
import app.util3.setOnClickDebounced as setOnClickDebouncedInUtil3

/**
 * A safe click is app.util3's debounced click.
 */
fun View.setOnSafeClick(onClick: () -> Unit) = setOnClickDebouncedInUtil3(onClick)
