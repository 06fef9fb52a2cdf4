package appdi

import android.app.Activity
import app.di3.CommonComponent
import app.di3.activityComponent as activityComponentInDi3

/**
 * app.di3's activityComponent, also reachable here, taking the activity.
 */
fun activityComponent(activity: Activity): CommonComponent = activity.activityComponentInDi3()
