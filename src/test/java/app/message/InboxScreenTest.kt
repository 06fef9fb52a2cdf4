/*
 * Runs the inbox screens in Robolectric against a BackendStandIn that records each request it
 * receives by method and path. The first test starts from the home activity and adds its messages
 * tab. The others open MessageActivity through openInbox, which returns once the first tab's list
 * shows the backend's two messages. From there they click, long press, switch tabs or ask for a
 * later page. Then they poll with await until the list or the backend's recorded requests show the
 * outcome.
 */
package app.message

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScreenBinding
import dialog.ActionBottomSheet
import com.google.android.material.tabs.TabLayout
import app.common.prefs.SecureTokenStore
import app.navigation2.FeatureNavigator
import backend.BackendStandIn
import com.linecorp.lich.component.c_2
import host.PlainKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import th.co.selrira.features.landing.activity.MainLandingActivity
import th.co.selrira.features.message.activity.MessageActivity
import th.`in`.robinhood.R

/** The inbox: the home's messages tab and the messages screen list the backend's messages; opening one marks it read; a long press deletes one. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InboxScreenTest {

    private lateinit var backend: BackendStandIn

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun theHomesMessagesTabListsTheMessages() {
        val app = RuntimeEnvironment.getApplication()
        // An access token is stored before the home activity is built.
        SecureTokenStore(app).setAccessToken("access-1")
        val home = Robolectric.buildActivity(MainLandingActivity::class.java, MainLandingActivity.createIntent(app)).setup().get()
        // The messages tab, added the way the home's createFragment adds it.
        val messageFacade by c_2.a(home, FeatureNavigator.factory)
        // commitNow adds the tabs fragment at once, so it can be looked up on the next line.
        home.supportFragmentManager.beginTransaction().add(R.id.flSummaryMainLanding, messageFacade.createFragment(0, "HOME")).commitNow()
        // single fails unless the home holds exactly one MessageTabsFragment.
        val tabs = home.supportFragmentManager.fragments.single { it is MessageTabsFragment } as MessageTabsFragment
        // Idling lets the tabs create their page fragments before "f0" is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // "f0" is the first page's tag in the tabs fragment's child fragment manager.
        val list = tabs.childFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.rvMessage)
        await { list.childCount == 2 }
        // Both rows, in the order the backend lists them.
        assertEquals(listOf("Your order is on its way", "You got 5 coins"),
            (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() })
    }

    @Test
    fun openingAMessageFollowsItsLinkAndMarksItRead() {
        val (screen, list) = openInbox()
        // The second message starts unread.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.ivUnRead).visibility)
        // The click opens the message's link at once, before the read request is answered.
        list.getChildAt(1).performClick()
        assertEquals(Uri.parse("exampleapp://coin/wallet/ct-3"), shadowOf(screen).nextStartedActivity.data)
        // The unread mark turns INVISIBLE, not GONE, once the message is marked read.
        await { list.getChildAt(1).findViewById<View>(R.id.ivUnRead).visibility == View.INVISIBLE }
        // single fails unless exactly one read request arrived; its body carries the message id
        // "2".
        assertEquals("2", backend.received["PATCH notification/v1/notification/read"]!!.single().asJsonObject["id"].asString)
    }

    @Test
    fun aMessageLinkingInTheAppsOtherSchemeOpensItsLinkAndIsMarkedRead() {
        val (screen, list) = openInbox()
        // "Your order is on its way" links to robinhoodth://ordertracking/... (the order-tracking link), not a popup.
        list.getChildAt(0).performClick()
        assertEquals(Uri.parse("robinhoodth://ordertracking/id/FD-1001"), shadowOf(screen).nextStartedActivity.data)
        // The link is opened without any dialog being shown.
        assertNull(ShadowDialog.getLatestDialog())
        // The read request goes out after the link has opened, so it is awaited.
        await { backend.received["PATCH notification/v1/notification/read"] != null }
        assertEquals("1", backend.received["PATCH notification/v1/notification/read"]!!.single().asJsonObject["id"].asString)
    }

    @Test
    fun theIndividualTabLoadsItsOwnTypeWhenSelected() {
        val (screen, _) = openInbox()
        // On MessageActivity the tabs fragment is the only fragment.
        val tabs = screen.supportFragmentManager.fragments.single() as MessageTabsFragment
        tabs.requireView().findViewById<TabLayout>(R.id.tabHeader).getTabAt(1)!!.select()
        // Two inquiries: the first tab's on opening and the second tab's on selection.
        await { backend.received["POST notification/v1/notification/inquiry"]!!.size == 2 }
        // The general tab asks for type 1, the individual one for type 2.
        assertEquals(listOf(1, 2), backend.received["POST notification/v1/notification/inquiry"]!!.map { it.asJsonObject["notificationType"].asInt })
        // The individual tab lists its own messages, not the general tab's again.
        val list = tabs.childFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<RecyclerView>(R.id.rvMessage)
        // One row means the second tab has bound its own single message.
        await { list.childCount == 1 }
        assertEquals("Thanks for ordering", list.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun aLongPressedMessageIsDeletedOnceTheSheetIsConfirmed() {
        val (screen, list) = openInbox()
        // Long presses the first row, "Your order is on its way".
        list.getChildAt(0).performLongClick()
        // Idles so the confirm sheet is added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val page = (screen.supportFragmentManager.fragments.single() as MessageTabsFragment).childFragmentManager.findFragmentByTag("f0")!!
        // The sheet sits in the page fragment's child fragment manager under this tag, not in the
        // activity's.
        val sheet = page.childFragmentManager.findFragmentByTag("TAG_BOTTOM_SHEET_CONFIRM_CANCEL_CALLBACK_DIALOG") as ActionBottomSheet
        // The sheet's views are reached through its data binding.
        val binding = DataBindingUtil.getBinding<ScreenBinding>(sheet.requireView())!!
        // Checks that the button to be pressed is the confirm one.
        assertEquals(screen.getString(R.string.common_confirm), binding.button.text.toString())
        binding.button.performClick()
        await { backend.received["POST notification/v1/notification/delete"] != null }
        // The delete request carries the long-pressed message's id "1".
        assertEquals("1", backend.received["POST notification/v1/notification/delete"]!!.single().asJsonObject["id"].asString)
        // The deleted row leaves the list, and "You got 5 coins" moves up to the top.
        await { list.childCount == 1 }
        assertEquals("You got 5 coins", list.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun aLaterPageIsAddedBelowTheLoadedMessages() {
        val (screen, list) = openInbox()
        // Cast to MessageListFragment so getInquiry can be called directly.
        val page = (screen.supportFragmentManager.fragments.single() as MessageTabsFragment).childFragmentManager.findFragmentByTag("f0") as MessageListFragment
        // The page the list's scroll asks for at its bottom; the backend's messages from offset 1 ("You got 5 coins").
        page.getInquiry(1)
        val adapter = list.adapter!!
        // The first page stays, and the page-loading row goes once the page is in.
        await { adapter.itemCount == 3 && adapter.getItemViewType(2) == adapter.getItemViewType(0) }
        // The first two rows keep their titles and order.
        assertEquals(listOf("Your order is on its way", "You got 5 coins"),
            (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() })
    }

    /** The home's messages facade (loaded as MainLandingActivity loads it) opens the messages screen; its first tab lists the page. */
    private fun openInbox(): Pair<MessageActivity, RecyclerView> {
        val app = RuntimeEnvironment.getApplication()
        val facade by c_2.a(app, FeatureNavigator.factory)
        val screen = Robolectric.buildActivity(MessageActivity::class.java, facade.createIntent(false, "HOME")).setup().get()
        // Idles so the tabs and their first page fragment are attached before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = screen.supportFragmentManager.fragments.single() as MessageTabsFragment
        val page = tabs.childFragmentManager.findFragmentByTag("f0") as MessageListFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvMessage)
        // Two rows mean the first page has arrived and been bound.
        await { list.childCount == 2 }
        return screen to list
    }

    /**
     * Idles the main looper every 20 ms until done holds or 10 seconds pass, then checks done once
     * more.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
