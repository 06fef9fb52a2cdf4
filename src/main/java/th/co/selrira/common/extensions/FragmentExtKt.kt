package th.co.selrira.common.extensions

import androidx.fragment.app.Fragment
import app.util3.addBackCallback as addBackCallbackInUtil3

/**
 * app.util3's addBackCallback under the name these callers use.
 */
fun Fragment.addOnBackPressedCallback(callback: () -> Unit) = addBackCallbackInUtil3(callback)
