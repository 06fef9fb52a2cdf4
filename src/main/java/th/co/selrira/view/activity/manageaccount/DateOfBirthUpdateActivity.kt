/*
 * Hosts the date-of-birth update screen, passing the incoming date to DateOfBirthUpdateFragment in
 * a container. DateOfBirthUpdateContract launches it with an optional Calendar. It reads back the
 * date, a consent-validation object and the result code from the returned intent. onBackPressed
 * does nothing, so the back action does not close this screen.
 */
package th.co.selrira.view.activity.manageaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import app.consent4.ConsentValidateDisplay
import app.ui.binding.DateOfBirthUpdateBinding2
import util.replaceFragment
import app.onboarding.DateOfBirthUpdateFragment
import th.co.selrira.view.activity.BaseActivity
import java.util.Calendar

class DateOfBirthUpdateActivity : BaseActivity() {

  companion object {
    private const val DATE_OF_BIRTH = "DATE_OF_BIRTH"
  }

  class DateOfBirthUpdateContract : ActivityResultContract<Calendar?, DateOfBirthUpdateContract.InputValues>() {
    data class InputValues(val dateOfBirth: Calendar?, val consentValidateDisplay: ConsentValidateDisplay?, val resultCode: Int)

    override fun createIntent(context: Context, contractValues: Calendar?): Intent =
      Intent(context, DateOfBirthUpdateActivity::class.java).apply {
        putExtra(DATE_OF_BIRTH, contractValues)
      }

    /**
     * Both extras are read through safe calls. A null intent gives a null date and a null consent
     * display next to the result code. The date comes back under the same key used for input.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): InputValues =
      InputValues(
        dateOfBirth = intent?.getSerializableExtra(DATE_OF_BIRTH) as Calendar?,
        consentValidateDisplay = intent?.getParcelableExtra("CONSENT_VALIDATE_EXTRA"),
        resultCode = resultCode
      )
  }

  private var binding: DateOfBirthUpdateBinding2? = null
  private lateinit var dateOfBirthUpdateFragment: DateOfBirthUpdateFragment

  override fun onBackPressed() = Unit

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = DateOfBirthUpdateBinding2.inflate(layoutInflater)
    setContentView(binding?.root)

    showDateOfBirthFragment()
  }

  private fun showDateOfBirthFragment() {
    dateOfBirthUpdateFragment = DateOfBirthUpdateFragment.newInstance(intent.getSerializableExtra(DATE_OF_BIRTH) as Calendar?)
    // If the binding is null, the fragment is created but never placed.
    binding?.flContainerDobUpdate?.id?.let { replaceFragment(dateOfBirthUpdateFragment, it) }
  }
}
