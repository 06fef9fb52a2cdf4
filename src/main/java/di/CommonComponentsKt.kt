package di

import android.app.Activity
import androidx.fragment.app.Fragment
import app.di3.CommonComponent
import app.di3.activityComponent as activityComponentInDi3
import app.di3.fragmentComponent as fragmentComponentInDi3

/**
 * app.di3's activityComponent and fragmentComponent, also reachable here; the one-argument
 * fragmentComponent takes the fragment.
 */
fun Activity.activityComponent(): CommonComponent = activityComponentInDi3()

fun Fragment.fragmentComponent(): CommonComponent = fragmentComponentInDi3()

@JvmName("fragmentComponentOf")
fun fragmentComponent(fragment: Fragment): CommonComponent = fragment.fragmentComponentInDi3()

/** The property form the pelnerix screens read (activityComponent without parentheses). */
val Activity.activityComponent: CommonComponent get() = activityComponentInDi3()
