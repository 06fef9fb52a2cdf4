/*
 * Loads the home through LandingModule's service and repository on the common component's
 * schedulers, and checks the sections, a playlist section and the failure type against
 * BackendStandIn. The later tests feed the mapped sections into MainLandingAdapter on a real
 * RecyclerView inside a Robolectric activity and read back the visible text. There the order of
 * steps matters: set the sections, idle the main looper so the rows bind, and let the playlist row
 * ask HomeListener for its restaurants. The test then loads those restaurants, hands them back
 * with setPlaylistSection and idles again before reading. texts() walks only visible views, so the
 * screen size decides which rows count.
 */
package app.landing.usecase

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.prefs.AppPreferences
import app.deliverypoint.LandingDataDisplay
import app.display3.AuthenticationConfigDisplay
import app.listener.HomeListener
import app.listener.ItemListener
import org.robolectric.Robolectric
import th.co.selrira.features.landing.adapter.MainLandingAdapter
import th.co.selrira.features.landing.mapper.LandingDisplayMapper
import app.account2.TermAndConditionMapper
import app.core.usecase.UseCase
import app.data2.AppDataRepository
import app.di3.CommonComponentProvider
import app.common.prefs.SecureTokenStore
import app.fenravio.CampaignTokenMapper
import app.home.data.HomeRepository
import app.ixdetra.BannerLinkEntityMapper
import app.landing.LandingSectionDisplay
import app.landing.MainLanding
import app.landing.MainLandingBannerCarousalSquareSectionDisplay
import app.landing.MainLandingPlaylistSection
import app.landing.MainLandingMapper
import app.landing.MainLandingPlaylistSectionMapper
import app.landing.ReorderMapper
import app.pocket.balance.PocketBalanceMapper
import advertise.AdvertisementPopupEntityMapper
import backend.BackendStandIn
import host.PlainKeyStore
import io.reactivex.disposables.CompositeDisposable
import notification.landing.NotificationLandingEntityMapper
import org.junit.After
import th.co.selrira.common.errors.RetrofitException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import popup.advertise.ShowPopupAdvertiseEntityMapper
import velsazo.AdvertisementPopupLinkEntityMapper
import talvirel.LandingPlaylistSectionRequest
import th.co.selrira.features.landing.di.LandingModule

