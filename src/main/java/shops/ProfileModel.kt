package shops

/**
 * The ads profile as the mappers pass it on (from an AdsProfileEntity, to an AdsProfileDisplay);
 * every field is nullable, as in the entity.
 */
data class ProfileModel(
    val showAdsFlag: Boolean?,
    val taxonomy: Map<String, Any?>?,
    val intendedLatitude: Double?,
    val intendedLongitude: Double?
)
