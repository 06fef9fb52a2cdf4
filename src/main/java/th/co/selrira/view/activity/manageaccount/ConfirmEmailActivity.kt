/*
 * Hosts the email confirmation screen inside a fragment container. A caller launches it through
 * ConfirmEmailContract with an optional email and a back-button flag, and gets back only the
 * result code. onCreate inflates the layout, binds the toolbar from the same root, reads the
 * extras, sets up the back button, then places ConfirmEmailFragment with the email. getExtraData
 * must run before the other two steps, because both read the fields it fills.
 */
package th.co.selrira.view.activity.manageaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import app.ui.binding.ConfirmEmailBinding
import app.ui.binding.ToolbarNormalTitleBinding
import util.ifTrueGet
import util.replaceFragment
import app.onboarding.ConfirmEmailFragment
import th.co.selrira.view.activity.BaseActivity
import th.`in`.robinhood.R

class ConfirmEmailActivity : BaseActivity() {

  companion object {
    private const val EMAIL_EXTRA = "EMAIL_EXTRA"
    private const val IS_SHOW_BACK_BUTTON = "IS_SHOW_BACK_BUTTON"
  }

  class ConfirmEmailContract : ActivityResultContract<ConfirmEmailContract.ConfirmEmailInput, Int>() {
    class ConfirmEmailInput(val email: String?, val showBackButton: Boolean)

    override fun createIntent(context: Context, contractValues: ConfirmEmailInput): Intent {
      val intent: Intent = Intent(context, ConfirmEmailActivity::class.java)
      intent.putExtra(EMAIL_EXTRA, contractValues.email)
      intent.putExtra(IS_SHOW_BACK_BUTTON, contractValues.showBackButton)
      return intent
    }

    /**
     * The returned intent is ignored, so any data the screen puts in its result is lost; only the
     * result code comes back.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int {
      return resultCode
    }
  }

  private lateinit var binding: ConfirmEmailBinding
  private lateinit var toolBarBinding: ToolbarNormalTitleBinding
  private lateinit var confirmEmailFragment: ConfirmEmailFragment

  private var email: String? = null
  private var showBackButton: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ConfirmEmailBinding.inflate(layoutInflater)
    toolBarBinding = ToolbarNormalTitleBinding.bind(binding.root)
    setContentView(binding.root)
    getExtraData()
    setupBackButton(showBackButton = showBackButton)
    showConfirmEmailFragment()
  }

  private fun setupBackButton(showBackButton: Boolean) {
    super.setupActionBar(toolBarBinding.toolbar)
    // hideBackButton runs whenever ifTrueGet yields null, which the elvis operator turns into the
    // false branch.
    ifTrueGet(showBackButton) { showBackButton(R.drawable.ic_common_arrow_left_gray) }
      ?: hideBackButton()
  }

  private fun getExtraData() {
    // With no extras, email stays null and showBackButton stays false, so the back button is
    // hidden.
    intent.extras?.let {
      email = it.getString(EMAIL_EXTRA)
      showBackButton = it.getBoolean(IS_SHOW_BACK_BUTTON)
    }
  }

  private fun showConfirmEmailFragment() {
    confirmEmailFragment = ConfirmEmailFragment.newInstance(email = email)
    confirmEmailFragment.let {
      replaceFragment(it, binding.flContainer.id)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Only the toolbar home item is handled, as a back press; any other item returns false and is
    // not consumed here.
    if (item.itemId == android.R.id.home) {
      onBackPressed()
      return true
    }
    return false
  }
}
