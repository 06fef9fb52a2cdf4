/*
 * Converts a Gson-read token entity into a new mutable advertise holder by copying its token.
 */
package app.fenravio

import javax.inject.Inject

class CampaignTokenMapper @Inject constructor() {
    fun toAdvertise(entity: CampaignTokenEntity): CampaignTokenAdvertise {
        return CampaignTokenAdvertise().apply {
            token = entity.token
        }
    }
}
