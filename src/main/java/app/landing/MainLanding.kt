/*
 * Pairs an optional custom text with an optional list of Landing entries.
 */
package app.landing

data class MainLanding(
    val customText: String?=null,
    val landingList:List<Landing>?=null)
