/*
 * Lets the user pick a date of birth, saves it through ConsentPresenter and returns the chosen
 * date to the host activity. The year, month and day fields hold the current selection; they start
 * at today and are replaced by the DATE_OF_BIRTH argument or by onDateSet from the date picker.
 * Each change is passed to showConsentRecord, and the next button passes the selection to
 * saveConsentDate. showReasons packs the given display and the date into a RESULT_OK intent and
 * finishes the activity. onViewCreated runs setupDatePicker before loadDateOfBirth, so the field
 * is reset and consent set to false before any stored date is applied.
 */
package app.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsEvent
import app.consent.ConsentPresenter
import app.consent4.ConsentValidateDisplay
import app.dialog.DatePickerDialog2
import app.dialog.DatePickerDialog2.DateSetListener
import app.fragments.BaseFragment
import app.listener.ActionListener
import app.ui.binding.DateOfBirthUpdateBinding
import java.util.Calendar
import javax.inject.Inject
import th.`in`.robinhood.R
import res.ids.onClick
import views.OrderCancelReasonView

class DateOfBirthUpdateFragment : BaseFragment(),
  OrderCancelReasonView,
  ActionListener,
  DateSetListener {

  @Inject
  lateinit var presenter: ConsentPresenter

  /**
   * Read only to seed the defaults below, so a selection that is never replaced means today.
   */
  private val calendar = Calendar.getInstance()

  private var binding: DateOfBirthUpdateBinding? = null
  private var datePicker: DatePickerDialog2? = null
  private var year = calendar.get(Calendar.YEAR)
  /**
   * Calendar months are zero-based, so January is 0 here and in the values passed to the
   * presenter.
   */
  private var month = calendar.get(Calendar.MONTH)
  private var day = calendar.get(Calendar.DAY_OF_MONTH)

  companion object {

    @JvmStatic
    fun newInstance(calendar: Calendar?): DateOfBirthUpdateFragment = DateOfBirthUpdateFragment().apply {
      val bundle = Bundle()
      bundle.putSerializable("DATE_OF_BIRTH", calendar)
      arguments = bundle
    }
  }

  private fun loadDateOfBirth() {
    // A missing or null argument keeps today's date; the presenter hears about the stored date
    // only when the binding exists and a language is available.
    val calendar = arguments?.getSerializable("DATE_OF_BIRTH") as Calendar?
    if (calendar != null) {
      year = calendar.get(Calendar.YEAR)
      month = calendar.get(Calendar.MONTH)
      day = calendar.get(Calendar.DAY_OF_MONTH)
      binding?.edDobBirthDate?.let {
        getCurrentLanguage()?.let { lang ->
          presenter.showConsentRecord(year, month, day, lang)
          it.clearFocus()
          it.resetBackground()
        }
      }
    }
  }

  private fun setupDatePicker() {
    context?.let {
      // The picker is created only while a context exists; otherwise datePicker stays null and
      // onStop2 does nothing.
      datePicker = DatePickerDialog2(it).newDialog()
      datePicker?.setListener(this)
      binding?.let { binding ->
        binding.edDobBirthDate.let {
          it.resetBackground()
          it.setupDate()
          it.setHint(getString(R.string.onboarding_registered_birthdate_hint))
          it.setFontStyle(R.style.TextSemiBold)
          it.setFontSize(18.0f)
          it.setIconVisible(true)
          it.setListener(this)
          it.contentDescription = "edt-birth-date"
        }
        binding.btDobNext.onClick {
          sendFirebaseEvent2(AnalyticsEvent("robinhood_dob_update_save"))
          presenter.saveConsentDate(year, month, day)
        }

        // Consent starts off; onInputChanged sets it from the field's isValid on each input
        // change.
        presenter.setConsentGiven(false)
      }
    }
  }

  override fun onInputChanged() {
    binding?.let {
      val valid = it.edDobBirthDate.isValid
      presenter.setConsentGiven(valid)
    }
  }

  override fun onCancel() {
    binding?.edDobBirthDate?.let {
      it.clearFocus()
      it.resetBackground()
    }
  }

  override fun showReasons(consentValidateDisplay: ConsentValidateDisplay) {
    activity?.let {
      val result = Intent().also {
        // set(year, month, day) keeps the time of day from getInstance, so picking 15 April 1990
        // (month 3) yields that date at the hour and minute of saving.
        val cal = Calendar.getInstance().also {
          it.set(year, month, day)
        }
        it.putExtra("CONSENT_VALIDATE_EXTRA", consentValidateDisplay)
        it.putExtra("DATE_OF_BIRTH", cal)
      }
      it.setResult(Activity.RESULT_OK, result)
      it.finish()
    }
  }

  override fun showMessage(birthDate: String) {
    binding?.let {
      it.edDobBirthDate?.let {
        it.setText(birthDate)
      }
    }
  }

  override fun hideReasons() {
    // Disables the next button; showProgress enables it again.
    binding?.btDobNext?.isEnabled = false
  }

  override fun onStop2() {
    getCurrentLanguage()?.let {
      // Asks the picker to show the current selection in the current language; skipped when no
      // picker or no language exists.
      datePicker?.showDate(year, month, day, it)
    }
  }

  override fun showProgress() {
    binding?.btDobNext?.isEnabled = true
  }

  /**
   * The parameters shadow the fields, so this. is needed to store them.
   */
  override fun onDateSet(year: Int, month: Int, day: Int) {
    this.year = year
    this.month = month
    this.day = day
    binding?.let {
      it.edDobBirthDate?.let { editText ->
        getCurrentLanguage()?.let { lang ->
          presenter.showConsentRecord(year, month, day, lang)
          editText.clearFocus()
          editText.resetBackground()
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = DateOfBirthUpdateBinding.inflate(layoutInflater).let {
    binding = it
    binding?.root
  }

  override fun onDestroy() {
    // Cleared before detaching, so later callbacks that use binding?. find null and do nothing.
    binding = null
    presenter.detachView()
    super.onDestroy()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    presenter.attachView(this)
    setupDatePicker()
    loadDateOfBirth()
  }
}
