/*
 * Removes a child fragment through a transaction committed asynchronously with commit.
 */
package ui

import androidx.fragment.app.Fragment

fun Fragment.removeChildFragment(fragment: Fragment) {
    childFragmentManager.beginTransaction().remove(fragment).commit()
}
