/*
 * Shows the inquiry message list by joining paged server inquiries from InquiryController with
 * content cards fetched through ContentCardManager, and renders both into the same InquiryView.
 * loadInquiries sets the caller's AtomicBoolean busy flag and starts a request. The result goes
 * through renderResult and then renderPage, or through showError on failure, and that path clears
 * the flag again. startLoading fetches cards under a six-second timeout, keeps them in cards and
 * maps them for display. Later card callbacks use the adapter position as an index into that list.
 * The serviceType set by selectServiceType is sent with every inquiry request.
 */
package app.inquiry

import android.os.CountDownTimer
import app.common.enums.BannerType
import app.common.enums.NotificationType
import app.contentcards.ContentCardManager
import app.controller.InquiryController
import app.errors.factories.ErrorResponse2
import app.inquiry3.InquiryDisplay
import app.inquiry3.InquiryMessageDisplay
import app.logging.Logger2
import app.messages.MessageItemMapper
import app.notification.DismissRequest
import app.notification.InquiryRequest
import app.notification.ReadRequest
import app.util3.ifTrueGet
import com.braze.models.cards.TextAnnouncementCard
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException
import th.co.selrira.common.presenter.BasePresenter
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class InquiryPresenter @Inject constructor(
  private val controller: InquiryController,
  private val inquiryDisplayMapper: MessageItemMapper,
  private val brazeManager: ContentCardManager,
  errorDisplayMapper: ErrorMessageMapper,
) : BasePresenter<InquiryView>(errorDisplayMapper), MessageView {

  companion object {
    /** Loading type sent with requests: the first page (offset 0) uses 1, later pages use 2. */
    private const val FIRST_PAGE_LOAD_TYPE = 1
    private const val NEXT_PAGE_LOAD_TYPE = 2
  }

  private var isRefreshing: Boolean = false
  private var countDownTimer: CountDownTimer? = null
  /**
   * Service type sent with each InquiryRequest. It starts as FOOD until selectServiceType changes
   * it.
   */
  private var serviceType: String = BannerType.FOOD.name
  /**
   * Holds the cards from the latest fetch in the same order their displays were added, so an
   * adapter position can index into it.
   */
  private var cards: List<TextAnnouncementCard> = mutableListOf()

  /**
   * Offset 0 gives 1. Offset 20 gives 2, through the elvis fallback taken when ifTrueGet yields
   * nothing.
   */
  private fun getLoadType(offset: Int): Int {
    return ifTrueGet(condition = offset == 0) {
      FIRST_PAGE_LOAD_TYPE
    } ?: NEXT_PAGE_LOAD_TYPE
  }

  /**
   * An empty page ends in the error state and releases the busy flag here, whatever the offset. A
   * page with messages goes on to renderPage.
   */
  private fun renderResult(inquiry: InquiryDisplay, offset: Int, isLoading: AtomicBoolean, isRefresh: Boolean) {
    doInView {
      // The list is cleared before the empty state or a first page is shown.
      if (offset == 0 || inquiry.messageList.isEmpty()) clearAdapter()
      if (inquiry.messageList.isEmpty()) {
        showErrorState()
        isLoading.set(false)
      } else {
        renderPage(inquiry, offset, isLoading, isRefresh)
      }
      // A refresh hides only the pull indicator, and any other load hides the loading view.
      if (isRefresh) {
        hideRefreshIndicator()
      } else {
        this.hideLoading()
      }
    }
  }

  /**
   * setPagingState gets the offset and whether the server reports another page. A refresh replaces
   * the list, while paging appends to it.
   */
  private fun renderPage(inquiry: InquiryDisplay, offset: Int, isLoading: AtomicBoolean, isRefresh: Boolean) {
    doInView {
      showContent()
      setPagingState(offset, inquiry.pagination.hasNextPage)
      if (isRefresh) {
        replaceMessages(inquiry.messageList)
      } else {
        appendMessages(inquiry.messageList)
      }
      isLoading.set(false)
    }
  }

  /**
   * Every failure shows a dialog whose button uses the CUSTOM action, whatever the offset.
   */
  private fun showError(error: Throwable, offset: Int, isLoading: AtomicBoolean, isRefresh: Boolean) {
    doInView {
      showDialog(errorDisplayMapper.mapErrorWithAction(error, ErrorButton.ButtonAction.CUSTOM))
      // A failed first page stops the indicators, while a failed later page keeps the loaded cards
      // and hides page loading.
      if (offset == 0) {
        handleRefreshResult(isRefresh)
      } else {
        this.hideLoading()
      }
      isLoading.set(false)
    }
  }

  /**
   * The refresh indicator is hidden only for refreshes, and the loading view is hidden in both
   * cases.
   */
  private fun handleRefreshResult(isRefresh: Boolean) {
    doInView {
      ifTrueGet(condition = isRefresh) {
        hideRefreshIndicator()
      }
      this.hideLoading()
    }
  }

  private fun showBlank() {
    doInView {
      clearAdapter()
    }
  }

  fun onLoadFinished() {
    doInView {
      this.hideLoading()
      this.hideRefreshIndicator()
    }
  }

  // for braze
  fun onCardDismissed(display: InquiryMessageDisplay, position: Int) {
    // Marks the card at this position dismissed only when the index exists in cards. The empty
    // check looks at cards, not at the shown list, so it fires only when no cards were fetched.
    doInView {
      if (position < cards.size) {
        cards[position].isDismissed = true
      }
      showDisplay(display)
      if (cards.isEmpty()) {
        showErrorState()
      }
      this.hideLoading()
      showDeleteSuccess()
    }
  }

  fun onCardClicked(display: InquiryMessageDisplay, position: Int) {
    // The block is passed enabled = false for read cards. A click is logged only on the first tap,
    // after which the item is flagged read and redrawn.
    doInView(enabled = !display.readFlag) {
      if (position < cards.size) {
        cards[position].logClick()
      }
      display.readFlag = true
      refreshItem(position)
    }
  }

  fun onCardImpression(position: Int) {
    doInView {
      if (position < cards.size) {
        cards[position].logImpression()
      }
    }
  }

  /**
   * Dismisses display on the server, where inquiry is the list left after the removal; a null list
   * skips the request. When that list is empty, a refresh reloads from offset 0 and other loads
   * show the empty state.
   */
  fun loadCards(
    inquiry: List<InquiryMessageDisplay>?,
    display: InquiryMessageDisplay,
    offset: Int,
    isRefresh: Boolean,
  ) {
    doInView {
      if (inquiry != null) {
        showLoading()
        controller.dismissMessage(
            DismissRequest(display.messageId, getLoadType(offset)),
            onSuccess = {
              showDisplay(display)
              if (inquiry.isEmpty() && isRefresh) {
                getInquiry(0)
              } else if (inquiry.isEmpty() && !isRefresh) {
                showErrorState()
                hideLoading()
              } else {
                hideLoading()
              }
              showDeleteSuccess()
            },
            onError = {
              hideLoading()
              showDeleteError()
            })
      }
    }
  }

  fun requestDismiss(
    display: InquiryMessageDisplay,
    position: Int,
    offset: Int,
  ) {
    // Marks an unread message read on the server. On success the local flag and the item are
    // updated, and on failure the error is only logged, so the item stays unread.
    doInView(enabled = !display.readFlag) {
      controller.markAsRead(
          request = ReadRequest(display.messageId, getLoadType(offset)),
          onSuccess = {
            display.readFlag = true
            refreshItem(position)
          },
          onError = {
            Logger2.error(it)
          }
      )
    }
  }

  /**
   * Stores the service type for later inquiry requests and rebuilds the views.
   */
  fun selectServiceType(superAppServiceType: String) {
    doInView {
      serviceType = superAppServiceType
      setupViews()
    }
  }

  override fun checkMessageTypeGetData(
    offset: Int,
    value: Int,
    messageType: NotificationType,
    isMessage: Boolean,
    isRefresh: Boolean
  ) {
    val isChecked = value == messageType.value
    doInView {
      // The four message types fetch only when value equals the type's own value. PROMOTION loads
      // either way and shows the loading view only when isMessage is false, and other types do
      // nothing.
      when (messageType) {
        NotificationType.GLOBAL,
        NotificationType.INDIVIDUAL,
        NotificationType.ANNOUNCEMENT,
        NotificationType.MESSAGE -> ifTrueGet(condition = isChecked) {
          getInquiry(offset, isMessage, isRefresh)
        }
        NotificationType.PROMOTION -> {
          if (!isMessage) {
            showLoading()
          }
          loadWithConnectionCheck(isMessage)
        }
        else -> {
          // Do nothing
        }
      }
    }
  }

  override fun disposeController() {
    controller.dispose()
  }

  fun startLoading(isRefresh: Boolean) {
    doInView {
      // Stored because the fetch callback reads it later to choose between replaceMessages and
      // appendMessages.
      this@InquiryPresenter.isRefreshing = isRefresh
      // If the card fetch has not answered within 6000 ms, onFinish hides both indicators and
      // shows a timeout error; the 500 ms ticks do nothing.
      countDownTimer = object : CountDownTimer(6000, 500) {
        // do nothing
        override fun onTick(millisUntilFinished: Long) = Unit

        override fun onFinish() {
          onLoadFinished()
          showErrorDialog(errorDisplayMapper.mapError(RetrofitException(
              message = "",
              errorResponse = ErrorResponse2(),
              errorType = RetrofitException.ErrorKind.TIME_OUT)))
          // Clearing the field here makes the later cancel in the fetch callback a no-op.
          countDownTimer?.cancel()
          countDownTimer = null
        }
      }
      countDownTimer?.start()
      brazeManager.fetchTextAnnouncements {
        this@InquiryPresenter.onLoadFinished()
        // A fetch that answers in time cancels the timer, so the timeout dialog never appears.
        countDownTimer?.cancel()
        countDownTimer = null
        // Saved so card callbacks can index by adapter position, and displays are built in the
        // same order.
        cards = it
        val displays: ArrayList<InquiryMessageDisplay> = ArrayList(it.size)
        it.forEach { card ->
          displays.add(inquiryDisplayMapper.mapAnnouncementCard(card))
        }
        if (displays.isEmpty()) {
          showErrorState()
        } else {
          showContent()
          // All cards arrive as one page, so paging is set to offset 0 with no next page.
          setPagingState(0, false)
          if (isRefreshing) {
            replaceMessages(displays)
          } else {
            appendMessages(displays)
          }
        }
      }
    }
  }

  fun loadInquiries(
    offset: Int,
    isRequestData: AtomicBoolean,
    loadType: Int,
    isRefresh: Boolean,
    isFirstLoad: Boolean,
  ) {
    doInView {
      // Set before the request and cleared in renderResult, renderPage or showError.
      isRequestData.set(true)
      // A first page shows the full loading view only when it is not a pull-to-refresh, and later
      // pages show the load-more footer instead.
      if (offset == 0) {
        ifTrueGet(condition = !isRefresh) {
          showLoading()
        }
      } else {
        showLoadMore()
      }
      // loadType, not offset, is passed through getLoadType, so a loadType of 0 is sent as 1 and
      // any other value as 2.
      controller.loadInquiry(InquiryRequest(offset, getLoadType(loadType),
          serviceType),
          onSuccess = {
            renderResult(inquiryDisplayMapper.toFeed(it), offset, isRequestData, isRefresh)
          },
          onError = {
            showError(it, offset, isRequestData, isRefresh)
          }
      )
    }
  }
}
