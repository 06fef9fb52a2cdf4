package contactmenu

import ee.c_2

// URL lists per environment
data class TopSpenderURL(
    @c_2("dev")
    val dev: Array<String> = emptyArray(),
    
    @c_2("dev2")
    val dev2: Array<String> = emptyArray(),
    
    @c_2("qa")
    val qa: Array<String> = emptyArray(),
    
    @c_2("ps")
    val ps: Array<String> = emptyArray(),
    
    @c_2("pt")
    val pt: Array<String> = emptyArray(),
    
    @c_2("prod")
    val prod: Array<String> = emptyArray()
)

typealias TopSpenderUrl = TopSpenderURL
