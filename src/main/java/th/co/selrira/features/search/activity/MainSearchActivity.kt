/*
 * Opens the main search screen for a given UserMode. createIntent stores the mode under
 * USER_MODE_EXTRA. onCreate reads the mode back and, only on a fresh start, places a
 * MainSearchFragment built with that mode in the container.
 */
package th.co.selrira.features.search.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.di3.activityComponent
import app.search.binding.MainSearchActivityBinding
import app.search.di.SearchComponentImpl
import app.util3.replaceFragment
import app.consent.model2.UserMode
import th.co.selrira.common.base.BaseActivity
import th.co.selrira.features.search.fragment.MainSearchFragment

class MainSearchActivity : BaseActivity() {
    private lateinit var binding: MainSearchActivityBinding

    /**
     * Stays GUEST when the intent carries no extras bundle at all.
     */
    private var userMode = UserMode.GUEST

    override fun inject() {
        SearchComponentImpl
            .builder()
            .setDependencies(activityComponent(this))
            .build()
            .injectMainSearchActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainSearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.extras?.apply {
            userMode = getSerializable("USER_MODE_EXTRA") as UserMode
        }
        // On recreation the fragment manager restores the fragment already in the container.
        // Adding a new fragment only when there is no saved state keeps that restored fragment
        // from being replaced.
        if (savedInstanceState == null) {
            showSearchFragment(mode = userMode)
        }
    }

    private fun showSearchFragment(mode: UserMode) {
        replaceFragment(
            this,
            MainSearchFragment.newInstance(mode),
            binding.flContainer.id
        )
    }

    companion object MainSearchIntents {
        fun createIntent(context: Context, userMode: UserMode): Intent {
            return Intent(context, MainSearchActivity::class.java).apply {
                putExtra("USER_MODE_EXTRA", userMode)
            }
        }
    }
}
