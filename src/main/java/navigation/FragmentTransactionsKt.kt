package navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.util3.replaceFragmentNow as replaceFragmentNowInUtil3

/**
 * app.util3's replaceFragmentNow, also reachable here, taking the activity first.
 */
fun replaceFragmentNow(activity: AppCompatActivity, fragment: Fragment, frameId: Int) =
    activity.replaceFragmentNowInUtil3(fragment, frameId)
