/*
 * Picks the food landing action for guest or normal mode: it builds both deferred actions and
 * hands them, with isGuestMode, to the ifTrueGet and ifNullGet helpers.
 */
package th.co.selrira.features.landing.presentation

import util.ifNullGet
import app.util3.ifTrueGet

internal class CheckFoodService(private val isGuestMode: Boolean) :Function1<MainLandingContractor.View,Unit>{
    override fun invoke(view: MainLandingContractor.View) {
        ifNullGet(ifTrueGet(isGuestMode,CheckFoodServiceGuestMode(view)),CheckFoodServiceNormalMode(view))
    }
}
