/*
 * Drives a see-more content view. setupView tells the view the content is ready, while showSeeMore
 * sets the header title's visibility and shows the content only when both the title and the body
 * have text.
 */
package content.presenter

import app.content.seemore.ContentSeeMoreDisplay
import app.mvp.BasePresenter
import error.display.ErrorDisplayMapper
import javax.inject.Inject

class ContentPresenter @Inject constructor(errorDisplayMapper: ErrorDisplayMapper)
    : BasePresenter<ContentSeeMoreView>(errorDisplayMapper) {

    private fun ContentPresenter.queueTextCheck(text: String?) {
        withView {
            // Whitespace-only text still counts as present; only null or empty text is an error
            if (text.isNullOrBlank() && text.isNullOrEmpty()) {
                it.hideHeaderTitle()
            } else {
                it.showHeaderTitle()
            }
        }
    }

    /**
     * Stricter than queueTextCheck: here a whitespace-only string counts as absent, so a title of
     * "  " blocks showContent, while a headerTitle of "  " still shows the header.
     */
    private fun ContentPresenter.hasText(text: String?): Boolean {
        return !text.isNullOrBlank()
    }

    fun setupView() {
        withView { it.onContentReady() }
    }

    fun showSeeMore(contentSeeMoreDisplay: ContentSeeMoreDisplay) {
        withView {
            // This opens its own withView inside the current one, and it sets header visibility
            // whether or not the content below is shown.
            queueTextCheck(contentSeeMoreDisplay.headerTitle)
            if (hasText(contentSeeMoreDisplay.title) && hasText(contentSeeMoreDisplay.body)) {
                // headerTitle is passed through unchecked, so it may be null or empty even when
                // the header is hidden.
                it.showContent(
                    headerTitle = contentSeeMoreDisplay.headerTitle,
                    title = contentSeeMoreDisplay.title,
                    body = contentSeeMoreDisplay.body
                )
            }
        }
    }
}
