/*
 * Hosts a promotion-code picker screen that shows one promotion fragment under a search toolbar
 * and forwards presenter results to it. onCreate reads the intent extras, builds the toolbar and
 * bindings, adds the fragment and then attaches and starts the presenter. When the fragment
 * attaches, onAttachFragment keeps it as the content and progress view, and presenter callbacks
 * reach it through those fields. The service type from the intent is reused for every load and
 * search, and it falls back to FOOD when absent.
 */
package th.co.selrira.view.activity.promotioncode

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import javax.inject.Inject
import th.co.selrira.common.x.SuperAppServiceType
import th.co.selrira.g.PromotionCodeBinding
import th.co.selrira.g.SearchBarBinding
import th.co.selrira.g.ToolbarBinding
import th.co.selrira.i.d.ConditionalExecutor
import th.`in`.robinhood.R
import th.co.selrira.j.FragmentUtils
import th.co.selrira.j.ViewUtils
import th.co.selrira.l.g.AnalyticsEvent
import th.co.selrira.l.g.AnalyticsParam
import th.co.selrira.l.m.b.g.ErrorDisplay
import th.co.selrira.l.m.b.o.ListOrderMenu
import th.co.selrira.l.m.b.t.PromoCodeDisplay
import th.co.selrira.l.m.b.t.PromotionListData
import th.co.selrira.l.n.s.PromotionCodePresenter
import th.co.selrira.l.p.t.PromotionCodeView
import th.co.selrira.p.b.ToolbarType
import th.co.selrira.p.c.i.PromotionListFragment
import th.co.selrira.p.c.s.PromotionCodeFragment
import th.co.selrira.p.d.PromotionContentView
import th.co.selrira.p.d.PromotionListView
import th.co.selrira.p.d.PromotionProgressView
import th.co.selrira.view.activity.BaseToolbarActivity
import th.co.selrira.view.custom.MessageDialog
import th.co.selrira.view.custom.edittext.RegexInputFilter

/**
 * Implements PromotionCodeView, so the presenter drives progress, list data, errors and
 * onViewReady through the overrides below.
 */
class PromotionCodeActivity : BaseToolbarActivity(), PromotionCodeView {

    @Inject
    lateinit var presenter: PromotionCodePresenter

    private var binding: PromotionCodeBinding? = null

    private var toolbarBinding: ToolbarBinding? = null

    private var searchBinding: SearchBarBinding? = null

    /**
     * Set from onAttachFragment when a PromotionListFragment attaches. It stays null otherwise.
     */
    private var listView: PromotionListView<PromoCodeDisplay>? = null

    /**
     * Both this field and progressView point at the same PromotionCodeFragment once it attaches.
     * Until then, calls on them through ?. do nothing.
     */
    private var contentView: PromotionContentView? = null
    private var progressView: PromotionProgressView? = null

    private var serviceType: SuperAppServiceType? = null

    //region PromotionCodeView
    override fun showPromotionList(promotionListData: PromotionListData) {
        ArrayList(promotionListData.promotions)
        contentView?.setData(promotionListData)
    }

    override fun hideProgress() {
        progressView?.hideProgress()
    }

    override fun showProgress() {
        progressView?.showProgress()
    }

    /**
     * The OK button closes the screen, so any presenter error ends this activity.
     */
    override fun showError(errorDisplay: ErrorDisplay) {
        showErrorDialog(errorDisplay, DialogInterface.OnClickListener { di, i ->
            finishWithBottomDownAnimation()
        })
    }

    /**
     * The search listeners are wired only when the presenter reports the view ready, not in
     * onCreate.
     */
    override fun onViewReady() {
        setupSearchButtonListener()
        setupSearchField()
    }
    //endregion

