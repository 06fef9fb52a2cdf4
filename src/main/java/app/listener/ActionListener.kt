package app.listener

/**
 * Each call defaults to an empty body; onInputChanged comes on every text change of the field.
 */
interface ActionListener {
    fun onInputChanged(){}
    fun onStop2(){}
    fun onReset(){}

}
