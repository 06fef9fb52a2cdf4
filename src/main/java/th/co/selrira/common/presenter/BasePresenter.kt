package th.co.selrira.common.presenter

import th.co.selrira.common.errors.ErrorMessageMapper

/**
 * Base of the presenters that map errors with th.co.selrira's ErrorMessageMapper. Holds the view given to
 * setView until onDestroy; doInView runs its block (a lambda, or an action object taking the view) only while a
 * view is set, and only when its condition holds.
 */
abstract class BasePresenter<V>(val errorDisplayMapper: ErrorMessageMapper) {

    private var attachedView: V? = null

    fun setView(view: V) {
        attachedView = view
    }

    abstract fun disposeController()

    open fun onDestroy() {
        disposeController()
        attachedView = null
    }

    fun doInView(block: V.(V) -> Unit) {
        attachedView?.let { it.block(it) }
    }

    fun doInView(enabled: Boolean, block: V.(V) -> Unit) {
        if (enabled) doInView(block)
    }

    fun <A : (V) -> Unit> doInView(action: A) {
        attachedView?.let(action)
    }

    fun <A : (V) -> Unit> doInView(enabled: Boolean, action: A) {
        if (enabled) attachedView?.let(action)
    }
}
