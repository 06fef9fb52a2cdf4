/*
 * Reads the customer profile through CustomerRepositoryImpl, sends a new first and last name with
 * validateEmail, then reads the profile again. blockingGet waits on each call, so no looper work
 * is needed.
 */
package app.customer3

import app.account.PutCustomerProfileRequest
import app.account2.CustomerEmailValidationMapper
import app.account2.CustomerProfileMapper
import app.common.prefs.AppPreferences
import app.di3.CommonComponentProvider
import app.history.HistoryRepository
import historyservice.HistoryService
import backend.BackendStandIn
import host.PlainKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Editing the profile, through the app's customer repository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProfileUpdateTest {

    private lateinit var backend: BackendStandIn

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun anEditedNameIsWhatTheProfileShowsAndKeeps() {
        val app = RuntimeEnvironment.getApplication()
        val api = HistoryRepository((app as CommonComponentProvider).getCommonComponent().retrofit().create(HistoryService::class.java))
        val preferences = AppPreferences(app)
        val repository = CustomerRepositoryImpl(api, preferences, CustomerProfileMapper(), CustomerEmailValidationMapper())

        assertEquals("Somchai", repository.fetchCustomerProfile().blockingGet().firstName)
        // The request carries only the two names; the email checked afterwards shows that the
        // other fields keep their earlier values.
        repository.validateEmail(PutCustomerProfileRequest(firstName = "Somsak", lastName = "Rakdee")).blockingGet()

        val profile = repository.fetchCustomerProfile().blockingGet()
        assertEquals("Somsak" to "Rakdee", profile.firstName to profile.lastName)
        assertEquals("somchai@example.com", profile.email)
        // The new name must also reach the profile kept in AppPreferences, not only the object
        // that fetchCustomerProfile returns.
        assertEquals("Somsak", preferences.customerProfile.firstName)
    }
}
