/*
 * Hosts the virtual account screen. inject builds the virtual account component from the activity
 * component, and onCreate inflates the layout and places a VirtualAccountFragment in the
 * containerOrder view.
 */
package th.co.selrira.features.virtualaccount.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import di.activityComponent
import th.co.selrira.common.base.BaseActivity
import util.replaceFragment
import app.virtualaccount.ui2.ActivityVirtualAccountBinding
import virtualaccountdi.VirtualAccountComponent
import app.virtualaccount.VirtualAccountFragment

class VirtualAccountActivity : BaseActivity() {

    private lateinit var binding: ActivityVirtualAccountBinding

    companion object {

        /**
         * Adds no extras; the fragment is created without arguments.
         */
        fun createIntent(context: Context) = Intent(context, VirtualAccountActivity::class.java)
    }

    override fun inject() {
        VirtualAccountComponent.builder()
            .activityComponent(activityComponent())
            .build()
            .injectVirtualAccountActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVirtualAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView so the container view exists when the fragment is placed.
        attachDetailFragment()
    }

    private fun attachDetailFragment() {
        val fragment = VirtualAccountFragment.create()
        replaceFragment(fragment = fragment, containerViewId = binding.containerOrder.id)
    }
}
