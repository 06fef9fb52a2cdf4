/*
 * Periodically refreshes the stored ads profile on its own background thread. Construction injects
 * dependencies through a Dagger component built from the application context. Once the looper is
 * ready, a handler is created on it, the interval is converted to milliseconds and the first
 * update is posted at once. Each update posts the next one, then loads the profile only when the
 * global ads flag is set, adds an Android platform entry to its taxonomy and saves it, ignoring
 * load errors.
 */
package ads

import ads.presentation.SponsoredAdsViewModel
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import app.ads.display.AdsProfileDisplay
import app.common.prefs.AppPreferences
import app.di.DaggerAppComponentImpl
import javax.inject.Inject
import th.co.selrira.AndroidApplication

class AdsProfileUpdateThread(appContext: Context, private val updateFrequencyMin: Int) : HandlerThread("UpdateTaxonomyHandler") {
    @Inject
    lateinit var adsController: SponsoredAdsViewModel

    @Inject
    lateinit var preferencesHelper: AppPreferences

    private var handler: Handler? = null
    private var updateFrequency: Long = 0

    private fun updateInterval() {
        // Converts minutes to milliseconds; for example, 15 minutes gives 900000.
        updateFrequency = updateFrequencyMin * 60000L
    }

    private fun updateAdsProfile() {
        // Posting the next run first keeps the cycle going when the flag is off or the load fails.
        scheduleUpdate(updateFrequency)
        if (preferencesHelper.isAdsGlobalFlag) {
            adsController.loadAdsProfile(
                { adsProfile: AdsProfileDisplay ->
                    val taxonomy = adsProfile.taxonomy?.toMutableMap()
                    // A null taxonomy stays null, so no platform entry is added to it.
                    taxonomy?.put(KEY_APP_PLATFORM, APP_PLATFORM)
                    adsProfile.taxonomy = taxonomy
                    preferencesHelper.setAdsProfile(adsProfile)
                },
                NoOpErrorCallback.INSTANCE
            )
        }
    }

    private fun scheduleUpdate(delay: Long) {
        handler?.postDelayed({ runUpdate(this) }, delay)
    }

    private enum class NoOpErrorCallback : (Throwable) -> Unit {
        INSTANCE;

        override fun invoke(throwable: Throwable) {
            //no op
        }
    }

    override fun onLooperPrepared() {
        super.onLooperPrepared()
        handler = Handler(this.looper)
        updateInterval()
        scheduleUpdate(INITIAL_DELAY_MILLIS)
    }

    companion object {
        private const val KEY_APP_PLATFORM = "os"
        private const val APP_PLATFORM = "Android"
        private val INITIAL_DELAY_MILLIS: Long = 0
        private fun runUpdate(downloader: AdsProfileUpdateThread) {
            downloader.updateAdsProfile()
        }
    }

    init {
        DaggerAppComponentImpl.builder()
            .application(appContext.applicationContext as AndroidApplication)
            .build().injectTarget(this)
    }
}
