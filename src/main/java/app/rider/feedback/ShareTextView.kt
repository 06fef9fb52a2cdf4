/*
 * Receives the finished share text built by SharePresenter.
 */
package app.rider.feedback

import app.ui.LoadingAndErrorView

interface ShareTextView : LoadingAndErrorView {
    fun showShareText(shareText : String)
}
