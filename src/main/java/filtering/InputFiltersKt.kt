package filtering

import android.text.InputFilter
import app.util.InputFilters

/**
 * app.util's InputFilters, also reachable here; charTypeFilter is invisibleCharFilter, which drops characters by their type.
 */
fun regexFilter(regex: String): InputFilter = InputFilters.regexFilter(regex)
