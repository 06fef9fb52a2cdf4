package app.view

import app.mvp.BaseView

/**
 * The call screen's contract: it asks for the call's permissions and opens the call.
 */
interface PromptView : BaseView {

    fun requestCallPermissions()

    fun openCall()

}
