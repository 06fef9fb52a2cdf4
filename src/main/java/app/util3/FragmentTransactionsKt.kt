/*
 * Each helper opens a transaction on the activity's supportFragmentManager, applies one add, hide,
 * remove, replace or show step, and commits it. Apart from replaceFragmentNow, the helpers use
 * commit(), which runs the change later on the main thread, so fragment state is unchanged when
 * the call returns. Calling any of them after the activity has saved its state throws
 * IllegalStateException.
 */
package app.util3

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.addFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager
        .beginTransaction()
        .add(frameId, fragment)
        .commit()
}

fun AppCompatActivity.hideFragment(fragment: Fragment) {
    supportFragmentManager
        .beginTransaction()
        .hide(fragment)
        .commit()
}

fun AppCompatActivity.removeFragment(fragment: Fragment) {
    supportFragmentManager
        .beginTransaction()
        .remove(fragment)
        .commit()
}

/**
 * replace removes the fragments already in frameId before adding the new one.
 */
fun AppCompatActivity.replaceFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager
        .beginTransaction()
        .replace(frameId, fragment)
        .commit()
}

/**
 * Same as replaceFragment but finishes the transaction with commitNow() instead of commit().
 */
fun AppCompatActivity.replaceFragmentNow(fragment: Fragment, frameId: Int) {
    supportFragmentManager
        .beginTransaction()
        .replace(frameId, fragment)
        .commitNow()
}

fun AppCompatActivity.showFragment(fragment: Fragment) {
    supportFragmentManager
        .beginTransaction()
        .show(fragment)
        .commit()
}
