package util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.util3.replaceFragment as replaceFragmentInUtil3

/**
 * app.util3's replaceFragment, also reachable here; the three-argument form takes the activity
 * first.
 */
fun AppCompatActivity.replaceFragment(fragment: Fragment, containerViewId: Int) =
    replaceFragmentInUtil3(fragment, containerViewId)

@JvmName("replaceFragmentIn")
fun replaceFragment(activity: AppCompatActivity, fragment: Fragment, containerViewId: Int) =
    activity.replaceFragmentInUtil3(fragment, containerViewId)
