/*
 * Forwards fragment transactions to app.util3 under the same names. The imports are aliased so
 * each body plainly targets app.util3. JvmName forms exist for callers that pass the activity as
 * an argument.
 */
package util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.util3.addBackCallback as addBackCallbackInUtil3
import app.util3.addFragment as addFragmentInUtil3
import app.util3.replaceFragment as replaceFragmentInUtil3
import app.util3.replaceFragmentNow as replaceFragmentNowInUtil3

/**
 * app.util3's replaceFragment, also reachable here; the three-argument form takes the activity
 * first.
 */
fun AppCompatActivity.replaceFragment(fragment: Fragment, containerViewId: Int) =
    replaceFragmentInUtil3(fragment, containerViewId)

/**
 * Without its own JVM name, this function and the extension above would both compile to a static
 * replaceFragment(AppCompatActivity, Fragment, int) in the same file class.
 */
@JvmName("replaceFragmentIn")
fun replaceFragment(activity: AppCompatActivity, fragment: Fragment, containerViewId: Int) =
    activity.replaceFragmentInUtil3(fragment, containerViewId)

/**
 * app.util3's replaceFragmentNow, addFragment and addBackCallback, also reachable here.
 */
fun AppCompatActivity.replaceFragmentNow(fragment: Fragment, frameId: Int) =
    replaceFragmentNowInUtil3(fragment, frameId)

fun AppCompatActivity.addFragment(fragment: Fragment, frameId: Int) = addFragmentInUtil3(fragment, frameId)

fun Fragment.addBackCallback(callback: () -> Unit) = addBackCallbackInUtil3(callback)

/**
 * This needs the same JvmName as replaceFragmentIn, since it would clash with the addFragment
 * extension's static signature.
 */
@JvmName("addFragmentIn")
fun addFragment(activity: AppCompatActivity, fragment: Fragment, frameId: Int) = activity.addFragmentInUtil3(fragment, frameId)
