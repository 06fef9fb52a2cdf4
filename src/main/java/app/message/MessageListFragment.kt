/*
 * Shows a paged list of inquiry messages of one NotificationType and acts as the view for
 * InquiryPresenter and DeeplinkPresenter. newInstance packs the arguments, onCreate reads them
 * back, and onViewCreated attaches both presenters and asks for the first page. The presenter then
 * calls view methods such as appendMessages, replaceMessages and setPagingState to fill the
 * adapter. The fragment keeps its own `messages` list in step with the adapter, and the paging
 * fields (currentPage, hasMore, requesting, pageLoading) decide when scrolling loads another page.
 * Listener callbacks such as onItemIncremented and onItemChanged route taps, deletes and
 * impressions to the presenters and send Firebase events chosen by messageType and serviceType.
 */
package app.message

import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket.listener.BasketMenuListener
import app.common.enums.BannerType
import app.common.enums.NotificationType
import app.di3.fragmentComponent
import app.errors.factories.DialogMessageDisplay
import app.errors.factories.ErrorDisplay
import app.inquiry.DeeplinkPresenter
import app.inquiry.DeeplinkView
import app.inquiry.InquiryPresenter
import app.inquiry.InquiryView
import app.inquiry3.InquiryMessageDisplay
import app.listeners.RefreshListener
import app.message.di.MessageComponent
import message.ui.binding.FragmentMessageBinding
import app.superapp.adapter.DisplayListAdapter
import app.util3.ActivityUtils
import app.util3.ifTrueGet
import app.util3.isScrolledToBottom
import app.util3.gone
import app.util3.invisible
import app.util3.visible
import dialog.ActionBottomSheet
import javax.inject.Inject
import java.util.concurrent.atomic.AtomicBoolean
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.view.activity.WebViewActivity
import th.`in`.robinhood.message.R

class MessageListFragment : BaseFragment(), InquiryView, DeeplinkView, BasketMenuListener, RefreshListener {

