package app.view

import app.mvp.BaseView

/**
 * This view contract offers only an error display and a close action.
 */
interface PromptView : BaseView {

    fun showError()

    fun close()

}
