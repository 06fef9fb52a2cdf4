package cart

import app.basket.factory.ModelMapper
import app.common.prefs.AppPreferences
import app.di.factory.DataMapper
import app.entity3.DetailsEntity
import app.resource.ResourceLoader
import app.terms2.TermAndConditionDescriptionEntity
import app.terms2.TermAndConditionEntity
import com.google.gson.Gson
import host.PlainKeyStore
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remote.RemoteService

/** The terms page: a given version's path is loaded as asked; without one, the path in the stored config. */
@RunWith(RobolectricTestRunner::class)
class TermsPageTest {

    private val requested = mutableListOf<String>()
    private val staticHost = object : RemoteService {
        override fun fetch(path: String) = Single.fromCallable {
            requested += path
            TermAndConditionEntity("3", TermAndConditionDescriptionEntity("Terms of service", "ข้อกำหนด"))
        }
    }
    private val preferences = AppPreferences(RuntimeEnvironment.getApplication())
    private val repository = CartRepositoryImpl(ResourceLoader(staticHost), DataMapper(), preferences, ModelMapper())

    @Before
    fun setUp() = PlainKeyStore.install()

    @Test
    fun withoutAVersionTheCurrentTermsOfTheStoredConfigLoad() {
        preferences.authenticationConfig = Gson().fromJson(
            """{"termAndCondition":"terms/current.json","preferenceCategory":"","helpLinkTh":"","helpLinkEn":""}""",
            DetailsEntity::class.java)

        val terms = repository.fetchTermAndCondition(null).blockingGet()

        assertEquals(listOf("terms/current.json"), requested)
        assertEquals("3", terms.version)
        assertEquals("Terms of service", terms.description.en)
    }

    @Test
    fun aGivenVersionPathLoadsAsAsked() {
        repository.fetchTermAndCondition("terms/v2.json").blockingGet()

        assertEquals(listOf("terms/v2.json"), requested)
    }
}
