package contactmenu

import ee.c_2

/**
 * Entity representing service card configuration
 */
data class ServiceCardEntity(
    @c_2("serviceText")
    val serviceText: Map<String, String>? = null,
    
    @c_2("imageUrl")
    val imageUrl: Map<String, String>? = null,
    
    @c_2("largeImageUrl")
    val largeImageUrl: Map<String, String>? = null
)
