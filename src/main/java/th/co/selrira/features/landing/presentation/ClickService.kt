/*
 * Routes a tap on a landing service card to its screen by matching the service string against
 * BannerType constant names. Food and mart can first go to a preference screen, and food also
 * splits guest users from other users. OTA, express and ride hailing open with fixed entry values.
 * A string that matches none of these does nothing.
 */
package th.co.selrira.features.landing.presentation

import app.common.enums.BannerType
import app.common.enums.UserType
import util.ifNullGet
import app.util3.ifTrueGet

internal class ClickService(private val service: String, private val isCategoryRequire: Boolean,private val userMode: UserType,private val isMartCategoryRequire: Boolean) :Function1<MainLandingContractor.View,Unit> {
    override fun invoke(view: MainLandingContractor.View) {
        // Matching uses the enum constant name, so a service of "FOOD" takes the food branch.
        when (service) {
            BannerType.FOOD.name -> {
                // The category check comes before the user mode, so a guest who needs categories
                // also goes to the food preference screen.
                if (isCategoryRequire) {
                    view.gotoFoodPreference()
                } else {
                    when (userMode) {
                        UserType.GUEST -> {
                            view.gotoFoodGuestModeService()
                        }
                        else -> {
                            view.gotoFoodService()
                        }
                    }
                }
            }
            BannerType.OTA.name -> {
                view.gotoOtaService("otaLanding")
            }
            BannerType.MART.name -> {
                // The preference action is tied only to a NORMAL user who needs mart categories.
                // Guests never qualify for it, even when isMartCategoryRequire is true.
                ifNullGet(ifTrueGet((isMartCategoryRequire && userMode==UserType.NORMAL),ClickServiceMartPreference(view)),ClickServiceMartService(view))
            }
            BannerType.EXPRESS.name ->{
                view.gotoExpressService("landing")
            }
            BannerType.RIDEHAILING.name ->{
                view.gotoRideHailingService("landing")
            }
        }
    }
}
