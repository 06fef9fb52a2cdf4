/*
 * Hosts the message tabs screen in a full activity and passes on whether it was opened from a
 * banner and which service type to show. createIntent writes both extras, and showMessageFragment
 * reads them back under the same keys when the activity is created, placing the tabs fragment with
 * a back button into the layout's container.
 */
package th.co.selrira.features.message.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import di.activityComponent
import app.common.enums.BannerType
import app.message.MessageTabsFragment
import message.ui.binding.ActivityMessageBinding
import app.message.di.MessageComponent
import th.co.selrira.common.base.BaseActivity
import util.booleanOrFalse
import util.replaceFragment

class MessageActivity : BaseActivity() {

    /**
     * Set in onCreate before the fragment is placed, and the fragment goes into its flContainer.
     */
    private var binding: ActivityMessageBinding? = null

    companion object {
        /**
         * The stored key string is the same one OrderActivity uses for its navigation flag, so
         * both screens read one extra name.
         */
        private const val KEY_IS_FROM_BANNER = "IS_FROM_FAB_NAVIGATE"
        private const val FEATURE_NAME = "SERVICE_TYPE_EXTRA"

        @JvmStatic
        fun createIntent(context: Context, isFromBanner: Boolean, superAppServiceType: String): Intent {
            return Intent(context, MessageActivity::class.java).apply {
                putExtra(KEY_IS_FROM_BANNER, isFromBanner)
                putExtra(FEATURE_NAME, superAppServiceType)
            }
        }

    }

    override fun inject() {
        MessageComponent.builder().setDependencies(activityComponent()).build().injectMessageActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        showMessageFragment()
    }

    private fun showMessageFragment() {
        binding?.let {
            // A missing extra or missing extras bundle becomes false.
            val isFromBanner = (intent.extras?.getBoolean(KEY_IS_FROM_BANNER)).booleanOrFalse()
            // Without the extra, the FOOD banner type name is used as the service type.
            val featureName = intent.extras?.getString(FEATURE_NAME) ?: BannerType.FOOD.name
            replaceFragment(
                this,
                MessageTabsFragment.newInstance(
                    showBackButton = true,
                    isFromFabNavigate = isFromBanner,
                    superAppServiceType = featureName
                ),
                it.flContainer.id
            )


        }
    }
}
