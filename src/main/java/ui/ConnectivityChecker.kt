package ui

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a connected network, as the connectivity service reports it; no context
 * means not connected. isNetworkAvailable is the same check.
 */
object ConnectivityChecker {

    @Suppress("DEPRECATION")
    fun isConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }

    fun isNetworkAvailable(context: Context?): Boolean = isConnected(context)
}
