package th.co.selrira.common.presenter

/**
 * app.mvp's BasePresenter under the package these presenters import it from.
 */
typealias BasePresenter<V> = app.mvp.BasePresenter<V>
