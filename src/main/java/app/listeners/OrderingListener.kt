/*
 * Callbacks for loading state, refreshing ordering, and fragment visibility changes.
 */
package app.listeners

import androidx.fragment.app.Fragment

interface OrderingListener {

    fun onLoadingChanged(isLoading: Boolean)
    fun refreshOrderingProcess()
    fun onFragmentVisibility(fragment: Fragment, hasVisibility: Boolean)
}
