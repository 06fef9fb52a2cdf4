/*
 * Builds the registration consent presenter by hand from the consent and consent-list view models,
 * each over use cases made by reflection, and drives it with a view that records its calls. The
 * consent view model reaches the backend through the common component's Retrofit, while the list
 * view model works over a consent cache. The test validates a NEW customer and lets the presenter
 * show its consents. It then saves a choice for type "001" and reads the POST body BackendStandIn
 * recorded.
 */
package app.consent6

import app.account2.TermAndConditionMapper
import app.api.CustomerProfileApi
import app.common.prefs.AppPreferences
import app.consent.mapper.CustomerConsentMapper
import app.consent.mapper.CustomerMapper
import app.consent.mapper.StringEntityMapper
import app.consent.mapper2.ConsentDataMapper
import app.consent.mapper2.ConsentListDisplayMapper
import app.consent.model2.CustomerStatus
import app.consent.viewmodel.ConsentListViewModel
import app.consent.viewmodel.CustomerConsentViewModel
import app.consent4.ConsentDataDisplay
import app.consent4.ConsentListDisplay
import app.di3.CommonComponentProvider
import app.order.ServiceEntityHolder
import app.repository.ServiceRepository
import app.scheduler.SchedulerHolder
import app.ui2.ContentView
import backend.BackendStandIn
import host.PlainKeyStore
import consent3.ConsentEntityMapper
import consent3.ConsentResponseMapper
import customer.request.ConsentValidateRequest
import driver.mapper.ConsentMapper
import driver.mapper.ConsentStatusMapper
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
import app.consent.data.ConsentRepositoryImpl as ConsentCache
import data.ConsentRepositoryImpl as CustomerConsents

/** Accepting a consent at registration, through the app's consent presenter against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConsentAcceptTest {

    private lateinit var backend: BackendStandIn
    /**
     * Each call on a screen() proxy, kept as method name and argument list, which the assertions
     * search by name.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    /**
     * A dynamic proxy for the view interface that appends every call to calls and returns null;
     * that suits void methods, but a method with a primitive return type would make the proxy
     * throw NullPointerException.
     */
    private fun <V> screen(type: Class<V>): V = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
        calls += m.name to (args?.toList() ?: emptyList()); null })

    /** A use case as the app builds it: both schedulers, here the calling thread, and its repository. */
    private fun <T> useCase(type: Class<T>, repository: Any): T {
        // Trampoline runs each subscription on the calling thread, so every use case has finished
        // before its call returns and no assertion has to wait.
        val now = SchedulerHolder(Schedulers.trampoline())
        // single() throws unless the class has exactly one public constructor, and that
        // constructor must take two SchedulerHolders followed by the repository.
        val constructor = type.constructors.single()
        return type.cast(constructor.newInstance(now, now, repository))
    }

    @Test
    fun anAcceptedConsentIsSent() {
        val application = RuntimeEnvironment.getApplication()
        val api = ServiceRepository((application as CommonComponentProvider).getCommonComponent().retrofit().create(CustomerProfileApi::class.java))
        val customer = CustomerConsents(api, ServiceEntityHolder.getInstance(), CustomerMapper(), ConsentResponseMapper(), CustomerConsentMapper(),
            StringEntityMapper(), ConsentEntityMapper(), TermAndConditionMapper(), AppPreferences(application))
        // The list use cases run over this cache; it and the customer repository are both handed
        // ServiceEntityHolder.getInstance().
        val cache = ConsentCache(ServiceEntityHolder.getInstance(), ConsentEntityMapper())
        val consentController = CustomerConsentViewModel(useCase(app.usecase6.SubmitRequestUseCase::class.java, customer),
            useCase(app.usecase6.SecondRequestUseCase::class.java, customer), useCase(app.ordering.usecase.OrderDetailUseCase::class.java, customer),
            ConsentDataMapper(), ConsentMapper(), ConsentStatusMapper())
        val listController = ConsentListViewModel(useCase(app.usecase6.GetConsentListUseCase::class.java, cache),
            useCase(app.usecase6.UpdateConsentListUseCase::class.java, cache), ConsentListDisplayMapper(),
            useCase(app.usecase6.ExitUserUseCase::class.java, cache))
        val presenter = RegistrationConsentPresenter(listController, consentController, ErrorDisplayMapper(application.resources))
        presenter.attachView(screen(ContentView::class.java))

        // Validation runs before the presenter is asked to show anything, and the rethrowing error
        // callback keeps a failed validation from passing silently.
        consentController.validateConsent(ConsentValidateRequest("NEW"), {}, { throw it })
        presenter.showDisplayForCustomerType(CustomerStatus.NEW, 0)
        // showPaymentDetails must have been called exactly once; its first argument is the list
        // display and its second the consent item.
        val shown = calls.single { it.first == "showPaymentDetails" }.second
        val item = shown[1] as ConsentDataDisplay
        assertEquals("001", item.consentType)

        // The item and list from showPaymentDetails go back to the presenter unchanged, with the
        // flags as given.
        presenter.saveDisplayChoice(shown[0] as ConsentListDisplay, item, false, true, true)
        assertTrue(calls.contains("setRefreshEnabled" to listOf<Any?>(true)))
        // The key is the method plus the path; !! fails when no such request arrived, and single()
        // fails when more than one did.
        val sent = backend.received["POST customer-profile/v1/customer/pdpa/csent"]!!.single().asJsonObject
        // Picks, from the body's consentCollectionInfo, the only entry whose consentType is "001";
        // its consentStatus must be true.
        val marketing = sent.getAsJsonArray("consentCollectionInfo").map { it.asJsonObject }.single { it.get("consentType").asString == "001" }
        assertEquals(true, marketing.get("consentStatus").asBoolean)
    }
}
