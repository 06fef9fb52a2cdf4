/*
 * Plain data class of landing item fields, each nullable and defaulting to null, so any subset can
 * be passed by name when constructing one.
 */
package app.landing

data class LandingObject(
    val deeplinkType:String?=null,
    val deeplinkUrl:String?=null,
    val id:String?=null,
    val imageUrl:String?=null,
    val eventParams: Map<String,String>?=null,
    val campaignName:String?=null,
    val largeImageUrl:String?=null,
    val lookupDeeplink:Boolean?=null,
    val service:String?=null,
    val serviceDescription: String?=null,
    val serviceText: String?=null,
    val serviceTitle: String?=null,
    val sortSequence: Int?=null,
    val linkType:String?=null,
    val linkTo:String?=null,
    val sectionName:String?=null
)
