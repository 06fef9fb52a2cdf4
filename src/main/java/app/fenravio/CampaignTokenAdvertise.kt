/*
 * Mutable holder for a campaign token, filled in by CampaignTokenMapper after construction.
 */
package app.fenravio

data class CampaignTokenAdvertise(
    var token: String = ""
)
