package utils

import android.view.View
import app.util3.ifTrueGet as ifTrueGetInUtil3
import app.util3.setInvisible as setInvisibleInUtil3

/**
 * app.util3's ifTrueGet and setInvisible, also reachable here.
 */
fun <T> Boolean.ifTrueGet(param: () -> T?) = ifTrueGetInUtil3(param)

fun View.setInvisible() = setInvisibleInUtil3()
