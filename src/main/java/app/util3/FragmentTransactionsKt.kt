package app.util3

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.addFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager
        .beginTransaction()
        .add(frameId, fragment)
        .i()
}

/**
 * Hide and show keep the fragment attached, so its view and state survive, unlike remove.
 */
fun AppCompatActivity.hideFragment(fragment: Fragment) {
    supportFragmentManager
        .beginTransaction()
        .hide(fragment)
        .i()
}

fun AppCompatActivity.removeFragment(fragment: Fragment) {
    supportFragmentManager
        .beginTransaction()
        .remove(fragment)
        .i()
}

fun AppCompatActivity.replaceFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager
        .beginTransaction()
        .replace(frameId, fragment)
        .i()
}

/**
 * Same as replaceFragment but finishes the transaction with j() instead of i().
 */
fun AppCompatActivity.replaceFragmentNow(fragment: Fragment, frameId: Int) {
    supportFragmentManager
        .beginTransaction()
        .replace(frameId, fragment)
        .j()
}

fun AppCompatActivity.showFragment(fragment: Fragment) {
    supportFragmentManager
        .beginTransaction()
        .show(fragment)
        .i()
}
