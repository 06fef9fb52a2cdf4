/*
 * Wraps the Braze SDK for the app: user switching, push token, custom events and attributes,
 * deep-link actions, in-app message display and content card fetching. Card fetches go through one
 * of two private paths that either reuse Braze's cached cards or subscribe to a refresh event and
 * wait for it. Both paths share a four-minute expiry. The public fetch methods filter and sort the
 * raw cards, store the caller's callback in a field, and post the result to the main thread once,
 * clearing that field afterwards.
 */
package app.contentcards

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import analytics.BrazeAttributeKeyValue
import app.common.prefs.AppPreferences
import app.util3.ifTrueGet
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.BannerImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.TextAnnouncementCard
import com.braze.models.outgoing.BrazeProperties
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import org.json.JSONObject
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import javax.inject.Inject

/**
 * Each instance keeps its own Braze handle, pending callbacks and card expiry. The lifecycle
 * listener sits in the companion, so all instances share it.
 */
class ContentCardManager @Inject constructor(private val context: Context,
                                             private val preferencesHelper: AppPreferences) {

    companion object {
        /**
         * Held statically so that the activity lifecycle callbacks are registered with the
         * application at most once per process, however many managers call switchUser.
         */
        private var lifecycleCallbackListener: BrazeActivityLifecycleCallbackListener? = null
    }

    private var braze: Braze = Braze.getInstance(context)

    /**
     * Bound to the main looper so that every fetch callback reaches the caller on the UI thread,
     * even when the Braze event arrives on another thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private var contentCardsSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null
    /**
     * Becomes true on the first refresh-path fetch and stays true, so later fetches create a new
     * subscriber object but never subscribe it.
     */
    private var contentCardsSubscriptionCaptured = false
    /**
     * The subscriber reads this field when the event fires rather than capturing a callback, so
     * the wrapper from the most recent fetchContentCardsAndRun call is the one that runs on the
     * next update.
     */
    private var contentCardsCallback: ((contentCards: List<Card>) -> Unit)? = null

    private var bannerCardsSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null
    private var bannerCardsSubscriptionCaptured = false

    /**
     * Set to four minutes after the latest card update from either fetch path, and shared by both.
     * Null means no update has been seen yet, which forces a refresh.
     */
    private var cardsExpiry: Date? = null

    /**
     * fetchTextAnnouncements only ever sets this to true. Clearing it is left to callers of the
     * setter.
     */
    private var hasUnclickedCards: Boolean = false

    fun setHasUnclickedCards(hasUnclickedCards: Boolean) {
        this.hasUnclickedCards = hasUnclickedCards
    }

    fun getHasUnclickedCards(): Boolean {
        return hasUnclickedCards
    }

    /**
     * These callback fields each hold the latest caller and are set to null after one posted
     * delivery, so a later update event with no new fetch delivers nothing.
     */
    private var bannerCallback: ((bannerCards: List<BannerImageCard>) -> Unit)? = null
    private var textAnnouncementCallback: ((textAnnouncementCards: List<TextAnnouncementCard>) -> Unit)? = null
    private var bannerMapCallback: ((bannerCards: Map<String, List<BannerImageCard>>) -> Unit)? = null

    /**
     * The enum name, for example HOME_LANDING, must equal a card's function extra for
     * fetchBannerCardsByType to keep the card.
     */
    enum class BannerType {
        HOME_LANDING
    }

    /**
     * When the popup preference is off, nothing is unregistered here, which mirrors
     * showInAppMessages registering nothing in that case.
     */
    fun stopInAppMessages(activity: Activity) {
        if (preferencesHelper.isBzPopupToggle) {
            BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(activity)
            BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(null)
        }
    }

    fun setPushToken(token: String) {
        braze.registeredPushToken = token
    }

    fun wipeAndDisableSdk() {
        braze.requestImmediateDataFlush()

        // Wipe and disable run only in onFinish, after a one-second countdown, so they come after
        // the flush request. The 500 ms ticks do nothing.
        val timer = object: CountDownTimer(1000, 500) {
            override fun onTick(p0: Long) {}

            override fun onFinish() {
                Braze.wipeData(context)
                Braze.disableSdk(context)
            }
        }
        timer.start()
    }

    fun handleDeepLink(url: String) {
        val uri = Uri.parse(url)

        // Only URIs that Braze recognises as its own action URIs are executed. Any other URL is
        // ignored.
        if (BrazeActionParser.run { uri.isBrazeActionUri() }) {
            BrazeActionParser.execute(context, uri)
        }
    }

    private fun fetchContentCardsAndRun(callback: (contentCards: List<Card>) -> Unit) {
        // A refresh happens when no expiry is set or the current time is at or past it. For
        // example, after an update at 10:00 the expiry is 10:04, so a call at 10:03 uses the cache
        // and a call at 10:04 refreshes.
        if (cardsExpiry == null || !Date().before(cardsExpiry)) {
            contentCardsCallback = callback
            // A fresh subscriber is built on every refresh-path call, but only the one built on
            // the first call gets subscribed.
            contentCardsSubscriber = IEventSubscriber { event ->
                contentCardsCallback?.let { onContentCardsUpdated(it, event) }
            }

            if (!contentCardsSubscriptionCaptured) {
                // Subscribe to content card updates only on the first refresh
                contentCardsSubscriptionCaptured = !contentCardsSubscriptionCaptured

                braze.removeSingleSubscription(contentCardsSubscriber,
                        ContentCardsUpdatedEvent::class.java)

                contentCardsSubscriber?.apply { braze.subscribeToContentCardsUpdates(this) }
            }

            braze.requestContentCardsRefresh(false)

        } else {
            // Within the expiry window the callback runs synchronously with the cached cards, or
            // an empty list when Braze returns null.
            callback(braze.getCachedContentCards() ?: emptyList())
        }
    }

    private fun fetchBannerCardsAndRun(callback: (contentCards: List<Card>) -> Unit) {
        if (cardsExpiry == null || !Date().before(cardsExpiry)) {
            // The subscriber that actually gets subscribed keeps the callback from the first call.
            // Results still reach the newest caller because that callback posts through the
            // bannerCallback field.
            bannerCardsSubscriber = IEventSubscriber { event ->
                onBannerCardsUpdated(callback, event)
            }

            if (!bannerCardsSubscriptionCaptured) {
                // Subscribe to content card updates only on the first refresh
                bannerCardsSubscriptionCaptured = !bannerCardsSubscriptionCaptured

                braze.removeSingleSubscription(bannerCardsSubscriber,
                        ContentCardsUpdatedEvent::class.java)

                bannerCardsSubscriber?.apply { braze.subscribeToContentCardsUpdates(this) }
            }

            braze.requestContentCardsRefresh(false)

        } else {
            callback(braze.getCachedContentCards() ?: emptyList())
        }
    }

    private fun onContentCardsUpdated(callback: (contentCards: List<Card>) -> Unit,
                                      contentCardsUpdatedEvent: ContentCardsUpdatedEvent) {
        // Records the expiry that makes fetches within the next four minutes skip the refresh and
        // read the cache.
        cardsExpiry = Calendar.getInstance().apply {
            time = Date()
            this.add(Calendar.MINUTE, 4)
        }.time

        callback.invoke(contentCardsUpdatedEvent.allCards)
    }

    private fun onBannerCardsUpdated(callback: (contentCards: List<Card>) -> Unit,
                                     contentCardsUpdatedEvent: ContentCardsUpdatedEvent) {
        cardsExpiry = Calendar.getInstance().apply {
            time = Date()
            this.add(Calendar.MINUTE, 4)
        }.time

        callback.invoke(contentCardsUpdatedEvent.allCards)
    }

    private fun isActiveServiceCard(card: Card): Boolean {
        // True only when the service extra is one of the listed upper-case names, matched exactly,
        // and the card is not dismissed, removed, a test card or expired. A missing extra or a
        // lower-case value such as "hotel" gives false.
        return card.extras["service"]?.let {
            when(it) {
                "INSURANCE", "CARRENTAL", "ACTIVITY", "EXPRESS", "OTA",
                "FOOD", "MART", "TOUR", "HOTEL", "RIDEHAILING",
                "COMMON", "FLIGHT" -> true
                else -> false
            }
        } ?: false && !(card.isDismissed || card.isRemoved || card.isTest ?: false || card.isExpired)
    }

    /**
     * Switches the current Braze user to the given id, re-enabling the SDK first if it was
     * disabled, and registers the Braze activity lifecycle callbacks.
     * */
    fun switchUser(userId: String, activity: Activity) {
        // The SDK must be re-enabled here because wipeAndDisableSdk leaves it disabled.
        if (Braze.isDisabled) {
            Braze.enableSdk(context)
        }

        braze.changeUser(userId)

        if (lifecycleCallbackListener == null) {
            val listener = BrazeActivityLifecycleCallbackListener(true, false)
            lifecycleCallbackListener = listener
            activity.application.registerActivityLifecycleCallbacks(listener)
        }
    }

    fun logAnalyticsEvent(analyticsEvent: AnalyticsEvent,
                          vararg analyticsKeyValueParams: AnalyticsKeyValueParam) {
        (analyticsEvent.event.length > 0).ifTrueGet {
            val keyValueParams = JSONObject()
            // JSONObject.put replaces values, so if a key is repeated, the last parameter with
            // that key wins.
            analyticsKeyValueParams.forEach {
                keyValueParams.put(it.key, it.value)
            }

            braze.logCustomEvent(analyticsEvent.event,
                    BrazeProperties(keyValueParams))

            braze.requestImmediateDataFlush()
        }
    }

    /**
     * Sets a custom attribute on the current user for the supported value types, then flushes
     * the data. Values of other types are ignored.
     * */
    fun setCustomAttribute(brazeAttribute: BrazeAttributeKeyValue) {
        (brazeAttribute.key.length > 0).ifTrueGet {
            // currentUser may be null, in which case no attribute is set, but the flush below is
            // still requested.
            braze.currentUser.apply {
                when(brazeAttribute.value) {
                    is Int -> this?.setCustomUserAttribute(brazeAttribute.key, brazeAttribute.value as Int)
                    is Long -> this?.setCustomUserAttribute(brazeAttribute.key, brazeAttribute.value as Long)
                    is Double -> this?.setCustomUserAttribute(brazeAttribute.key, brazeAttribute.value as Double)
                    is Boolean -> this?.setCustomUserAttribute(brazeAttribute.key, brazeAttribute.value as Boolean)
                    is String -> this?.setCustomUserAttribute(brazeAttribute.key, brazeAttribute.value as String)
                    is Array<*> -> this?.setCustomAttributeArray(brazeAttribute.key, brazeAttribute.value as Array<String?>)
                    is Float -> this?.setCustomUserAttribute(brazeAttribute.key, brazeAttribute.value as Float)
                }
            }
            braze.requestImmediateDataFlush()
        }
    }

fun fetchBannerCards(callback: (bannerCards: List<BannerImageCard>) -> Unit) {
    bannerCallback = callback

    // Banner cards are kept only when they are active and their sort_seq extra parses as an
    // integer. For example, "3" is kept, while "abc" or a missing key drops the card. The list is
    // left in Braze's order.
    fetchBannerCardsAndRun { contentCards ->
        val bannerCardList = ArrayList<BannerImageCard>()

        for (card in contentCards) {
            if (card is BannerImageCard &&
                    !(card.isDismissed ||
                            card.isRemoved ||
                            card.isTest ?: false ||
                            card.isExpired)&&
                    (card.extras["sort_seq"] as String?)?.toIntOrNull() != null) {
                bannerCardList.add(card)
            }
        }

        // The callback runs once on the main thread and is then cleared.
        handler.post {
            bannerCallback?.invoke(bannerCardList)
            bannerCallback = null
        }
    }
}

class BannerSortSeqComparator : Comparator<BannerImageCard> {
    override fun compare(c1: BannerImageCard, c2: BannerImageCard): Int {

        // Sorts by the integer sort_seq in ascending order, with compareValues placing nulls
        // first.
        return compareValues(
                (c1.extras["sort_seq"] as String?)?.toIntOrNull(),
                (c2.extras["sort_seq"] as String?)?.toIntOrNull()
        )
    }
}

class BannerSortThenCreatedComparator(private val comparator: Comparator<BannerImageCard>) : Comparator<BannerImageCard> {
    override fun compare(o1: BannerImageCard?, o2: BannerImageCard?): Int {
        val result = comparator.compare(o1, o2)

        return if (result == 0) {
            // On equal sort_seq the arguments are reversed, so the newer card comes first. For
            // example, seqs 1, 1 and 2 with created 100 and 200 for the seq 1 cards sort as (1,
            // 200), (1, 100), (2).
            compareValues(o2?.created, o1?.created)
        } else {
            result
        }
    }
}

fun fetchBannerCardsByType(bannerType: BannerType, bannerName: List<String>,
    callback: (bannerCards: Map<String, List<BannerImageCard>>) -> Unit) {
    bannerMapCallback = callback

    fetchContentCardsAndRun { contentCards ->
        val bannerCardMap = LinkedHashMap<String, MutableList<BannerImageCard>>()

        for (card in contentCards) {
            // A card needs a function extra equal to the enum name, a section_name that appears in
            // bannerName, and an integer sort_seq, besides being active.
            if (card is BannerImageCard &&
                !(card.isDismissed ||
                        card.isRemoved ||
                        card.isTest ?: false ||
                        card.isExpired) &&
                card.extras["function"] == bannerType.name &&
                card.extras["section_name"]?.let { section -> bannerName.contains(section)} == true &&
                (card.extras["sort_seq"] as String?)?.toIntOrNull() != null
            ) {
                // Cards are grouped by section_name. The LinkedHashMap keeps sections in the order
                // their first card appeared, not the order of bannerName, and requested sections
                // with no card are absent.
                card.extras["section_name"].toString().let {
                    if (bannerCardMap.containsKey(it)) {
                        bannerCardMap[it]?.add(card)
                    } else {
                        bannerCardMap[it] = mutableListOf(card)
                    }
                }
            }
        }

        // Apply BannerSortThenCreatedComparator to each list
        for ((_, list) in bannerCardMap) {
            // Each section's list is sorted separately with the comparator that orders by sort_seq
            // and then newest first.
            list.sortWith(BannerSortThenCreatedComparator(BannerSortSeqComparator()))
        }

        // The map is delivered once on the main thread, after which the callback field is cleared.
        handler.post {
            bannerMapCallback?.invoke(bannerCardMap)
            bannerMapCallback = null
        }
    }

}



    fun fetchTextAnnouncements(callback: (textAnnouncementCards: List<TextAnnouncementCard>) -> Unit) {
        textAnnouncementCallback = callback

        fetchContentCardsAndRun { contentCards ->
            val textAnnouncementCards = ArrayList<TextAnnouncementCard>()

            // Only text announcements that pass isActiveServiceCard are kept. Any unclicked one
            // among them marks the manager as having unclicked cards.
            for (card in contentCards) {
                if (card is TextAnnouncementCard && isActiveServiceCard(card)) {
                    if (!card.isClicked) setHasUnclickedCards(true)
                    textAnnouncementCards.add(card)
                }
            }

            // Lists of zero or one card need no sorting, so the sort is skipped.
            if (textAnnouncementCards.size > 1) {
                textAnnouncementCards
                    .sortWith(TextAnnouncementCreatedComparator())
            }

            // The same one-shot delivery on the main thread is used here as for banners.
            handler.post {
                textAnnouncementCallback?.invoke(textAnnouncementCards)
                textAnnouncementCallback = null
            }

        }
    }

    private class TextAnnouncementCreatedComparator : Comparator<TextAnnouncementCard> {
        override fun compare(tx1: TextAnnouncementCard, tx2: TextAnnouncementCard): Int {
            // Compares the second card to the first, so newer created values sort first.
            return compareValues(tx2.created, tx1.created)
        }
    }

    /**
     * The steps run in this order: register the activity, then set the listener, then ask for a
     * display, so the listener is in place before a message can show. When the popup preference is
     * off, nothing happens.
     */
    fun showInAppMessages(activity: Activity, listener: IInAppMessageManagerListener) {
        if (preferencesHelper.isBzPopupToggle) {
            BrazeInAppMessageManager.getInstance().registerInAppMessageManager(activity)

            BrazeInAppMessageManager.getInstance()
                .setCustomInAppMessageManagerListener(listener)

            BrazeInAppMessageManager.getInstance().requestDisplayInAppMessage()
        }
    }
}
