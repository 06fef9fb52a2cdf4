/*
 * Hosts the account deletion flow, whose screens run in a navigation host inside the inflated
 * layout. Up navigation is handed to that host's controller first. Launchers use the nested result
 * contract, which starts this activity and reads back the result code together with an optional
 * string.
 */
package th.co.selrira.features.profile.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.navigation.findNavController
import injection.activityComponent
import modules.DaggerProfileComponent
import profile.bindings.DeleteAccountBinding
import th.co.selrira.common.base.BaseActivity
import th.`in`.robinhood.profile.R

class DeleteAccountActivity : BaseActivity() {

    private lateinit var binding: DeleteAccountBinding

    override fun inject() {
        DaggerProfileComponent
            .builder()
            .setDependencies(activityComponent())
            .build()
            .injectDeleteAccountActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default up behaviour only when the controller has no screen to go back
        // to.
        return findNavController(R.id.nav_host_fragment_activity_delete_account).navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * The Int? input is ignored when the intent is built.
     */
    class DeleteAccountResultContract : ActivityResultContract<Int?, Pair<Int, String?>>() {
        override fun createIntent(context: Context, input: Int?) =
            Intent(context, DeleteAccountActivity::class.java)

        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, String?> {
            // Without extras the result carries null, e.g. a result with no intent maps to
            // (resultCode, null); otherwise it carries the value under DELETE_ACCOUNT_DATA, which
            // may itself be null.
            return if (intent?.extras == null) {
                resultCode to null
            } else {
                resultCode to (intent.extras?.getString("DELETE_ACCOUNT_DATA"))
            }
        }
    }
}
