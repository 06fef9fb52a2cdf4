package clicks

import android.view.View
import app.util3.setOnClickDebounced as setOnClickDebouncedInUtil3

/**
 * A safe click listener is app.util3's debounced one.
 */
fun View.setSafeOnClickListener(onClick: () -> Unit) = setOnClickDebouncedInUtil3(onClick)
