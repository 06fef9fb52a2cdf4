package app.listener

/**
 * Functional interface that receives a query String and can be implemented as a lambda.
 */
fun interface SearchListener {
    fun onSearch(query:String)
}
