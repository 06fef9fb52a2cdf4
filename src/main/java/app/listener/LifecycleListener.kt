package app.listener

/**
 * The quantity control's callbacks (CustomSetupCountItemView: minus, plus, reached zero). All three are abstract, and SessionListener inherits them, so its implementers must
 * supply them too.
 */
interface LifecycleListener {
    fun onDecreaseQuantityClicked()

    fun onIncreaseQuantityClicked()

    fun onViewPaused()
}
