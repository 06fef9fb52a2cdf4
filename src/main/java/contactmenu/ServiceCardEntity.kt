package contactmenu

import com.google.gson.annotations.SerializedName

/**
 * Entity representing service card configuration
 */
data class ServiceCardEntity(
    @SerializedName("serviceText")
    val serviceText: Map<String, String>? = null,
    
    @SerializedName("imageUrl")
    val imageUrl: Map<String, String>? = null,
    
    @SerializedName("largeImageUrl")
    val largeImageUrl: Map<String, String>? = null
)
