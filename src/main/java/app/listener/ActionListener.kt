package app.listener

/**
 * onStart and onStop2 default to empty bodies, so implementers must supply only onReset.
 */
interface ActionListener {
    fun onStart(){}
    fun onStop2(){}
    fun onReset()

}
