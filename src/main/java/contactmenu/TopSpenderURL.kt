/*
 * Holds URL string lists keyed by environment name, mapped by Gson through the SerializedName
 * keys; each list defaults to empty when the class is built in Kotlin.
 */
package contactmenu

import com.google.gson.annotations.SerializedName

// URL lists per environment
data class TopSpenderURL(
    @SerializedName("dev")
    val dev: Array<String> = emptyArray(),
    
    @SerializedName("dev2")
    val dev2: Array<String> = emptyArray(),
    
    @SerializedName("qa")
    val qa: Array<String> = emptyArray(),
    
    @SerializedName("ps")
    val ps: Array<String> = emptyArray(),
    
    @SerializedName("pt")
    val pt: Array<String> = emptyArray(),
    
    @SerializedName("prod")
    val prod: Array<String> = emptyArray()
)

/**
 * Lets callers use the TopSpenderUrl spelling for the same type.
 */
typealias TopSpenderUrl = TopSpenderURL
