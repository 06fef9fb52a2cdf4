/*
 * Opens a navigation graph whose start destination is forced to nav_playlist_see_all and passes it
 * the caller's playlist data. createIntent stores the delivery coordinates, actionUrl, id and
 * title as extras. setupNavigation reads them back, using empty strings and 0 as defaults. It adds
 * the cached user mode and sets backToFinish and isFromMartSearchResult to true. The resulting
 * bundle goes to setGraph as the start arguments. The graph is set only when the intent carries
 * extras.
 */
package th.co.selrira.features.mart.activity.playlistseeall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import commondi.activityComponent
import app.mart.binding.ActivityMartPlaylistSeeAllBinding
import app.providers.core.MartComponentImpl
import th.co.selrira.common.base.BaseActivity
import th.co.selrira.common.utilities.CustomNavHostFragment
import th.`in`.robinhood.mart.R

class MartPlaylistSeeAllActivity : BaseActivity() {

    companion object {
        /**
         * These extra keys must match the ones read back in setupNavigation; id is stored as a
         * Long and is read with getLong.
         */
        fun createIntent(context: Context,                         deliveryLatitude: String,
                         deliveryLongitude: String,
                         actionUrl: String,
                         id: Long,
                         title:String): Intent {
            val intent = Intent(context, MartPlaylistSeeAllActivity::class.java)
            intent.putExtra("deliveryLatitude", deliveryLatitude)
            intent.putExtra("deliveryLongitude", deliveryLongitude)
            intent.putExtra("actionUrl", actionUrl)
            intent.putExtra("id", id)
            intent.putExtra("title", title)
            return intent
        }
    }

    private lateinit var binding: ActivityMartPlaylistSeeAllBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMartPlaylistSeeAllBinding.inflate(layoutInflater)
        setupNavigation()
        setContentView(binding.root)
    }

    override fun inject() {
        MartComponentImpl.builder()
            .activityComponent(activityComponent())
            .build()
            .injectMartPlaylistSeeAllActivity(this)
    }

    private fun setupNavigation() {
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // The layout must hold a CustomNavHostFragment under nav_host_fragment, or this cast
        // throws.
        val customNavFragment = fragment as CustomNavHostFragment
        val navHost = customNavFragment.navController
        val inflater = navHost.navInflater
        val graph = inflater.inflate(R.xml.nav_graph)
                .apply {
                    this.setStartDestination(R.id.nav_playlist_see_all)
                }
        // Without extras, setGraph is never called here and none of the start arguments below are
        // built.
        intent.extras?.apply {
            val deliveryLatitude = this.getString("deliveryLatitude", "")
            val deliveryLongitude = this.getString("deliveryLongitude", "")
            val actionUrl = this.getString("actionUrl", "")
            val id = this.getLong("id", 0L)
            val title = this.getString("title", "")
            val bundle = Bundle().apply {
                // Stores only the name of the cached user mode, not the mode object.
                putString("userMode", getUserModeFromCache().name)
                putString("deliveryLatitude", deliveryLatitude)
                putString("deliveryLongitude", deliveryLongitude)
                putString("actionUrl", actionUrl)
                putLong("id",id)
                putBoolean("backToFinish",true)
                putBoolean("isFromMartSearchResult", true)
                putString("title",title)
            }
            navHost.setGraph(graph, bundle)
        }
    }
}
