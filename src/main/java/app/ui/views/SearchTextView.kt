package app.ui.views

interface SearchTextView {
    /**
     * Both parameters have defaults, so validateSearchText() with no arguments is a valid call.
     */
    fun validateSearchText(isCondition: Boolean = false, text: String = "")
}