    companion object {
        /**
         * Stores every value under a Bundle key that readArguments reads back, so a key renamed
         * here must be renamed there too. messageType is stored as a Serializable enum.
         */
        fun newInstance(
            messageType: NotificationType,
            defaultTabIndex: Int,
            isFromFabNavigate: Boolean,
            superAppServiceType: String
        ): MessageListFragment {
            val fragment = MessageListFragment()
            val bundle = Bundle()
            bundle.putSerializable("MESSAGE_TYPE_EXTRA", messageType)
            bundle.putInt("DEFAULT_TAB_INDEX_EXTRA", defaultTabIndex)
            bundle.putBoolean("IS_FROM_FAB_NAVIGATE", isFromFabNavigate)
            bundle.putString("SERVICE_TYPE_EXTRA", superAppServiceType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Filled by inject(). Being lateinit, it must be injected before onViewCreated calls setView
     * on it.
     */
    @Inject
    lateinit var presenter: InquiryPresenter

    @Inject
    lateinit var navigatePresenter: DeeplinkPresenter

    /**
     * Set only through setPagingState and cleared in onVoucherApplied. While false, scrolling to
     * the bottom requests nothing.
     */
    private var hasMore: Boolean = false
    /**
     * Nullable because onDestroyView sets it to null. After that, every `?.` mutation on it does
     * nothing until onVoucherApplied assigns a fresh list. It is also the list handed to
     * presenter.loadCards on a confirmed delete.
     */
    private var messages: ArrayList<InquiryMessageDisplay>? = arrayListOf()
    /**
     * Assigned only inside readArguments, so a fragment created without arguments throws on first
     * access. Use newInstance.
     */
    private lateinit var messageType: NotificationType
    /**
     * Holds the last page the presenter reported. Scroll loads ask for currentPage + 1, and
     * refresh and onVoucherApplied reset it to 0.
     */
    private var currentPage = 0
    /**
     * Blocks scroll loads while true. The shown code only resets it to false, in onRefreshing and
     * onVoucherApplied.
     */
    private var requesting = false
    /**
     * Message ids already sent as display events by onItemRemoved. It grows by at most one id per
     * call and stops at 20 entries.
     */
    private var displayedMessageIds = arrayListOf<Int>()
    /**
     * The same AtomicBoolean object is passed to presenter.loadInquiries, so the presenter can
     * change it and the scroll listener sees the change without any callback.
     */
    private var pageLoading = AtomicBoolean(false)
    private lateinit var binding: FragmentMessageBinding
    /**
     * Starts from the DEFAULT_TAB_INDEX_EXTRA argument and is replaced by the selected type's
     * value in onVoucherApplied.
     */
    private var tabIndex: Int = 0
    /**
     * Built when the fragment is constructed, with this fragment as its listener. It therefore
     * outlives each view and is only attached to rvMessage in setupViews.
     */
    private var adapter = DisplayListAdapter(this)
    private var fromFabNavigate: Boolean = false
    /**
     * Compared by name with BannerType.FOOD and BannerType.MART to choose analytics events. Any
     * other value sends none of the Food or Mart specific events.
     */
    private var serviceType: String = BannerType.FOOD.name

    /**
     * Called from onCreate. Missing keys fall back to tab 0, not-from-FAB and the FOOD service
     * name, but a missing MESSAGE_TYPE_EXTRA makes the non-null cast throw.
     */
    private fun readArguments() {
        arguments?.apply {
            messageType = getSerializable("MESSAGE_TYPE_EXTRA") as NotificationType
            tabIndex = getInt("DEFAULT_TAB_INDEX_EXTRA", 0)
            fromFabNavigate = getBoolean("IS_FROM_FAB_NAVIGATE")
            serviceType = getString("SERVICE_TYPE_EXTRA") ?: BannerType.FOOD.name
        }
    }

    /**
     * Only GLOBAL lists send a landing event here. Every other type sends nothing.
     */
    private fun trackLandingView() {
        when (messageType) {
            NotificationType.GLOBAL -> {
                trackGlobalLandingView()
            }
            else -> {
            }
        }
    }

    /**
     * Chooses the Food or Mart landing event by serviceType. Any other service type sends no
     * event.
     */
    private fun trackGlobalLandingView() {
        if (serviceType == BannerType.FOOD.name) {
            sendFirebaseEventAndParam(
                AnalyticsEvent("food_messagegeneral_landing_view"),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "Food"),
                AnalyticsKeyValueParam("screen_name", getString(th.`in`.robinhood.R.string.food_messagegeneral_screen))
            )
        } else if (serviceType == BannerType.MART.name) {
            sendFirebaseEventAndParam(
                AnalyticsEvent("mart_messagegeneral_landing_view"),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "Mart"),
                AnalyticsKeyValueParam(
                    "screen_name",
                    getString(R.string.mart_messagegeneral_screen)
                )
            )
        }
    }

    /**
     * GLOBAL reuses trackGlobalLandingView, so Mart global lists are tracked too. INDIVIDUAL lists
     * send an event only for the FOOD service.
     */
    private fun trackFoodLanding() {
        when (messageType) {
            NotificationType.GLOBAL -> {
                trackGlobalLandingView()
            }
            NotificationType.INDIVIDUAL -> {
                if (serviceType == BannerType.FOOD.name) {
                    sendFirebaseEventAndParam(
                        AnalyticsEvent("food_messagespecial_landing_view"),
                        AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                        AnalyticsKeyValueParam("content_group", "Food"),
                        AnalyticsKeyValueParam(
                            "screen_name",
                            getString(th.`in`.robinhood.R.string.food_messagespecial_screen)
                        )
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * Does not depend on serviceType. Callers invoke it only when the screen was not opened from
     * the FAB.
     */
    private fun trackSuperAppLanding() {
        when (messageType) {
            NotificationType.GLOBAL -> {
                sendFirebaseEventAndParam(
                    AnalyticsEvent("superapp_messagegeneral_landing_view"),
                    AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                    AnalyticsKeyValueParam("content_group", "SuperApp"),
                    AnalyticsKeyValueParam(
                        "screen_name",
                        getString(th.`in`.robinhood.R.string.superapp_messagegeneral_screen)
                    )
                )
            }
            NotificationType.INDIVIDUAL -> {
                sendFirebaseEventAndParam(
                    AnalyticsEvent("superapp_messagespecial_landing_view"),
                    AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                    AnalyticsKeyValueParam("content_group", "SuperApp"),
                    AnalyticsKeyValueParam(
                        "screen_name",
                        getString(th.`in`.robinhood.R.string.superapp_messagespecial_screen)
                    )
                )
            }
            else -> {
            }
        }
    }

    /**
     * Sends only for the FOOD service. For a type other than INDIVIDUAL or GLOBAL, both the
     * messageType and screen_name params are empty strings. For example, ANNOUNCEMENT sends
     * messageType "".
     */
    private fun trackFoodTypeSelect() {
        if (serviceType == BannerType.FOOD.name) {
            val (messageTypeName, screenName) = when (messageType) {
                NotificationType.INDIVIDUAL -> {
                    Pair(
                        getString(R.string.message_individual),
                        getString(th.`in`.robinhood.R.string.food_messagespecial_screen)
                    )
                }
                NotificationType.GLOBAL -> {
                    Pair(
                        getString(R.string.message_global),
                        getString(th.`in`.robinhood.R.string.food_messagegeneral_screen)
                    )
                }
                else -> Pair("", "")
            }

            sendFirebaseEventAndParam(
                AnalyticsEvent("food_message_typeselect_click"),
                AnalyticsKeyValueParam("messageType", messageTypeName),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "Food"),
                AnalyticsKeyValueParam("screen_name", screenName)
            )
        }
    }

    /**
     * Runs from setupViews, after the adapter is attached. The listener both triggers page loads
     * and switches pull-to-refresh on or off by scroll position.
     */
    private fun setupScrollListener() {
        binding.rvMessage.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // RecyclerView also calls onScrolled with a zero delta after layout changes.
                    // Skipping those keeps a layout pass from triggering a load.
                    if (dx == 0 && dy == 0) return
                    // Scopes to rvMessage itself, so isScrolledToBottom and canScrollVertically
                    // are read from the list being scrolled.
                    with(this@apply) {
                        // All four conditions must hold. For example, at the bottom with hasMore
                        // true, both flags false and currentPage 2, page 3 is requested.
                        // currentPage only moves when the presenter later calls setPagingState.
                        if (isScrolledToBottom && hasMore && !pageLoading.get() && !requesting) {
                            presenter.checkMessageTypeGetData(
                                currentPage + 1,
                                tabIndex,
                                messageType,
                                isMessage = fromFabNavigate
                            )
                        }
                        // Pull-to-refresh is only enabled while the list is at its top
                        if (!canScrollVertically(-1)) {
                            // canScrollVertically(-1) is false only when the list cannot move
                            // further up, which means it is at its top.
                            binding.swipeRefresh.setEnable(true)
                        } else {
                            binding.swipeRefresh.setEnable(false)
                        }
                    }
                }
            })
        }
    }

    /**
     * Reached from loadWithConnectionCheck when there is no connection. It tells the presenter the
     * load has finished before showing the popup.
     */
    private fun showNoInternetPopup() {
        presenter.onLoadFinished()
        showPopupNoInternet()
    }

    /**
     * Passes the URL as-is to whichever app handles ACTION_VIEW for its scheme.
     */
    override fun openExternalUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onItemIncremented(display: InquiryMessageDisplay, position: Int) {
        if (display.deeplink.startsWith("brazeActions://")) {
            brazeManager.handleDeepLink(display.deeplink)
        } else {
            navigatePresenter.showDisplay(display)
        }

        when (messageType) {
            NotificationType.INDIVIDUAL,
            NotificationType.GLOBAL, NotificationType.ANNOUNCEMENT,
            NotificationType.MESSAGE -> {
                // Runs on every tap of these types, before any analytics, whatever the service.
                presenter.requestDismiss(display, position, tabIndex)
                // SuperApp events are skipped for FAB-opened screens. ANNOUNCEMENT and MESSAGE
                // produce an empty action and screen name.
                if (!fromFabNavigate) {
                    val (actionName, screenName) = when (messageType) {
                        NotificationType.INDIVIDUAL -> {
                            Pair(
                                "superapp_messagespecial_select_click",
                                getString(th.`in`.robinhood.R.string.superapp_messagespecial_screen)
                            )
                        }
                        NotificationType.GLOBAL -> {
                            Pair(
                                "superapp_messagegeneral_select_click",
                                getString(th.`in`.robinhood.R.string.superapp_messagegeneral_screen)
                            )
                        }
                        else -> Pair("", "")
                    }

                    sendFirebaseEventAndParam(
                        AnalyticsEvent(actionName),
                        AnalyticsKeyValueParam("messageId", display.messageId),
                        AnalyticsKeyValueParam("message_detail", display.body),
                        AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                        AnalyticsKeyValueParam("content_group", "SuperApp"),
                        AnalyticsKeyValueParam("screen_name", screenName)
                    )
                }
                // Branches on the tapped message's own service, not on the fragment's serviceType.
                // A Mart message in a Food list is therefore tracked as Mart.
                when (display.service) {
                    BannerType.FOOD.name -> {
                        when (messageType) {
                            NotificationType.INDIVIDUAL -> {
                                sendFirebaseEventAndParam(
                                    AnalyticsEvent("food_messagespecial_select_click"),
                                    AnalyticsKeyValueParam("messageId", display.messageId),
                                    AnalyticsKeyValueParam(
                                        "user_id",
                                        encryptedSharedPreferenceHelper.getUserId()
                                    ),
                                    AnalyticsKeyValueParam("content_group", "Food"),
                                    AnalyticsKeyValueParam(
                                        "screen_name",
                                        getString(th.`in`.robinhood.R.string.food_messagespecial_screen)
                                    )
                                )
                            }
                            NotificationType.GLOBAL -> {
                                sendFirebaseEventAndParam(
                                    AnalyticsEvent("food_messagegeneral_select_click"),
                                    AnalyticsKeyValueParam("messageId", display.messageId),
                                    AnalyticsKeyValueParam(
                                        "user_id",
                                        encryptedSharedPreferenceHelper.getUserId()
                                    ),
                                    AnalyticsKeyValueParam("content_group", "Food"),
                                    AnalyticsKeyValueParam(
                                        "screen_name",
                                        getString(th.`in`.robinhood.R.string.food_messagegeneral_screen)
                                    )
                                )
                            }
                            else -> {
                            }
                        }
                    }
                    BannerType.MART.name -> {
                        when (messageType) {
                            NotificationType.INDIVIDUAL -> {
                                trackMartSelect(
                                    "mart_messagespecial_select_click",
                                    display,
                                    "Receipt Message",
                                    getString(R.string.mart_messagespecial_screen)
                                )
                            }
                            NotificationType.GLOBAL -> {
                                trackMartSelect(
                                    "mart_messagegeneral_select_click",
                                    display,
                                    "Promotion Message",
                                    getString(R.string.mart_messagegeneral_screen)
                                )

                                // A Mart global tap sends a second event with the same parameters
                                // as the select click.
                                trackMartSelect(
                                    "mart_messagegeneraldetails_landing_view",
                                    display,
                                    "Promotion Message",
                                    getString(R.string.mart_messagegeneral_screen)
                                )
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            // PROMOTION cards are neither dismissed nor tracked here. The presenter handles the
            // click.
            NotificationType.PROMOTION -> {
                presenter.onCardClicked(display, position)
            }
            else -> {
            }
        }
    }

    /**
     * Clears only the adapter. The `messages` list is left as it is.
     */
    override fun clearAdapter() {
        adapter.clearDisplays()
    }

    /**
     * The presenter reports the page it just loaded and whether another exists. The scroll
     * listener uses both values to build its next request.
     */
    override fun setPagingState(page: Int, hasMore: Boolean) {
        this.hasMore = hasMore
        this.currentPage = page
    }

    override fun refreshItem(position: Int) {
        adapter.notifyItemChanged(position)
    }

    /**
     * Sends delete analytics only for the MART service. param_seq is the adapter position passed
     * in.
     */
    override fun onItemDecremented(display: InquiryMessageDisplay, position: Int) {
        when (messageType) {
            NotificationType.INDIVIDUAL -> {
                if (serviceType == BannerType.MART.name) {
                    sendFirebaseEventAndParam(
                        AnalyticsEvent("mart_notification_delete_individual"),
                        AnalyticsKeyValueParam("param_id", display.messageId),
                        AnalyticsKeyValueParam("param_name", display.subject),
                        AnalyticsKeyValueParam("param_seq", position),
                        AnalyticsKeyValueParam("param_value", display.deeplink),
                        AnalyticsKeyValueParam("param_category", display.category),
                        AnalyticsKeyValueParam("param_service", display.service)
                    )
                }
            }
            // Same event shape as the individual branch, under the global event name.
            NotificationType.GLOBAL -> {
                if (serviceType == BannerType.MART.name) {
                    sendFirebaseEventAndParam(
                        AnalyticsEvent("mart_notification_delete_global"),
                        AnalyticsKeyValueParam("param_id", display.messageId),
                        AnalyticsKeyValueParam("param_name", display.subject),
                        AnalyticsKeyValueParam("param_seq", position),
                        AnalyticsKeyValueParam("param_value", display.deeplink),
                        AnalyticsKeyValueParam("param_value", display.deeplink),
                        AnalyticsKeyValueParam("param_category", display.category),
                        AnalyticsKeyValueParam("param_service", display.service)
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only PROMOTION lists report an impression for the given position.
     */
    override fun onTabSelected(position: Int) {
        when (messageType) {
            NotificationType.PROMOTION -> presenter.onCardImpression(position)
            else -> {
            }
        }
    }

    /**
     * showContent, showDialog and showErrorState each make exactly one of the list, the empty view
     * and the system error panel visible.
     */
    override fun showContent() {
        binding.nsvEmptyMessage.gone()
        binding.rvMessage.visible()
        binding.nsvSystemErrorState.gone()
    }

    /**
     * Uses the shared error snackbar background and icon.
     */
    override fun showDeleteError() {
        val message = getString(R.string.message_delete_error)
        showSnackBar(
            message,
            th.`in`.robinhood.R.drawable.bg_common_snackbar_error,
            th.`in`.robinhood.R.drawable.ic_common_snack_bar_error
        )
    }

    /**
     * Fills the inline system error panel with the error's title and message and hides the list.
     * No dialog window is opened.
     */
    override fun showDialog(errorDisplay: ErrorDisplay) {
        binding.nsvEmptyMessage.gone()
        binding.rvMessage.gone()
        binding.nsvSystemErrorState.visible()
        binding.errorState.title.text = errorDisplay.titleText
        binding.errorState.body.text = errorDisplay.messageOrEmpty
    }

    /**
     * Sends a display event per message. `and` evaluates both sides, and ifTrueGet runs the block
     * only when the combined condition is true. For example, with 20 ids already stored, a new id
     * sends nothing and is not stored.
     */
    override fun onItemRemoved(display: InquiryMessageDisplay, position: Int) {
        // Each message is tracked once, for at most 20 messages
        ((!displayedMessageIds.contains(display.messageId)) and (displayedMessageIds.size < 20)).ifTrueGet {
            when (messageType) {
                NotificationType.INDIVIDUAL -> {
                    // Any service other than MART, including FOOD, uses the navbar event name.
                    val event = if (serviceType == BannerType.MART.name) {
                        AnalyticsEvent("mart_notification_landing_individual")
                    } else {
                        AnalyticsEvent("navbar_message_individual_display")
                    }
                    sendFirebaseEventAndParam(
                        event,
                        AnalyticsKeyValueParam("param_id", display.messageId),
                        AnalyticsKeyValueParam("param_name", display.subject),
                        AnalyticsKeyValueParam("param_seq", position),
                        AnalyticsKeyValueParam("param_value", display.deeplink)
                    )
                }
                NotificationType.GLOBAL -> {
                    val event = if (serviceType == BannerType.MART.name) {
                        AnalyticsEvent("mart_notification_landing_global")
                    } else {
                        AnalyticsEvent("navbar_message_global_display")
                    }
                    sendFirebaseEventAndParam(
                        event,
                        AnalyticsKeyValueParam("param_id", display.messageId),
                        AnalyticsKeyValueParam("param_name", display.subject),
                        AnalyticsKeyValueParam("param_seq", position),
                        AnalyticsKeyValueParam("param_value", display.deeplink)
                    )
                }
                else -> {
                }
            }
            // Runs for every type that passes the check, including types that sent no event, so
            // those ids also count toward the 20.
            displayedMessageIds.add(display.messageId)
        }
    }

    /**
     * Releases both presenters at once. onDestroy and onDestroyView also release them separately.
     */
    override fun destroyPresenter() {
        presenter.onDestroy()
        navigatePresenter.onDestroy()
    }

    /**
     * Asks for confirmation in a non-cancelable bottom sheet. The first callback does nothing, and
     * the second routes the item to the presenter by messageType. The SuperApp delete event is
     * sent as soon as the sheet opens, not after confirmation.
     */
    override fun onItemChanged(display: InquiryMessageDisplay, position: Int) {
        val title = getString(R.string.message_delete_title)
        val message = getString(R.string.message_delete_message)
        val dialogMessage = DialogMessageDisplay(
            title,
            message,
            getString(th.`in`.robinhood.R.string.common_cancel),
            getString(th.`in`.robinhood.R.string.common_confirm)
        )

        val dialog = ActionBottomSheet({}, {
            when (messageType) {
                NotificationType.GLOBAL, NotificationType.INDIVIDUAL, NotificationType.ANNOUNCEMENT, NotificationType.MESSAGE -> {
                    // Passes the fragment's current `messages` list, which is null after
                    // onDestroyView, together with the tabIndex and hasMore values at confirm
                    // time.
                    presenter.loadCards(messages, display, tabIndex, hasMore)
                }
                NotificationType.PROMOTION -> {
                    presenter.onCardDismissed(display, position)
                }
                else -> {
                }
            }
        })
        // The sheet reads its texts from this Bundle, so the arguments are set before show.
        dialog.arguments = Bundle().apply {
            putParcelable("DIALOG_MESSAGE_EXTRA", dialogMessage)
        }
        dialog.show(childFragmentManager, "TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG")
        // With this set, the sheet closes only through one of its two buttons, not through back or
        // an outside tap.
        dialog.isCancelable = false
        // Same FAB rule as in onItemIncremented. ANNOUNCEMENT and MESSAGE again produce an empty
        // action name.
        if (!fromFabNavigate) {
            val (actionName, screenName) = when (messageType) {
                NotificationType.INDIVIDUAL -> {
                    Pair(
                        "superapp_messagespecial_delete_click",
                        getString(th.`in`.robinhood.R.string.superapp_messagespecial_screen)
                    )
                }
                NotificationType.GLOBAL -> {
                    Pair(
                        "superapp_messagegeneral_delete_click",
                        getString(th.`in`.robinhood.R.string.superapp_messagegeneral_screen)
                    )
                }
                else -> Pair("", "")
            }

            sendFirebaseEventAndParam(
                AnalyticsEvent(actionName),
                AnalyticsKeyValueParam("messageId", display.messageId),
                AnalyticsKeyValueParam("message_detail", display.body),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "SuperApp"),
                AnalyticsKeyValueParam("screen_name", screenName)
            )
        }
    }

    /**
     * Sends Mart-only "selected" analytics with the same parameters as the delete events.
     */
    override fun onItemMoved(display: InquiryMessageDisplay, position: Int) {
        when (messageType) {
            NotificationType.INDIVIDUAL -> {
                if (serviceType == BannerType.MART.name) {
                    sendFirebaseEventAndParam(
                        AnalyticsEvent("mart_notification_selected_individual"),
                        AnalyticsKeyValueParam("param_id", display.messageId),
                        AnalyticsKeyValueParam("param_name", display.subject),
                        AnalyticsKeyValueParam("param_seq", position),
                        AnalyticsKeyValueParam("param_value", display.deeplink),
                        AnalyticsKeyValueParam("param_category", display.category),
                        AnalyticsKeyValueParam("param_service", display.service)
                    )
                }
            }
            NotificationType.GLOBAL -> {
                if (serviceType == BannerType.MART.name) {
                    sendFirebaseEventAndParam(
                        AnalyticsEvent("mart_notification_selected_global"),
                        AnalyticsKeyValueParam("param_id", display.messageId),
                        AnalyticsKeyValueParam("param_name", display.subject),
                        AnalyticsKeyValueParam("param_seq", position),
                        AnalyticsKeyValueParam("param_value", display.deeplink),
                        AnalyticsKeyValueParam("param_category", display.category),
                        AnalyticsKeyValueParam("param_service", display.service)
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * Shared by the Mart individual and global tap paths. The CONTENT_TYPE key is upper case,
     * unlike the other keys.
     */
    private fun trackMartSelect(
        actionName: String,
        display: InquiryMessageDisplay,
        contentType: String,
        screenName: String
    ) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(actionName),
            AnalyticsKeyValueParam("CONTENT_TYPE", contentType),
            AnalyticsKeyValueParam("messageId", display.messageId),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "Mart"),
            AnalyticsKeyValueParam("screen_name", screenName)
        )
    }

    /**
     * Reverses showLoading and also removes the adapter's load-more footer.
     */
    override fun hideLoading() {
        binding.customLoading.gone()
        binding.swipeRefresh.visible()
        adapter.hideLoader()
    }

    override fun inject() {
        MessageComponent.builder()
            .setDependencies(fragmentComponent())
            .build()
            .injectMessageDetailFragment(this)
    }

    /**
     * Treats the call as a switch to a new tab. The parameter shadows the field, so only tabIndex
     * takes the new type's value, and the fragment's messageType and all tracking keep the
     * original type. For example, a value of 1 sets tabIndex 1 and then requests page 0 after
     * every paging flag and list is reset.
     */
    override fun onVoucherApplied(messageType: NotificationType) {
        this.tabIndex = messageType.value
        this.currentPage = 0
        this.hasMore = false
        this.requesting = false
        this.pageLoading.set(false)
        adapter.clearDisplays()
        // A fresh list replaces even the null left by onDestroyView.
        messages = arrayListOf()
        trackFoodTypeSelect()
        if (!fromFabNavigate) {
            trackSuperAppLanding()
        }
        trackFoodLanding()
        presenter.selectServiceType(serviceType)
        // fromFabNavigate is passed positionally as the fourth argument. onRefreshing passes an
        // extra true there.
        presenter.checkMessageTypeGetData(currentPage, tabIndex, messageType, fromFabNavigate)
    }

    /**
     * Returns silently when the fragment is detached.
     */
    override fun openWebUrl(url: String) {
        val activity = activity ?: return
        activity.startActivity(
            WebViewActivity.createIntent(activity, url)
        )
    }

    /**
     * Adds the load-more footer to the adapter, which hideLoading removes.
     */
    override fun showLoadMore() {
        adapter.showLoader()
    }

    override fun showDeleteSuccess() {
        val message = getString(R.string.message_delete_success)
        showSnackBar(
            message,
            th.`in`.robinhood.R.drawable.bg_common_snackbar_success,
            th.`in`.robinhood.R.drawable.ic_common_snack_bar_success
        )
    }

    /**
     * Reads arguments here so that messageType, tabIndex and serviceType are set before
     * onViewCreated uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    /**
     * Inflates without attaching to the container, as Fragment.onCreateView requires. The binding
     * is not cleared on destroy.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The presenter is destroyed only with the fragment. navigatePresenter is destroyed earlier,
     * with the view.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Setting `messages` to null makes later list updates do nothing until onVoucherApplied
     * assigns a new list.
     */
    override fun onDestroyView() {
        navigatePresenter.onDestroy()
        messages = null
        super.onDestroyView()
    }

    /**
     * Rebuilds the adapter from `messages`. If `messages` is null, the adapter is left empty.
     */
    override fun onRefreshComplete() {
        adapter.clearDisplays()
        messages?.let(adapter::addDisplays)
    }

    /**
     * Pull-to-refresh restarts from page 0 and resets both load flags, so the reload is not
     * blocked.
     */
    override fun onRefreshing() {
        currentPage = 0
        requesting = false
        pageLoading.set(false)
        presenter.checkMessageTypeGetData(currentPage, tabIndex, messageType, true, fromFabNavigate)
    }

    /**
     * The presenters get their view before selectServiceType and the first data request, so any
     * callback they make already has a view. Landing analytics are sent after the request starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigatePresenter.setView(this)
        presenter.setView(this)
        presenter.selectServiceType(serviceType)
        presenter.checkMessageTypeGetData(
            currentPage,
            tabIndex,
            messageType,
            isMessage = fromFabNavigate
        )
        if (!fromFabNavigate) {
            trackSuperAppLanding()
        }
        trackLandingView()
    }

    /**
     * Keeps `messages` and the adapter in step. When `messages` is null, only the adapter grows.
     */
    override fun appendMessages(list: List<InquiryMessageDisplay>) {
        messages?.addAll(list)
        adapter.addDisplays(list)
    }

    /**
     * Stops the swipe-refresh spinner. It is separate from hideLoading.
     */
    override fun hideRefreshIndicator() {
        binding.swipeRefresh.finishRefresh()
    }

    /**
     * Attaches the adapter and the scroll listener, and makes this fragment the refresh listener,
     * so onRefreshing receives pull gestures.
     */
    override fun setupViews() {
        binding.nsvEmptyMessage.gone()
        binding.rvMessage.adapter = adapter
        setupScrollListener()
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    /**
     * When connected, ifTrueGet runs startLoading. A null result is taken as "offline" and shows
     * the no-internet popup. A detached fragment does nothing.
     */
    override fun loadWithConnectionCheck(loading: Boolean) {
        val activity = activity ?: return
        if (ActivityUtils.isConnected(activity).ifTrueGet { presenter.startLoading(loading) } == null) {
            showNoInternetPopup()
        }
    }

    /**
     * ArrayList.remove drops the first element equal to display, so both lists stay matched only
     * if the adapter compares items the same way.
     */
    override fun showDisplay(display: InquiryMessageDisplay) {
        messages?.remove(display)
        adapter.removeDisplay(display)
    }

    /**
     * invisible, not gone, keeps the refresh layout's space while the full-screen loader shows.
     */
    override fun showLoading() {
        binding.customLoading.visible()
        binding.swipeRefresh.invisible()
    }

    /**
     * Replaces both lists with the given page rather than appending to them.
     */
    override fun replaceMessages(list: List<InquiryMessageDisplay>) {
        adapter.clearDisplays()
        messages?.clear()
        messages?.addAll(list)
        adapter.addDisplays(list)
    }

    /**
     * Shows the empty-message view, not the system error panel used by showDialog.
     */
    override fun showErrorState() {
        binding.nsvEmptyMessage.visible()
        binding.rvMessage.gone()
        binding.nsvSystemErrorState.gone()
    }

    /**
     * runCatching catches a failing startActivity, for example when no app handles the link, and
     * shows an error popup instead. The `return` inside leaves openDeeplink without a popup when
     * the fragment is detached.
     */
    override fun openDeeplink(deepLink: String) {
        runCatching {
            val activity = activity ?: return
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
            intent.putExtra("IS_IN_APP_DEEP_LINK", true)
            activity.startActivity(intent)
        }.onFailure {
            navigatePresenter.showErrorPopup()
        }
    }

    /**
     * Forwards the presenter's request with the shared pageLoading flag and the current tabIndex,
     * so the presenter can mark a page load in progress.
     */
    override fun getInquiry(page: Int, isFirst: Boolean, needsRefresh: Boolean) {
        presenter.loadInquiries(page, pageLoading, tabIndex, isFirst, needsRefresh)
    }

    /**
     * Updates only the backing list. The adapter shows it after the next onRefreshComplete.
     */
    override fun setMessages(messageList: List<InquiryMessageDisplay>) {
        messages?.clear()
        messages?.addAll(messageList)
    }
}
