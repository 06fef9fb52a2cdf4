/*
 * Displays terms-and-conditions HTML in a WebView and enables the agree button once the content
 * fits or is scrolled near its end. newInstance stores the HTML, setupContent loads it, and the
 * page's visible commit starts a two-second main-thread timer whose callback, checkContentFits,
 * installs a scroll listener running checkScrolledToEnd. The timer lives in a CompositeDisposable
 * created per view and disposed in onDestroyView. Agree and refuse clicks log analytics and call
 * the StateListener host.
 */
package app.terms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.fragments.BaseFragment
import app.listener.StateListener
import app.logging.Logger2
import app.ui.binding.TermsAndConditionBinding2
import th.`in`.robinhood.R
import res.ids.setOnClickAction
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class TermsFragment : BaseFragment() {

    companion object {
        /**
         * Stores the HTML under the key setupContent reads; arguments survive fragment recreation.
         */
        @JvmStatic
        fun newInstance(htmlData: String): TermsFragment {
            val fragment = TermsFragment()
            val bundle = Bundle()
            bundle.putString("HTML_DATA_EXTRA", htmlData)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding : TermsAndConditionBinding2
    private var listener: StateListener? = null

    private var disposable: CompositeDisposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement StateListener, or this cast throws ClassCastException.
        listener = context as StateListener
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstance: Bundle?): View {
        binding = TermsAndConditionBinding2.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancels a pending timer so checkContentFits does not run after the view is destroyed.
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        // A fresh container per view, since a disposed one would dispose anything added to it.
        disposable = CompositeDisposable()
        setupContent()
        sendFirebaseEventAndParam2(
            AnalyticsEvent("registration_tnc_landing_view"),
            AnalyticsKeyValueParam("screen_name",
                getString(R.string.register_tnc_screen))
        )
    }

    private fun scheduleScrollCheck() {
        try{
            val timeUntilCheckInSeconds: Long = 2
            // Fires checkContentFits after two seconds on the main thread, where view access must
            // happen.
            val c1 = Completable.timer(
                timeUntilCheckInSeconds,
                TimeUnit.SECONDS,
                AndroidSchedulers.mainThread())
                .subscribe {
                    checkContentFits()
                }

            disposable?.add(c1)
        }
        catch (t : Throwable) {
            // If scheduling throws, the host still receives onDetach, and the error is logged.
            listener?.let { it.onDetach() }
            Logger2.logException(t)
        }
    }

    private fun checkContentFits() {
        val b = this.binding
        // From now on every scroll of the web view re-runs checkScrolledToEnd.
        b.wvTermAndCondition.viewTreeObserver.addOnScrollChangedListener { checkScrolledToEnd(b) }
        if (b.wvTermAndCondition.contentHeight <= b.wvTermAndCondition.height) {
            // The content fits the web view, so there is nothing to scroll.
            b.agreeButton.isEnabled = true
        }
        listener?.let { it.onDetach() }
    }

    private fun setupContent() {
        // Null when the fragment was not built through newInstance; the load below then uses an
        // empty string.
        val htmlString = arguments?.getString("HTML_DATA_EXTRA")

        val b = this.binding

        b.wvTermAndCondition.settings.javaScriptEnabled = true
        b.wvTermAndCondition.loadDataWithBaseURL("", htmlString?:"", "text/html", "UTF-8", "")
        b.wvTermAndCondition.webViewClient = object : WebViewClient() {
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                scheduleScrollCheck()
            }
        }

        b.agreeButton.setOnClickAction {
            sendFirebaseEventAndParam2(
                AnalyticsEvent("registration_tnc_confirm_click"),
                AnalyticsKeyValueParam("screen_name",
                    getString(R.string.register_tnc_screen))
            )
            // Agreeing calls the host's onAttach; refusing below calls onEnabled.
            listener?.let { it.onAttach() }
        }

        b.tvRefuse.setOnClickAction {
            sendFirebaseEventAndParam2(
                AnalyticsEvent("registration_tnc_decline_click"),
                AnalyticsKeyValueParam("screen_name",
                    getString(R.string.register_tnc_screen))
            )
            listener?.let { it.onEnabled() }
        }
    }

    private fun checkScrolledToEnd(b: TermsAndConditionBinding2) {
        // Example: scale 2.0 and contentHeight 1000 give 2000; minus height 800 and the 20-pixel
        // margin leaves 1180, so scrollY of 1180 or more enables the button, which is never
        // disabled here.
        val scrollEndMinusMariginOfError: Int =
            ((b.wvTermAndCondition.scale * b.wvTermAndCondition.contentHeight).toDouble()
                .let { floor(it) } - b.wvTermAndCondition.height - 20).toInt()
        if (b.wvTermAndCondition.scrollY >= scrollEndMinusMariginOfError) {
            b.agreeButton.isEnabled = true
        }
    }
}
