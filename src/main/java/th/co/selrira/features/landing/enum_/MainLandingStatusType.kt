/*
 * Four status values: OK plus three names shared with MainLandingSectionType.
 */
package th.co.selrira.features.landing.enum_

enum class MainLandingStatusType {
    OK,
    LOADING,
    SYSTEM_ERROR,
    OUT_OF_SERVICE
}
