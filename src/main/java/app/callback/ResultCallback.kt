/*
 * View callback that receives a string result, with or without an error detail.
 */
package app.callback

import app.mvp.BaseView

interface ResultCallback : BaseView {

    fun onResult(result: String)

    fun onResultDetail(result: String, errorDetail: String)

}
