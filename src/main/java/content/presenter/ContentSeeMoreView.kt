package content.presenter

import app.mvp.BaseView

/** The see-more screen (ContentSeeMoreFragment) as ContentPresenter drives it. */
interface ContentSeeMoreView : BaseView {
    fun onContentReady()
    fun showHeaderTitle()
    fun hideHeaderTitle()
    fun showContent(headerTitle: String?, title: String?, body: String?)
}