    //region BaseActivity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PromotionCodeBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The extras are read before initialize() because showPromotionFragment passes serviceType
        // on to the fragment.
        readIntentExtras()
        initialize()
        // This runs after initialize(), so the fragment has already been added before the
        // presenter starts.
        loadPromotionCodes(serviceType ?: SuperAppServiceType.FOOD)
    }

    override fun onBackPressed() {
        // The cancel event is logged both for the system back action and for the toolbar close
        // icon, which routes here.
        sendFirebaseEvent(AnalyticsEvent("basket_incart_promotion_cancel"))
        finishWithBottomDownAnimation()
    }

    override fun onDestroy() {
        binding = null
        toolbarBinding = null
        searchBinding = null
        // The bindings are cleared and the presenter detached before super.onDestroy(), so no late
        // callback reaches the released views.
        presenter.detach()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar back control, shown with the close icon by
        // setupActionBar.
        return if (item.itemId == android.R.id.home) {
            this.onBackPressed()
            true
        } else false
    }
    //endregion


    override fun setupActionBar() {
        // The search toolbar type is assigned before super.setupActionBar() runs.
        toolbarType = (ToolbarType.TOOLBAR_WITH_SEARCH)
        super.setupActionBar()
        showBackButton(R.drawable.ic_close)
        setStatusBarColor(R.color.fake_gray)
    }

    /**
     * The fragment is cast to its view interfaces here. Other fragment types leave the fields
     * unchanged.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is PromotionListFragment) {
            listView = fragment as PromotionListView<PromoCodeDisplay>
        } else if (fragment is PromotionCodeFragment) {
            contentView = fragment as PromotionContentView
            progressView = fragment as PromotionProgressView
        }
    }

    fun loadPromotionCodes(serviceType: SuperAppServiceType) {

        // The presenter is attached and started on every call, but codes are loaded only when an
        // order menu came in the intent. If that extra was null, nothing is requested here.
        presenter!!.attach(this)
        presenter!!.start()
        if (orderMenu != null) {
            presenter!!.loadPromotionCodes(serviceType, 0)
        }

    }

    fun showPromotionFragment() {

        // If the content binding is gone, no fragment is added.
        val container = binding ?: return
        val fragment = PromotionCodeFragment.create(serviceType ?: SuperAppServiceType.FOOD)
        FragmentUtils.add(this, fragment, container.fragmentContainer.id)

    }

    /**
     * This comes from the intent extra. If it is null, loadPromotionCodes skips the initial load.
     */
    private var orderMenu: ListOrderMenu? = null

    private fun initialize() {
        setupActionBar()
        initBindings()
        showPromotionFragment()
    }

    /**
     * The toolbar binding comes from the activity root, and the search binding from the toolbar's
     * searchBar. If the first step fails, the second is skipped.
     */
    private fun initBindings() {
        if (binding != null) {
            toolbarBinding = ToolbarBinding.bind(binding!!.root)
        }
        if (toolbarBinding != null) {
            searchBinding = SearchBarBinding.bind(toolbarBinding!!.searchBar)
        }
    }

    /**
     * Without extras, both fields stay null and callers fall back to FOOD.
     */
    private fun readIntentExtras() {
        val extras = intent.extras
        if (extras != null) {
            orderMenu = extras.getParcelable(ORDER_MENU_LIST_EXTRAS)
            serviceType = extras.getSerializable(SERVICE_TYPE_EXTRAS) as SuperAppServiceType
        }
    }

    /**
     * A retry is forwarded to the fragment through progressView.
     */
    override fun onRetryClicked() {
        progressView?.onRetryClicked()
    }

    private fun setupSearchField() {
        val search = searchBinding ?: return

        val autoCompleteTextView = search.autoComplete ?: return

        autoCompleteTextView.hint = getString(R.string.basket_promo_code_search_placeholder)
        // Input is limited to characters matching the regex pattern and to at most 15 characters.
        val filters = arrayOf<InputFilter>(RegexInputFilter.create("[0-9a-zA-Z\\u0E7F]"), InputFilter.LengthFilter(15))
        autoCompleteTextView.filters = filters
        autoCompleteTextView.setOnClickListener { onSearchFieldClick(autoCompleteTextView) }
        autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {

                // This fires when text is removed at index 0 and nothing is inserted. Clearing
                // "ABC" gives start 0, before 3, count 0, so the full list is reloaded and the
                // cursor hidden. Deleting only the first character also matches.
                val result = ConditionalExecutor.executeIf(before != 0 && count == 0 && start == 0) {
                    presenter!!.loadPromotionCodes(serviceType ?: SuperAppServiceType.FOOD, 0)
                    autoCompleteTextView.isCursorVisible = false
                }
                // When executeIf returns null, the editor-action listener is installed again.
                if (result == null) {
                    setupEditorActionListener()
                }
            }

            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupSearchButtonListener() {
        val search = searchBinding ?: return
        search.searchIcon.setOnClickListener { onSearchButtonClick(search) }
    }

    /**
     * The search runs only for non-empty text, but the keyboard is hidden and the clear icon shown
     * in every case.
     */
    private fun onSearchButtonClick(search: SearchBarBinding) {
        ConditionalExecutor.executeIf(search.autoComplete.text.isNotEmpty()) {
            presenter.search(serviceType ?: SuperAppServiceType.FOOD, search.autoComplete.text.toString())
        }
        hideKeyboard()
        showClearIcon()
    }

    /**
     * Tapping the field swaps back to the search icon and shows the cursor for editing.
     */
    private fun onSearchFieldClick(autoCompleteTextView: AutoCompleteTextView) {
        showSearchIcon()
        autoCompleteTextView.requestFocus()
        autoCompleteTextView.isCursorVisible = true
    }

    private fun setupEditorActionListener() {
        val search = searchBinding ?: return

        val autoCompleteTextView = search.autoComplete ?: return

        // The listener returns true for every action, so all IME actions are consumed. Only
        // IME_ACTION_DONE logs the typed value, even when it is empty, and searches when the text
        // is non-empty.
        autoCompleteTextView.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendFirebaseEventAndParam(
                        AnalyticsEvent("basket_incart_promotion_input_search"),
                        AnalyticsParam(
                                "value",
                                autoCompleteTextView.text.toString()
                        )
                )
                ConditionalExecutor.executeIf(autoCompleteTextView.text.isNotEmpty()) {
                    presenter!!.search(
                            serviceType ?: SuperAppServiceType.FOOD,
                            autoCompleteTextView.text.toString()
                    )
                }
                autoCompleteTextView.isCursorVisible = false
                hideKeyboard()
                showClearIcon()
            }
            true
        }
    }

    /**
     * This and showSearchIcon are mirror images, so exactly one of the two icons is visible after
     * either call.
     */
    private fun showClearIcon() {
        val search = searchBinding ?: return

        ViewUtils.show(search.clearIcon)
        ViewUtils.hide(search.searchIcon)
    }

    private fun showSearchIcon() {
        val search = searchBinding ?: return

        ViewUtils.show(search.searchIcon)
        ViewUtils.hide(search.clearIcon)
    }

    /**
     * The dialog cannot be cancelled, so the positive button, and with it the listener, is the
     * only way out. A null title or message is shown as "".
     */
    private fun showErrorDialog(
            errorData: ErrorDisplay,
            listener: DialogInterface.OnClickListener
    ) {

        val builder = MessageDialog(this).build()
        builder.setTitle(errorData.title ?: "")
        builder.setMessage(errorData.message ?: "")
        builder.setPositiveButton(getString(R.string.common_dialog_ok), listener)
        builder.setCancelable(false)
        builder.show()
    }


    companion object {
        private const val ORDER_MENU_LIST_EXTRAS = "ORDER_MENU_LIST_DISPLAY_EXTRA"
        private const val SERVICE_TYPE_EXTRAS = "SERVICE_TYPE_EXTRA"

        /**
         * The extra keys must match those read in readIntentExtras. A null order menu is allowed
         * but suppresses the initial load, while serviceType must be non-null.
         */
        fun newIntent(
                context: Context,
                orderMenuListDisplay: ListOrderMenu?,
                serviceType: SuperAppServiceType
        ): Intent {
            val intent = Intent(context, PromotionCodeActivity::class.java)

            intent.putExtra(ORDER_MENU_LIST_EXTRAS, orderMenuListDisplay)
            intent.putExtra(SERVICE_TYPE_EXTRAS, serviceType)

            return intent
        }
    }
}
