package fragmentutil

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.util3.replaceFragment as replaceFragmentInUtil3

/**
 * app.util3's replaceFragment, also reachable here, taking the activity first.
 */
fun replaceFragment(activity: AppCompatActivity, fragment: Fragment, frameId: Int) =
    activity.replaceFragmentInUtil3(fragment, frameId)
