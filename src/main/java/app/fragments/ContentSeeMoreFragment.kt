/*
 * Shows a header title plus an HTML title and HTML body, taken from a ContentSeeMoreDisplay
 * argument. On view creation the fragment reads its arguments, attaches itself to the presenter
 * and asks it to set up. The presenter then calls back through the view methods, and
 * onContentReady hands the stored display to showSeeMore. A back press may first send a named
 * tracking event and then finishes the host activity.
 */
package app.fragments

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import app.content.seemore.ContentSeeMoreDisplay
import app.tracking.TrackingEvent
import app.ui.binding.SeeMoreBinding2
import content.presenter.ContentPresenter
import content.presenter.ContentSeeMoreView
import javax.inject.Inject
import res.ids.hide
import res.ids.show

class ContentSeeMoreFragment : BaseFragment(), ContentSeeMoreView {

    @Inject
    lateinit var presenter: ContentPresenter

    private lateinit var binding: SeeMoreBinding2
    /**
     * Null until readArguments runs, or when no display was passed; in that case onContentReady
     * does nothing.
     */
    private var contentSeeMoreDisplay: ContentSeeMoreDisplay? = null

    // A null value is rendered as the text "null".
    private fun parseHtml(content: String?): Spanned =
        HtmlCompat.fromHtml(content.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * Must run before presenter setup, because onContentReady reads the field it fills.
     */
    private fun readArguments() {
        arguments?.let {
            contentSeeMoreDisplay = it.getParcelable<ContentSeeMoreDisplay?>(CONTENT_SEE_MORE_DISPLAY_EXTRA)
        }
    }

    override fun showContent(headerTitle: String?, title: String?, body: String?) {
        binding.headerTitleName.text = headerTitle
        binding.seeMoreTitle.text = parseHtml(title)
        binding.seeMoreBody.text = parseHtml(body)
    }

    override fun hideHeaderTitle() {
        binding.headerTitleName.hide()
    }

    override fun onContentReady() {
        contentSeeMoreDisplay?.let {
            presenter.showSeeMore(it)
        }
    }

    override fun showHeaderTitle() {
        binding.headerTitleName.show()
    }

    /**
     * The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
     * destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    arguments?.let {
                        val firebaseTrackBackEvent = it.getString(FIREBASE_TRACK_BACK_EVENT_EXTRA)
                        firebaseTrackBackEvent?.let { evt ->
                            sendFirebaseEvent2(TrackingEvent(evt))
                        }
                    }
                    // Finishes the activity whether or not an event was sent, and this replaces
                    // the default back handling.
                    activity?.finish()
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SeeMoreBinding2.inflate(layoutInflater)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        // The display is read, then the view attached, before setupView may call back into this
        // fragment.
        presenter.attachView(this)
        presenter.setupView()
    }

    companion object {
        private const val CONTENT_SEE_MORE_DISPLAY_EXTRA = "CONTENT_SEE_MORE_DISPLAY_EXTRA"
        private const val FIREBASE_TRACK_BACK_EVENT_EXTRA = "FIREBASE_TRACK_BACK_EVENT_EXTRA"

        /**
         * Either argument may be null. A null display makes onContentReady skip the presenter, and
         * a null event name means a back press sends no event.
         */
        @JvmStatic
        fun newInstance(
            contentSeeMoreDisplay: ContentSeeMoreDisplay?,
            firebaseTrackBackEvent: String?
        ): ContentSeeMoreFragment {
            return ContentSeeMoreFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CONTENT_SEE_MORE_DISPLAY_EXTRA, contentSeeMoreDisplay)
                    putString(FIREBASE_TRACK_BACK_EVENT_EXTRA, firebaseTrackBackEvent)
                }
            }
        }
    }
}
