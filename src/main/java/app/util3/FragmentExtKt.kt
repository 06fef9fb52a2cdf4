/*
 * Fragment helpers for handling back presses and synchronously replacing child fragments.
 */
package app.util3

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

fun Fragment.addBackCallback(callback: () -> Unit) {
    // Tied to viewLifecycleOwner, so the callback is removed along with the fragment's view.
    requireActivity().onBackPressedDispatcher
        .addCallback(viewLifecycleOwner, true) {
            callback()
        }
}

fun Fragment.replaceChildFragment(fragment: Fragment, containerId: Int) {
    childFragmentManager.beginTransaction().apply {
        replace(containerId, fragment)
    }.commitNow()
}
