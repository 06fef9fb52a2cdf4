package extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.util3.replaceFragment as replaceFragmentInUtil3

/**
 * app.util3's replaceFragment, also reachable here.
 */
fun AppCompatActivity.replaceFragment(fragment: Fragment, containerViewId: Int) =
    replaceFragmentInUtil3(fragment, containerViewId)
