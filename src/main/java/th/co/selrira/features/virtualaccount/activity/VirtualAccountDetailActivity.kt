/*
 * Hosts the detail screen for one virtual account transaction. createIntent stores the reference
 * code as an extra, and onCreate inflates the layout and hands that code to a
 * VirtualAccountDetailFragment placed in containerOrder. It builds the same virtual account
 * component as VirtualAccountActivity, through its own inject method.
 */
package th.co.selrira.features.virtualaccount.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import di.activityComponent
import th.co.selrira.common.base.BaseActivity
import util.replaceFragment
import app.virtualaccount.ui2.ActivityVirtualAccountDetailBinding
import virtualaccountdi.VirtualAccountComponent
import app.virtualaccount.VirtualAccountDetailFragment

class VirtualAccountDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityVirtualAccountDetailBinding

    companion object {

        fun createIntent(context: Context, refCode: String): Intent {
            val intent = Intent(context, VirtualAccountDetailActivity::class.java)
            intent.putExtra("KEY_TRANSACTION_REF_CODE_EXTRA", refCode)
            return intent
        }
    }

    override fun inject() {
        VirtualAccountComponent.builder()
            .activityComponent(activityComponent())
            .build()
            .injectVirtualAccountDetailActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVirtualAccountDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadTransactionDetail()
    }

    private fun loadTransactionDetail() {
        // A missing extra or bundle becomes an empty string, so the fragment always gets a
        // non-null code, for example when the activity is started without createIntent.
        val refCode = intent.extras?.getString("KEY_TRANSACTION_REF_CODE_EXTRA").orEmpty()
        val fragment = VirtualAccountDetailFragment.newInstance(refCode)
        replaceFragment(containerViewId = binding.containerOrder.id, fragment = fragment)
    }
}
