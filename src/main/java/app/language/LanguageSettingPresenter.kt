/*
 * Presenter that fetches terms through TermViewModel, maps them with DataMapper, stores the
 * returned version and shows the description in English or in the local language. A failed fetch
 * hides loading and shows an error dialog whose button navigates back. All work in changeLanguage
 * runs inside withView, and detaching clears the controller before the base presenter detaches the
 * view.
 */
package app.language

import app.common.enums.Language
import app.error2.ErrorButton
import app.mapper4.DataMapper
import app.mvp.BasePresenter
import app.term.TermViewModel
import error.display.ErrorDisplayMapper
import javax.inject.Inject
import view.ErrorView

class LanguageSettingPresenter @Inject constructor(
    private val controller: TermViewModel,
    private val mapper: DataMapper,
    errorDisplayMapper: ErrorDisplayMapper,
) : BasePresenter<ErrorView>(errorDisplayMapper) {

    /**
     * Holds the version from the last successful term fetch and stays empty until one succeeds.
     */
    var language = ""

    override fun detachView() {
        controller.clear()
        super.detachView()
    }

    /**
     * appLanguage is compared with Language.EN.name, so it must match the enum name exactly; any
     * other value, including an empty string, selects the local text.
     */
    fun changeLanguage(appLanguage: String) {
        withView {
            showLoading()
            controller.fetchTerm(
                null,
                onSuccess = {
                    val result = mapper.mapRequest(it)
                    language = result.version
                    // English text for EN, the local text for any other language
                    if (appLanguage == Language.EN.name) showMessage(result.description.english) else showMessage(result.description.thai)
                },
                onError = {
                    hideLoading()
                    showErrorDialog(
                        errorDisplayMapper.mapErrorWithAction(
                            it,
                            ErrorButton.ButtonAction.NAVIGATE_BACK
                        )
                    )
                }
            )
        }
    }
}
