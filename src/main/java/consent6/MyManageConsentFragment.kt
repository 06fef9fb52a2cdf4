/*
 * Shows the user's consent list and routes each change to a separate settings screen. The
 * presenter loads the data and calls back through MyManageConsentView. ConsentAdapter, built with
 * this fragment as its ResultListener, reports taps to onResult and onCancelled. An OK result from
 * SettingConsentActivity restarts the presenter. Analytics events are sent for the landing view,
 * taps, see-more and back presses.
 */
package consent6

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.common.enums.Language
import app.consent.display.ConsentInfoDisplay
import app.fragments.BaseFragment
import app.listener.ResultListener
import app.ui.binding.ManageConsentBinding
import app.util3.ifTrueGet
import consent.ConsentAdapter
import java.util.ArrayList
import javax.inject.Inject
import th.co.selrira.view.activity.consent.mymanageconsent.SettingConsentActivity
import th.`in`.robinhood.R
import res.ids.gone
import res.ids.hide
import res.ids.show
import v60.MyManageConsentPresenter
import v70.MyManageConsentView

class MyManageConsentFragment : BaseFragment(), MyManageConsentView, ResultListener {
    @Inject
    lateinit var presenter: MyManageConsentPresenter

    /**
     * The binding is held only between onCreateView and onDestroyView. Once it is cleared, the ?.
     * calls turn view updates into no-ops.
     */
    private var binding: ManageConsentBinding? = null

    private lateinit var adapter: ConsentAdapter

    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * fragment is being created, which the activity result API requires.
     */
    private val consentInfoLauncher: ActivityResultLauncher<ConsentInfoDisplay> = registerForActivityResult(SettingConsentActivity.ConsentContract()) { result ->
        handleConsentResult(result)
    }

    private fun trackLandingView() {
        // This runs from onViewCreated, so the event is sent each time the view is created again,
        // such as on return from the back stack.
        sendFirebaseEventAndParam(
                AnalyticsEvent("superapp_consent_landing_view"),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "SuperApp"),
                AnalyticsKeyValueParam("screen_name", getString(R.string.superapp_consent_screen))
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): MyManageConsentFragment {
            return MyManageConsentFragment()
        }
    }

    // Reloads the consent list after a consent was changed
    private fun handleConsentResult(result: Int?) {
        (result != null && result == Activity.RESULT_OK).ifTrueGet {
            presenter.start()
        }
    }

    private fun setupAdapter() {
        adapter = ConsentAdapter(this)
        binding?.consentInfoList?.adapter = adapter
    }


    override fun showErrorState() {
        binding?.run {
            consentInfoList.hide()
            errorStateLayout.show()
        }
    }

    override fun showContent() {
        binding?.run {
            consentInfoList.show()
            errorStateLayout.gone()
        }
    }

    fun initView() {
        setupAdapter()
    }

    override fun showConsentList(consentInfoList: ArrayList<ConsentInfoDisplay>) {
        val consentSomething = getString(R.string.pdpa_my_manage_consent_see_more_and_link)
        adapter.setBottomText(consentSomething)
        // Uses the lateinit adapter, so setupAdapter must have run first. The bottom text is set
        // again on every load.
        adapter.items = consentInfoList
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as lifecycle owner ties the callback to its lifecycle. Because the
        // callback is enabled, it takes over back presses and finishes the host activity after
        // logging.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                sendFirebaseEventAndParam(
                        AnalyticsEvent("app_my_consent_back"),
                )

                activity?.finish()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ManageConsentBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        // The adapter, which holds this fragment as its listener, is detached from the list before
        // the binding is dropped.
        binding?.consentInfoList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter is torn down here rather than in onDestroyView, so it can still call the
        // view after the binding is cleared.
        presenter.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapter must exist before start can reach showConsentList, and attach
        // gives the presenter its view before start runs.
        initView()
        presenter.attach(this)
        presenter.start()
        trackLandingView()
    }

    override fun onResult(consentInfoDisplay: ConsentInfoDisplay) {
        activity?.let {
            consentInfoLauncher.launch(consentInfoDisplay)
            sendFirebaseEventAndParam(
                    AnalyticsEvent("app_my_consent_tapped"),
                    AnalyticsKeyValueParam("consentType", consentInfoDisplay.consentType),
                    AnalyticsKeyValueParam("consentName", consentInfoDisplay.consentName)
            )
        }
    }

    override fun onCancelled() {
        activity?.let {
            // Compares against the enum's name string. Any other value, including an unknown
            // language, takes the else branch and its privacy page.
            if (getCurrentLanguage() == Language.EN.name) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/en/privacy"))
                it.startActivity(intent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/th/privacy"))
                it.startActivity(intent)
            }
            sendFirebaseEventAndParam(AnalyticsEvent("app_my_consent_seemore"))
        }
    }

}
