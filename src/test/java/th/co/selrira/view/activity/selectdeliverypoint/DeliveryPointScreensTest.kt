/*
 * Robolectric tests for the delivery-point, search, save-place and saved-places screens against a
 * BackendStandIn started for each test. Setup clears the DeliveryPointTracker singleton, grants
 * location permissions and places one GPS fix, so every screen that reads the device location gets
 * the same point. Each test taps views and polls with until while the backend answers on its own
 * threads. It then checks the finished screen's result intent, or reads the backend's saved places
 * over plain HTTP with savedPlaces; savedHome creates a place the same way beforehand. Permission
 * answers are given by calling onRequestPermissionsResult directly with request code 1.
 */
package th.co.selrira.view.activity.selectdeliverypoint

import app.order.DeliveryPointTracker
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.consent.model2.PlaceAction
import app.model.address.SavedAddress
import backend.BackendStandIn
import th.co.selrira.view.activity.landing.ManageMySavePlacesActivity
import host.PlainKeyStore
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import th.`in`.robinhood.R

/** The delivery-point and saved-place screens, started for real against the backend stand-in, at Siam Square. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeliveryPointScreensTest {

    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        PlainKeyStore.install()
        // A fresh app process has no delivery point chosen yet; the tracker is a process-wide singleton.
        DeliveryPointTracker.getInstance().clear()
        backend = BackendStandIn().start()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setLocationEnabled(true)
        // The time is set to the current clock so the fix carries a real timestamp rather than 0.
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.7455; longitude = 100.534; time = System.currentTimeMillis() })
    }

    @After fun stop() = backend.stop()

    /** Lets the app's clock run while the backend answers on its own threads, until the check holds. */
    private fun until(check: () -> Boolean) {
        // Up to 100 rounds; each advances the main looper's clock by 100 ms, running the delayed
        // tasks that fall due in that time. It checks only after advancing. It sleeps 30 ms of
        // real time so the backend threads can make progress. On timeout it returns quietly.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(30)
        }
    }

    /**
     * Unlike isShown-based walks, this collects hidden TextViews too, in depth-first order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * T is inferred at the call site; naming the wrong view type fails with a ClassCastException
     * where the value is used.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** The system's permission dialog answered "allow". */
    private fun Activity.allowLocation() =
        onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))

    /**
     * setup() drives the activity from create through resume to visible before returning it.
     */
    private fun savePlaceScreen(intent: Intent) = Robolectric.buildActivity(SavePlaceSelectDeliveryPointActivity::class.java, intent).setup().get()

    private fun typeNickname(screen: Activity, name: String) =
        screen.view<View>(R.id.edName).findViewById<EditText>(R.id.edtInput).setText(name)

    @Test
    fun chooseTheDeliveryPointFromTheCurrentLocation() {
        // Built with no extras, so the screen starts from the device location.
        val screen = Robolectric.buildActivity(SelectDeliveryPointActivity::class.java).setup().get()
        val confirm = screen.view<View>(R.id.btConfirm)
        until { confirm.isEnabled && screen.view<TextView>(R.id.tvLocationTitle).text.isNotEmpty() }
        assertEquals("Siam Square", screen.view<TextView>(R.id.tvLocationTitle).text.toString())

        confirm.performClick()
        until { screen.isFinishing }
        // Read only after the screen is finishing, when its result has been set; the key is
        // DELIVERY_POINT_DATA.
        val chosen = shadowOf(screen).resultIntent.getParcelableExtra<SavedAddress>("DELIVERY_POINT_DATA")
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Siam Square", chosen?.savedAddrName)
    }

    @Test
    fun chooseTheDeliveryPointFromASearch() {
        val screen = Robolectric.buildActivity(SearchDeliveryPointActivity::class.java).setup().get()
        screen.view<EditText>(R.id.tvAutoComplete).setText("Chatuchak")
        val results = screen.view<ViewGroup>(R.id.rvItemSearchResult)
        until { texts(results).any { it.contains("Chatuchak Market") } }

        // The wait above only proves that some row shows the market; the tap assumes it is the
        // first row.
        results.getChildAt(0).performClick()
        until { screen.isFinishing }
        val chosen = shadowOf(screen).resultIntent.getParcelableExtra<SavedAddress>("SAVE_ADDRESS_DETAIL_EXTRA")
        assertEquals("Chatuchak Market", chosen?.savedAddrName)
        // latitude is held as a String, so it is compared as text.
        assertEquals("13.7999", chosen?.latitude)
    }

    /** What the backend holds as saved places. */
    private fun savedPlaces() = com.google.gson.JsonParser.parseString(
        java.net.URL(backend.url + "customer-profile/v1/customer/savedaddress").readText()
    ).asJsonObject.getAsJsonObject("data").getAsJsonArray("savedAddrList").map { it.asJsonObject }

    /**
     * Passes the six JSON fields to SavedAddress by position: id, latitude, longitude, name,
     * description, nickname. asString throws if a field is missing.
     */
    private fun editing(place: com.google.gson.JsonObject) = SavedAddress(
        place.get("savedAddrId").asString, place.get("latitude").asString, place.get("longitude").asString,
        place.get("savedAddrName").asString, place.get("savedAddrDesc").asString, place.get("savedAddrNickname").asString)

    @Test
    fun saveAndRenameAPlace() {
        // Save: the place where the device stands, named "Home".
        val contract = SavePlaceSelectDeliveryPointActivity.SavePlaceSelectContract()
        // The contract's createIntent is called directly, with no launcher; the result is read
        // from the shadow.
        val add = savePlaceScreen(contract.createIntent(app, SavePlaceSelectDeliveryPointActivity.SavePlaceSelectContract.ContractInput(PlaceAction.ADD_PLACE)))
        // No system dialog exists here, so the grant is delivered by calling the callback directly
        // with request code 1.
        add.allowLocation()
        until { add.view<TextView>(R.id.tvAddress).text.toString() == "Siam Square" }
        typeNickname(add, "Home")
        until { add.view<View>(R.id.btSaveAddress).isEnabled }
        add.view<View>(R.id.btSaveAddress).performClick()
        until { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // single() fails on zero or several places, so it also checks that exactly one place was
        // saved.
        val saved = savedPlaces().single()
        assertEquals("Home", saved.get("savedAddrNickname").asString)
        assertEquals("Siam Square", saved.get("savedAddrName").asString)

        // Rename: the edit screen shows the saved nickname; "Office" replaces it.
        val edit = savePlaceScreen(contract.createIntent(app,
            SavePlaceSelectDeliveryPointActivity.SavePlaceSelectContract.ContractInput(PlaceAction.EDIT_PLACE, savedAddrDetail = editing(saved))))
        edit.allowLocation()
        val nickname = edit.view<View>(R.id.edName).findViewById<EditText>(R.id.edtInput)
        // Waits for the edit screen to prefill the nickname from savedAddrDetail before typing
        // over it.
        until { nickname.text.toString() == "Home" }
        typeNickname(edit, "Office")
        until { edit.view<View>(R.id.btSaveAddress).isEnabled }
        edit.view<View>(R.id.btSaveAddress).performClick()
        until { edit.isFinishing }
        // A one-element list shows that the rename replaced the nickname rather than adding a
        // second place.
        assertEquals(listOf("Office"), savedPlaces().map { it.get("savedAddrNickname").asString })
    }

    /** Editing a place saved away from where the device stands keeps the place's own point. */
    @Test
    fun editingAPlaceAwayFromTheDeviceKeepsItsPoint() {
        // Saved at Chatuchak Market; the device stands at Siam Square.
        (java.net.URL(backend.url + "customer-profile/v1/customer/savedaddress").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"latitude":"13.7999","longitude":"100.55","savedAddrName":"Chatuchak Market","savedAddrDesc":"Chatuchak","savedAddrNickname":"Market"}""".toByteArray())
            // Reading the response sends the request and waits for it; HttpURLConnection throws
            // here on an error status.
            inputStream.readBytes()
        }
        val edit = savePlaceScreen(SavePlaceSelectDeliveryPointActivity.SavePlaceSelectContract().createIntent(app,
            SavePlaceSelectDeliveryPointActivity.SavePlaceSelectContract.ContractInput(PlaceAction.EDIT_PLACE, savedAddrDetail = editing(savedPlaces().single()))))
        edit.allowLocation()
        val nickname = edit.view<View>(R.id.edName).findViewById<EditText>(R.id.edtInput)
        until { nickname.text.toString() == "Market" }
        typeNickname(edit, "Weekend market")
        until { edit.view<View>(R.id.btSaveAddress).isEnabled }
        edit.view<View>(R.id.btSaveAddress).performClick()
        until { edit.isFinishing }
        val place = savedPlaces().single()
        // The saved coordinates must stay the place's own, not the device fix set up in start().
        assertEquals(listOf("Weekend market", "13.7999", "100.55"),
            listOf("savedAddrNickname", "latitude", "longitude").map { place.get(it).asString })
    }

    /** A place the backend holds already, saved as "Home". */
    private fun savedHome() =
        (java.net.URL(backend.url + "customer-profile/v1/customer/savedaddress").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"latitude":"13.7455","longitude":"100.534","savedAddrName":"Siam Square","savedAddrDesc":"Rama I Rd","savedAddrNickname":"Home"}""".toByteArray())
            // The response bytes are read only to complete the request and are not used.
            inputStream.readBytes()
        }

    @Test
    fun mySavedPlacesShowsTheSavedPlacesAndPicksOne() {
        savedHome()
        val screen = Robolectric.buildActivity(ManageMySavePlacesActivity::class.java, ManageMySavePlacesActivity.createIntent(app)).setup().get()
        val list = screen.view<ViewGroup>(R.id.rvSaveLocationList)
        // Exactly one row; with more rows the loop would time out and the next assertion would
        // fail.
        until { list.childCount == 1 }
        // containsAll ignores order, so the row may lay out its texts in any order.
        assertTrue(texts(list.getChildAt(0)).containsAll(listOf("Home", "Siam Square", "Rama I Rd")))

        // The tap goes to the inner llLayoutSavePlace layout, not to the row view itself.
        list.getChildAt(0).findViewById<View>(R.id.llLayoutSavePlace).performClick()
        until { screen.isFinishing }
        assertEquals("Home", shadowOf(screen).resultIntent.getParcelableExtra<SavedAddress>("DELIVERY_POINT_DATA")?.savedAddrNickname)
    }

    @Test
    fun theSearchShowsTheAddRowAndTheTitleAboveTheSavedPlaces() {
        savedHome()
        val screen = Robolectric.buildActivity(SearchDeliveryPointActivity::class.java).setup().get()
        val list = screen.view<ViewGroup>(R.id.rvSaveLocationList)
        until { list.childCount == 1 }
        val words = screen.view<TextView>(R.id.tvAddPlace)
        val title = screen.view<TextView>(R.id.tvSavedPlacesTitle)
        // Filtering on isShown and comparing the ordered list checks both that the two texts are
        // visible and that they appear in this order.
        assertEquals(listOf("+ Add a place", "Saved Places"), listOf(words, title).filter { it.isShown }.map { it.text.toString() })
        // The title's bottom edge must be at or above the list's top edge.
        assertTrue(title.bottom <= list.top)

        // A tap on the words reaches the row that holds them.
        (words.parent as View).performClick()
        // If nothing was started, className is null and the assertion fails.
        assertEquals(SavePlaceSelectDeliveryPointActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    @Test
    fun deletingAPlaceAsksFirstThenEmptiesTheList() {
        savedHome()
        val screen = Robolectric.buildActivity(ManageMySavePlacesActivity::class.java, ManageMySavePlacesActivity.createIntent(app)).setup().get()
        val list = screen.view<ViewGroup>(R.id.rvSaveLocationList)
        until { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.llLayoutDelete).performClick()
        // getLatestDialog is the confirmation the delete tap opened; the place stays until the
        // positive button is tapped.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogPositiveButton).performClick()
        until { screen.view<View>(R.id.tvEmptyList).visibility == View.VISIBLE }
        // Reads the backend directly, so this checks the stored places, not only the screen.
        assertTrue(savedPlaces().isEmpty())
    }

    @Test
    fun aNicknameIsNeededToSaveAndTypingItEnablesSave() {
        val add = savePlaceScreen(SavePlaceSelectDeliveryPointActivity.SavePlaceSelectContract()
            .createIntent(app, SavePlaceSelectDeliveryPointActivity.SavePlaceSelectContract.ContractInput(PlaceAction.ADD_PLACE)))
        add.allowLocation()
        until { add.view<TextView>(R.id.tvAddress).text.toString() == "Siam Square" }
        // The address is already filled in, yet saving stays disabled until a nickname is typed.
        assertTrue(!add.view<View>(R.id.btSaveAddress).isEnabled)
        // A person taps into the field and types; the field keeps the focus.
        val nickname = add.view<View>(R.id.edName).findViewById<EditText>(R.id.edtInput)
        nickname.requestFocus()
        nickname.setText("Home")
        // Runs the work posted by the text change before the focus and the button state are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(nickname.isFocused)
        assertTrue(add.view<View>(R.id.btSaveAddress).isEnabled)
    }
}
