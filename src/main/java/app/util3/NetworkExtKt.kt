package app.util3

import android.content.Context
import ui.ConnectivityChecker

/**
 * ui.ConnectivityChecker's check, under the names these callers use.
 */
fun Context.isNetworkAvailable(): Boolean = ConnectivityChecker.isNetworkAvailable(this)

fun Context.isInternetAvailable(): Boolean = ConnectivityChecker.isConnected(this)
