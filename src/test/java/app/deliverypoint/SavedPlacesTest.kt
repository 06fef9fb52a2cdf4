/*
 * Builds DeliveryPointViewModel over the address repository by reflection, then drives the
 * saved-place, saved-address and delivery-point presenters through view proxies that record their
 * calls. Within a test the presenters share one controller, so a place saved through one presenter
 * is what the other lists and what the controller returns as the picked point. Use cases run on
 * trampoline, so each presenter call has finished when it returns, and calls holds the view calls
 * in the order they were made.
 */
package app.deliverypoint

import ads.landing.SavedAddressPresenter
import app.address.AddressRepositoryImpl
import app.api2.AddressApi
import app.consent.model2.PlaceAction
import app.delivery.DeliveryPointRepository
import app.delivery.point.DeliveryPointMapper
import app.deliverypoint.selection.DeliveryPointPresenter
import app.deliverypoint.selection.SavedPlacePresenter
import app.di3.CommonComponentProvider
import app.facade2.OrderingFacade
import app.mapper5.EntityMapper
import app.mapping2.SummaryMapper
import app.model.ItemsContainer
import app.model.address.SavedAddress
import app.order.DeliveryPointCache
import app.places.PlaceConfirmView
import app.places.PlaceDetailsView
import app.scheduler.SchedulerHolder
import app.service3.MartApi
import app.ui.views.OrdersView
import backend.BackendStandIn
import host.PlainKeyStore
import customer.CustomerDeliveryPoint
import error.display.ErrorDisplayMapper
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import presentation.delivery.DeliveryPointViewModel
import request2.SaveAddressRequest

/** Saved places: save, rename, delete and pick, through the app's presenters against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SavedPlacesTest {

    private lateinit var backend: BackendStandIn
    /**
     * Each view call as a name and its arguments, shared by every screen() proxy in a test.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    /** A screen that records what the presenter shows. */
    private fun <V> screen(type: Class<V>): V = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
        calls += m.name to (args?.toList() ?: emptyList()); null })

    /** The delivery point controller as the app joins it: its use cases over the address repository and API. */
    private fun controller(): DeliveryPointViewModel {
        val common = (RuntimeEnvironment.getApplication() as CommonComponentProvider).getCommonComponent()
        val repository = AddressRepositoryImpl(OrderingFacade(common.retrofit().create(AddressApi::class.java)),
            common.preferences(), EntityMapper(), SummaryMapper())
        val now = SchedulerHolder(Schedulers.trampoline())
        val constructor = DeliveryPointViewModel::class.java.constructors.single()
        // Every constructor parameter is built through its public (SchedulerHolder,
        // SchedulerHolder, MartApi) constructor, and getConstructor throws NoSuchMethodException
        // for any parameter type without one. The single repository goes in as the MartApi for all
        // of them.
        return constructor.newInstance(*constructor.parameterTypes.map {
            it.getConstructor(SchedulerHolder::class.java, SchedulerHolder::class.java, MartApi::class.java).newInstance(now, now, repository)
        }.toTypedArray()) as DeliveryPointViewModel
    }

    /**
     * A getter, so each use builds a new ErrorDisplayMapper from the current application's
     * resources.
     */
    private val errors get() = ErrorDisplayMapper(RuntimeEnvironment.getApplication().resources)
    /**
     * getItems returns a new empty list each time and setItems drops what it receives, so the
     * recent-places store never holds anything.
     */
    private val recent = DeliveryPointRepository(object : ItemsContainer {
        override fun getItems() = ArrayList<DeliveryPointCache>()
        override fun setItems(items: ArrayList<DeliveryPointCache>) = Unit
    })

    /**
     * Coordinates and district are the same every time; the name fills two fields, id is null for
     * a new place and set for an edit.
     */
    private fun request(name: String, id: String? = null, default: Boolean = false) =
        SaveAddressRequest("13.7455", "100.534", name, "Pathum Wan", name, "", id, default)

    /**
     * listed() returns the list from the latest showOrders call; last() throws if there was none,
     * and the unchecked cast fails only when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun listed(): List<SavedAddress> = calls.last { it.first == "showOrders" }.second[0] as List<SavedAddress>

    @Test
    fun saveRenameDeleteAndPickAPlace() {
        val controller = controller()
        val place = SavedPlacePresenter(controller, DeliveryPointMapper(), recent, errors).apply { attachView(screen(PlaceDetailsView::class.java)) }
        val manage = SavedAddressPresenter(controller, DeliveryPointMapper(), errors).apply { attachView(screen(OrdersView::class.java)) }

        place.performPlaceAction(request("Home"), PlaceAction.ADD_PLACE, "FOOD")
        // clearMap is the sign that the add succeeded, and the failure test expects it to be
        // absent.
        assertTrue(calls.any { it.first == "clearMap" })
        manage.loadSavedAddresses()
        val saved = listed().single()
        assertEquals("Home", saved.savedAddrName)

        // Editing with the saved id renames that same place and makes it the default, so the list
        // still has a single entry.
        place.performPlaceAction(request("Office", saved.savedAddrId, true), PlaceAction.EDIT_PLACE, "FOOD")
        manage.loadSavedAddresses()
        assertEquals(listOf("Office"), listed().map { it.savedAddrName })
        assertTrue(listed().single().setDefaultAddr)

        // Calling updateAddress on the listed place is what makes getDeliveryPointLocation return
        // it below.
        manage.updateAddress(listed().single())
        var picked: CustomerDeliveryPoint? = null
        controller.getDeliveryPointLocation({ picked = it }, { throw it })
        assertEquals("Office", picked?.deliveryPoint?.deliveryPointName)

        // Cleared so the assertion below sees only the calls saveAddress makes, here given the
        // earlier snapshot of the place.
        calls.clear()
        manage.saveAddress(saved)
        // Exact names in exact order, so any added, dropped or reordered view call fails the test.
        assertEquals(listOf("hideOrders", "showLoading", "hideOrdersEmpty", "hideLoading"), calls.map { it.first })
    }

    @Test
    fun chooseTheDeliveryPointFromTheCurrentLocation() {
        val presenter = DeliveryPointPresenter(controller(), DeliveryPointMapper(), recent, errors).apply { attachView(screen(PlaceConfirmView::class.java)) }
        presenter.searchPlaces(13.7455f, 100.534f, System.currentTimeMillis(), "EN")
        // showConfirmation must be called once; the text of its first argument must name the place
        // at these coordinates, and its third argument must be true.
        val shown = calls.single { it.first == "showConfirmation" }.second
        assertTrue(shown[0].toString().contains("Siam Square"))
        assertEquals(true, shown[2])
    }

    @Test
    fun aPlaceThatCannotBeSavedShowsNoSuccess() {
        val place = SavedPlacePresenter(controller(), DeliveryPointMapper(), recent, errors).apply { attachView(screen(PlaceDetailsView::class.java)) }
        // With the backend stopped the add cannot reach it, so the test expects no clearMap and
        // either the error dialog or the loading-details call.
        backend.stop()
        place.performPlaceAction(request("Home"), PlaceAction.ADD_PLACE, "FOOD")
        assertTrue(calls.none { it.first == "clearMap" })
        assertTrue(calls.any { it.first == "showErrorDialog" || it.first == "showLoadingDetails" })
    }
}
