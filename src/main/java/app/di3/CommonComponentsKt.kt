/*
 * Lets activities and fragments get the shared CommonComponent from the application context.
 */
package app.di3

import android.app.Activity
import androidx.fragment.app.Fragment

fun Activity.activityComponent(): CommonComponent {
    // Throws IllegalStateException when the application context does not implement
    // CommonComponentProvider.
    val provider = applicationContext as? CommonComponentProvider ?: error("CommonComponentProvider not implemented: $applicationContext")
    return provider.getCommonComponent()
}

fun Fragment.fragmentComponent(): CommonComponent {
    // requireActivity() throws if the fragment is not attached, so call this only after
    // attachment.
    return requireActivity().activityComponent()
}

/** The forms the feature screens call: one-argument activityComponent(this), property fragmentComponent. */
@JvmName("activityComponentOf")
fun activityComponent(activity: Activity): CommonComponent = activity.activityComponent()

val Fragment.fragmentComponent: CommonComponent get() = fragmentComponent()
