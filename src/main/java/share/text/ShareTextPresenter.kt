/*
 * Chooses a share text from stored preference values by language and shows it through the attached
 * view. A primary value equal to the TH name selects the tertiary value; any other value selects
 * the secondary one.
 */
package share.text

import app.common.enums.Language
import app.delivery.PreferenceStore
import app.mvp.BasePresenter
import app.notify.MessageCallback
import authentication2.AuthenticationViewModel
import error.display.ErrorDisplayMapper
import javax.inject.Inject

class ShareTextPresenter @Inject constructor(
    private val controller: AuthenticationViewModel,
    private val sharePreferenceUseCase: PreferenceStore,
    errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<MessageCallback>(errorDisplayMapper) {

    override fun detachView() {
        // Clears the controller before the base presenter's detach runs.
        controller.clear()
        super.detachView()
    }

    fun getShareText(): String {
        if (sharePreferenceUseCase.primaryValue.equals(Language.TH.name)) {
            return sharePreferenceUseCase.tertiaryValue
        } else {
            return sharePreferenceUseCase.secondaryValue
        }
    }

    fun showShareText() {
        withView {
            showMessage(getShareText())
        }
    }
}