/** The super-app home's sections (services, banners, restaurant playlist) come from the backend, for guests and signed-in users. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeLandingTest {

    /**
     * Created with the test instance, which JUnit builds anew for each test, and started in
     * start().
     */
    private val backend = BackendStandIn()

    @Before fun start() { backend.start(); PlainKeyStore.install() }
    @After fun stop() = backend.stop()

    private fun repository(): HomeRepository {
        val common = (RuntimeEnvironment.getApplication() as CommonComponentProvider).getCommonComponent()
        // As the home's component builds it: LandingModule's service and repository.
        val module = LandingModule()
        val api = AppDataRepository(module.provideLandingService(common.retrofit()))
        // loadHome and the playlist calls need the provided repository as a HomeRepository, hence
        // the cast.
        return module.provideLandingRepository(api, MainLandingMapper(), AdvertisementPopupEntityMapper(), AdvertisementPopupLinkEntityMapper(),
            ShowPopupAdvertiseEntityMapper(), BannerLinkEntityMapper(), NotificationLandingEntityMapper(), PocketBalanceMapper(),
            CampaignTokenMapper(), TermAndConditionMapper(), ReorderMapper(), MainLandingPlaylistSectionMapper()) as HomeRepository
    }

    /**
     * Starts a callback-based call, then idles the main looper every 20 ms for up to 10 seconds
     * until one callback fires. An error is rethrown as it came; on a timeout neither value is set
     * and result!! throws NullPointerException.
     */
    private fun <T> await(start: ((T) -> Unit, (Throwable) -> Unit) -> Unit): T {
        var result: T? = null
        var error: Throwable? = null
        start({ result = it }, { error = it })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        error?.let { throw it }
        return result!!
    }

    /**
     * The common component's IO and main schedulers, paired in that order.
     */
    private fun schedulers() = (RuntimeEnvironment.getApplication() as CommonComponentProvider).getCommonComponent()
        .let { it.featureSubscriberOnIO() to it.featureObserverOn() }

    private fun loadHome(): MainLanding = await { ok, fail ->
        val (io, main) = schedulers()
        // Each load gets a new CompositeDisposable and UseCase.NoParams, since the home request
        // takes no input.
        DetailPresenter(io, main, repository()).execute(ok, fail, UseCase.NoParams(), CompositeDisposable())
    }

    @Test
    fun guestSeesServicesBannersAndRestaurants() {
        val home = loadHome()
        assertEquals(listOf("Services", "Promotions", "Restaurants near you"), home.landingList!!.map { it.title })
        assertEquals(listOf("CARD", "BANNER_CAROUSEL", "FOOD_PLAYLIST"), home.landingList!!.map { it.type })
        assertEquals(listOf("FOOD", "MART", "EXPRESS"), home.landingList!![0].`object`!!.map { it.service })
        // The last request logged must be the landing GET, so nothing else was requested after it.
        assertEquals("GET /home/v2/home/landing", backend.log.last())
    }

    @Test
    fun signedInUserSeesTheSameHome() {
        // A token is stored before loading, so the request is made as a signed-in user.
        SecureTokenStore(RuntimeEnvironment.getApplication()).setAccessToken("access-1")
        val home = loadHome()
        assertEquals("Good day", home.customText)
        assertEquals("robinhoodth://foodlanding", home.landingList!![1].`object`!!.single().deeplinkUrl)
    }

    @Test
    fun aHomeTheBackendCannotServeReachesTheErrorPath() {
        // A second BackendStandIn built from a file named no-such-data.json; the finally block
        // stops it even when the assertion fails.
        val empty = BackendStandIn(java.io.File("no-such-data.json")).start()
        try {
            val failure = runCatching { loadHome() }.exceptionOrNull()
            // The classes are compared exactly, so a subclass of RetrofitException or a wrapped
            // failure would not match.
            assertEquals(RetrofitException::class.java, failure?.javaClass)
        } finally { empty.stop() }
    }

    @Test
    fun restaurantsNearYouNearestFirst() {
        val section = await<MainLandingPlaylistSection> { ok, fail ->
            val (io, main) = schedulers()
            // The same repository serves a PlaylistSectionParams request, made of coordinates plus
            // the section name "nearby".
            DetailUseCase(io, main, repository()).execute(ok, fail,
                DetailUseCase.PlaylistSectionParams(LandingPlaylistSectionRequest("13.7563", "100.5018", "nearby")), CompositeDisposable())
        }
        assertEquals("nearby", section.sectionName)
        // The restaurants are expected in the order the backend returns them for that section.
        assertEquals(listOf("Pad Thai Corner", "Green Curry Kitchen", "Noodle House"), section.objectList!!.map { it.name })
    }

    /** The home's list as the home screen fills it: its sections, then a playlist's restaurants when the row asks for them. */
    @Test
    @Config(qualifiers = "w400dp-h2000dp") // a screen tall enough for every row
    fun theHomeListShowsServicesAndTheRestaurantsNearby() {
        // A real activity and RecyclerView, so the adapter inflates, binds and lays out its rows.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen) }
        screen.setContentView(list)
        // Set to (objectName, sectionName) from the first two arguments of loadFoodLandingSection,
        // the call a playlist row makes on HomeListener when it binds.
        var asked: Pair<String, String>? = null
        // The home fragment's part: a playlist row asks for its restaurants, the fragment loads them and hands them back.
        val home = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeListener::class.java)) { _, m, args ->
            if (m.name == "loadFoodLandingSection") asked = args[0] as String to args[1] as String
            // Every HomeListener method returns null here.
            null
        } as HomeListener
        val restaurants = object : ItemListener<LandingDataDisplay> { override fun onCallbackItemData(item: LandingDataDisplay) = Unit }
        val adapter = MainLandingAdapter(restaurants, home, AuthenticationConfigDisplay(), list)
        list.adapter = adapter

        // The sections pass through LandingDisplayMapper, the same mapping the screen applies
        // before handing them to the adapter.
        adapter.setLandingDisplay(ArrayList(LandingDisplayMapper(screen.resources, AppPreferences(screen)).transform(loadHome()).sectionList))
        // Idling lets the list lay out and bind its rows; only after that has the playlist row
        // asked, and asked!! throws if it never did.
        shadowOf(Looper.getMainLooper()).idle()
        val (objectName, sectionName) = asked!!
        val section = await<MainLandingPlaylistSection> { ok, fail ->
            val (io, main) = schedulers()
            DetailUseCase(io, main, repository()).execute(ok, fail, DetailUseCase.PlaylistSectionParams(
                LandingPlaylistSectionRequest("13.7563", "100.5018", sectionName)), CompositeDisposable())
        }
        // Hands the restaurants back under the object name the row gave, then idles so the row
        // binds again.
        adapter.setPlaylistSection(objectName, section)
        shadowOf(Looper.getMainLooper()).idle()

        val shown = texts(list)
        // In depth-first order the first texts are the three service labels, followed by the
        // banner section's title.
        assertEquals(listOf("FOOD", "MART", "EXPRESS", "Promotions"), shown.take(4))
        // The playlist row: its title, then the nearest restaurant's card first in the carousel.
        assertEquals("Restaurants near you", shown[4])
        assertTrue("Pad Thai Corner" in shown.drop(5))
    }

    /** A playlist that finds no restaurants takes its row out (the home's displayLandingPlaylistSection); a scroll
     *  before the list hears of it still finds every row it was told of. */
    @Test
    fun aRowTakenOutJustBeforeAScrollLeavesTheOtherRows() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen) }
        // Only 300 px tall, so the later rows are not laid out yet.
        screen.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300)) // the last rows off screen
        val home = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeListener::class.java)) { _, _, _ -> null } as HomeListener
        val restaurants = object : ItemListener<LandingDataDisplay> { override fun onCallbackItemData(item: LandingDataDisplay) = Unit }
        val adapter = MainLandingAdapter(restaurants, home, AuthenticationConfigDisplay(), list)
        list.adapter = adapter
        adapter.setLandingDisplay(ArrayList(LandingDisplayMapper(screen.resources, AppPreferences(screen)).transform(loadHome()).sectionList))
        shadowOf(Looper.getMainLooper()).idle()
        // The row count before the removal, compared below with the layout manager's count after
        // it.
        val rows = adapter.itemCount

        // first() throws if no FOOD_PLAYLIST section was mapped; that section's objectName picks
        // the row to remove.
        adapter.setRemoveData(adapter.sectionList.first { it.mainLandingSectionType == "FOOD_PLAYLIST" }.objectName)
        // The scroll runs before the looper is idled, so it happens before the list has laid out
        // again after the removal.
        list.scrollBy(0, 10_000)
        shadowOf(Looper.getMainLooper()).idle()

        // One row fewer, and that row's title is no longer among the visible texts.
        assertEquals(rows - 1, list.layoutManager!!.itemCount)
        assertTrue("Restaurants near you" !in texts(list))
    }

    /** A square banner carousel with banners shows them, not its loading placeholder. */
    @Test
    fun aSquareBannerCarouselWithBannersHidesItsPlaceholder() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen) }
        screen.setContentView(list)
        // The HomeListener is null: in this test the square carousel row binds without one.
        val adapter = MainLandingAdapter(object : ItemListener<LandingDataDisplay> { override fun onCallbackItemData(item: LandingDataDisplay) = Unit },
            null, AuthenticationConfigDisplay(), list)
        list.adapter = adapter
        // One square carousel section holding one banner; the nulls and the 1 are passed as given.
        adapter.setLandingDisplay(arrayListOf(LandingSectionDisplay("", 1, "Deals", "BANNER_CAROUSAL_SQUARE",
            mainLandingSectionType = "BANNER_CAROUSAL_SQUARE", objectName = "DEALS",
            bannerSquareList = listOf(MainLandingBannerCarousalSquareSectionDisplay("https://img.example/deal.png", null, null, null, 1)))))
        shadowOf(Looper.getMainLooper()).idle()

        // There is only one section, so child 0 is its row.
        val row = list.getChildAt(0)
        assertEquals(View.GONE, row.findViewById<View>(th.`in`.robinhood.R.id.cvBannerShimmer).visibility)
        assertEquals("Deals", row.findViewById<TextView>(th.`in`.robinhood.R.id.tvBannerTitle).text.toString())
    }

    /**
     * Collects text depth-first in child order and skips any view that is INVISIBLE or GONE,
     * together with everything under it. A RecyclerView's children are only the rows it has laid
     * out, so rows off screen add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Subclasses such as Button and EditText count too, since they extend TextView.
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
