package app.orderdetail2

import app.mvp.BasePresenter
import app.view.PromptView
import error.display.ErrorDisplayMapper
import javax.inject.Inject

class MyOrderDetailHeaderViewModel @Inject constructor(errorDisplayMapper: ErrorDisplayMapper)
    : BasePresenter<PromptView>(errorDisplayMapper) {
    /**
     * Each action forwards a single call to the attached view.
     */
    fun showCall() = withView{openCall()}
    fun askForCallPermissions() = withView{requestCallPermissions()}
}
