/*
 * Declares six plain constants with no attached values or annotations.
 */
package app.common.enums

enum class ServiceCategory {
    HOME, FOOD, MART, OTA, EXPRESS, RIDEHAILING
}
