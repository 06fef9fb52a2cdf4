package di

import android.app.Activity
import app.di3.CommonComponent
import app.di3.activityComponent as activityComponentInDi3

/**
 * app.di3's activityComponent, also reachable here.
 */
fun Activity.activityComponent(): CommonComponent = activityComponentInDi3()
