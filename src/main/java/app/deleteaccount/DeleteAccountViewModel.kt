/*
 * Drives the account-deletion screen. It loads the deletion reasons, tracks the chosen reason and
 * any free text, enables submit once the form is valid, sends the deletion request and
 * unsubscribes a push token. Every controller call sets loadingState to true first, and each of
 * its callbacks sets it back to false. selectReason expects display codes that match CancelReason
 * constant names, so it is normally called after loadReasons has filled the reasons list.
 */
package app.deleteaccount

import android.content.res.Resources
import account.mapper.DeleteAccountReasonMapper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.account.DeleteAccountRequest
import app.account2.DeleteAccountReasonDisplay
import app.cancelreason.CancelReason
import app.common.enums.ToggleState
import app.consent3.DeleteAccountController
import app.errors.factories.ErrorDisplay
import app.notification.UnsubscribeRequest
import app.util.EventLiveData
import app.viewmodel.BaseViewModel
import app.messaging.MessageController
import javax.inject.Inject
import th.co.selrira.common.errors.ErrorMessageMapper
import th.`in`.robinhood.profile.R

class DeleteAccountViewModel
@Inject
constructor(
    private val resources: Resources,
    private val controller: DeleteAccountController,
    errorDisplayMapper: ErrorMessageMapper,
    private val deleteAccountReasonDisplayMapper: DeleteAccountReasonMapper,
    private val messageController: MessageController
) : BaseViewModel(errorDisplayMapper) {

  val reasons = MutableLiveData<List<DeleteAccountReasonDisplay>>(emptyList())
  val selectedReason = MutableLiveData(CancelReason.REASON_NOT_SELECTED)
  val otherReason = MutableLiveData("")

  val deleteResult = EventLiveData<Pair<Boolean, ErrorDisplay>>()
  val errorDisplay = EventLiveData<ErrorDisplay>()
  val popupText = EventLiveData<String>()

  val tokenUpdated = EventLiveData<Boolean>()

  // For example, OTHER with the text "  " counts as blank and returns false, while any listed
  // reason other than OTHER returns true.
  private fun isFormValid(): Boolean {
    return when (selectedReason.value) {
      CancelReason.REASON_NOT_SELECTED -> false
      CancelReason.OTHER -> !otherReason.value.isNullOrBlank()
      else -> true
    }
  }

  // Each read builds a new mediator that re-validates the form on every change.
  val submitEnabled: MutableLiveData<Boolean>
    get() =
        MediatorLiveData<Boolean>().apply {
          addSource(selectedReason) { value = isFormValid() }
          addSource(otherReason) { value = isFormValid() }
        }

  // Only an exact match with ToggleState.ON.name picks the popup text that mentions VA. Any other
  // string picks the standard description.
  fun showDescription(vaToggle: String) {
    if (vaToggle == ToggleState.ON.name) {
      popupText.value =
          resources.getString(R.string.delete_account_confirm_with_va_pop_up_description)
    } else {
      popupText.value =
          resources.getString(R.string.delete_account_confirm_pop_up_description)
    }
  }

  fun submitDeletion() {
    loadingState.value = true

    // The "OTHER" fallback applies only when the value is null. REASON_NOT_SELECTED would be sent
    // by its own name.
    val selectedReasonName = selectedReason.value?.name ?: "OTHER"
    // Free text is sent only for OTHER. If OTHER was chosen, text typed, and another reason then
    // picked, reasonOther is null and the old text is not sent.
    val otherReasonText =
        if (selectedReason.value == CancelReason.OTHER) {
          otherReason.value ?: ""
        } else {
          null
        }

    val cancelSub = DeleteAccountRequest(code = selectedReasonName, reasonOther = otherReasonText)

    controller.deleteAccount(
        cancelAccountRequest = cancelSub,
        onSuccess = {
          loadingState.value = false
          deleteResult.postValue(Pair(true, ErrorDisplay()))
        },
        onError = {
          loadingState.value = false
          if (isNetworkError(it)) {
            errorDisplay.postValue(errorDisplayMapper.mapError(it))
          } else {
            deleteResult.postValue(Pair(false, errorDisplayMapper.mapError(it)))
          }
        })
  }

  override fun onCleared() {
    super.onCleared()
    // The controller is cleared after the base class has run its own cleanup.
    controller.clear()
  }

  // Unlike submitDeletion, a failure here is posted to the base class's errorDialog and not to
  // errorDisplay.
  fun loadReasons() {
    loadingState.value = true
    controller.fetchReasons(
        onSuccess = {
          loadingState.value = false
          reasons.value = deleteAccountReasonDisplayMapper.mapReasons(it)
        },
        onError = {
          loadingState.value = false
          errorDialog.postValue(errorDisplayMapper.mapError(it))
        })
  }

  fun selectReason(deleteAccountReasonDisplay: DeleteAccountReasonDisplay) {
    // valueOf throws IllegalArgumentException if the code does not exactly match a CancelReason
    // constant name.
    selectedReason.value = CancelReason.valueOf(deleteAccountReasonDisplay.code)
  }

  fun resetReason() {
    selectedReason.value = CancelReason.REASON_NOT_SELECTED
  }

  fun submitPushToken(fcmToken: String) {
    loadingState.value = true

    val unsubscribeRequest = UnsubscribeRequest(registrationToken = fcmToken)

    // The caller only learns true or false through tokenUpdated. The error passed to onError is
    // ignored.
    messageController.unsubscribe(
        unsubscribeRequest = unsubscribeRequest,
        onSuccess = {
          loadingState.value = false
          tokenUpdated.postValue(true)
        },
        onError = { _ ->
          loadingState.value = false
          tokenUpdated.postValue(false)
        })
  }
}
