/*
 * Checks that LandingDisplayMapper turns a MainLanding into the section list the home screen
 * draws, using Robolectric so the mapper gets real resources and preferences. The input lists its
 * landings in a different order from their sortSequence values. The assertions read the output by
 * kind of section. Service cards are kept only for services the mapper knows, and each card gets
 * half a row. The banner carousel keeps its objects' deeplinks, and the playlist section is
 * expected last.
 */
package th.co.selrira.features.landing.mapper

import app.common.prefs.AppPreferences
import app.landing.MainLanding
import app.landing.Landing
import app.landing.LandingObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home's sections as the screen shows them: one card per service the super app offers, banners, the restaurant playlist. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeSectionsTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The mapper reads from the Robolectric application's resources and from a new AppPreferences
     * over that same context.
     */
    private val mapper = LandingDisplayMapper(context.resources, AppPreferences(context))

    /**
     * Only service, serviceText and sortSequence are set, and serviceText is the lowercased name:
     * "MART" gives "mart".
     */
    private fun service(name: String, sequence: Int) = LandingObject(service = name, serviceText = name.lowercase(), sortSequence = sequence)

    @Test
    fun servicesBannersAndPlaylistInSectionOrder() {
        // The list holds banners first, but the sequences put services at 1, banners at 2 and the
        // playlist at 3.
        val home = MainLanding("Hello", listOf(
            Landing(title = "Banners", type = "BANNER_CAROUSEL", sortSequence = 2,
                `object` = listOf(LandingObject(id = "B1", deeplinkUrl = "robinhoodth://foodlanding", sortSequence = 1))),
            Landing(title = "Services", type = "CARD", sortSequence = 1,
                `object` = listOf(service("FOOD", 1), service("MART", 2), service("UNKNOWN", 3))),
            Landing(title = "Nearby", type = "FOOD_PLAYLIST", sortSequence = 3, `object` = listOf(LandingObject(sectionName = "nearby")))))

        val sections = mapper.transform(home).sectionList

        // A service the super app doesn't offer gets no card; two cards share a row.
        assertEquals(listOf("FOOD", "MART"), sections.mapNotNull { it.card?.service })
        // The filter keeps only sections that carry a card, so the two 0.5 values belong to FOOD
        // and MART.
        assertEquals(listOf(0.5f, 0.5f), sections.filter { it.card != null }.map { it.flexBasis })
        assertEquals(listOf("robinhoodth://foodlanding"), sections.single { it.type == "BANNER_CAROUSEL" }.bannerList!!.map { it.deeplinkUrl })
        assertEquals("nearby", sections.last().playlist!!.sectionName)
    }
}
