/*
 * Holds the string constants the landing screen uses for analytics: event names, parameter keys
 * and one fixed value, grouped in three nested objects. The class adds no members of its own
 * beyond what it gets from AnalyticsEventBase, so callers read the constants through the nested
 * objects rather than an instance. Values must match what the analytics backend expects, so
 * renaming a constant's value changes the reported data.
 */
package th.co.selrira.features.landing.tracker

import analytics.AnalyticsEventBase

class MainLandingTracker : AnalyticsEventBase() {

    /**
     * Event names: banner and service-card events first, then home-screen view and location
     * events, then interaction types and a browser target.
     */
    object Event {
        const val SUPER_APP_LANDING_BANNER = "superapp_landing_banner"
        const val SUPER_APP_LANDING_BANNER_SELECTED = "superapp_home_banner_click"
        const val SUPER_APP_LANDING_MASS_BANNER_CLICK = "superapp_landing_massbanner_click"

        const val SUPER_APP_LANDING_SERVICE_CARDS = "superapp_landing_service_cards"
        const val SUPER_APP_LANDING_SERVICE_CARDS_SELECTED =
            "superapp_landing_service_cards_selected"
        const val SUPERAPP_HOME_FOOD_SERVICE_CLICK = "superapp_home_food_service_click"
        const val SUPERAPP_HOME_MART_SERVICE_CLICK = "superapp_home_mart_service_click"
        const val SUPERAPP_HOME_RIDE_HAILING_SERVICE_CLICK =
            "superapp_home_ridehailing_service_click"
        const val SUPERAPP_HOME_OTA_SERVICE_CLICK = "superapp_home_ota_service_click"
        const val SUPERAPP_HOME_EXPRESS_SERVICE_CLICK = "superapp_home_express_service_click"

        const val HOME_LOCATION = "home_location"
        const val SUPERAPP_HOME_LANDING_VIEW = "superapp_home_landing_view"
        const val BANNER_HOMEPAGE_SELECTED = "banner_homepage_selected"
        const val BANNER_HOMEPAGE_LOAD = "banner_homepage_load"
        const val HOME_SERVICE_CARD_SELECTED = "home_service_card_selected"
        const val HOME_SERVICE_CARD_LOAD = "home_service_card_load"

        /**
         * These three describe how an item was seen or used rather than which item, and are
         * mixed-case unlike the snake_case names above.
         */
        const val IMPRESSION = "Impression"
        const val CLICK = "Click"
        const val VIEWABLE_IMPRESSION = "Viewable_impression"

        const val IN_APP_BROWSER = "In_App_browser"
    }

    /**
     * Parameter keys attached to events; the values are the literal keys sent, not display text.
     */
    object Key {
        const val PARAM_VALUE = "param_value"
        const val PARAM_SECTION = "param_section"
        const val PARAM_ID = "param_id"
        const val PARAM_SEQ = "param_seq"
        const val SCREEN_NAME = "screen_name"
        const val BANNER_ID = "banner_id"
        const val MASS_BANNER_ID = "massbanner_id"
        const val SERVICE_CARD_NAME = "service_card_name"
        const val SERVICE_CARD_ID = "service_card_id"
        const val SERVICE_CARD_SEQ = "service_card_sequence"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"

        /**
         * Ad-related keys use camelCase, unlike the snake_case keys above, so they are not
         * interchangeable with them.
         */
        const val ADVERTISER_ID = "advertiserId"
        const val CAMPAIGN_ID = "campaignId"
        const val CREATIVE_ID = "creativeId"
        const val FLIGHT_ID = "flightId"
        const val AD_ID = "adId"
        const val CLICK_URL = "clickUrl"
    }

    /**
     * Fixed parameter values; currently only the app identifier.
     */
    object Value {
        const val SUPERAPP = "SuperApp"
    }
}
