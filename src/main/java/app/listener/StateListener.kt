/*
 * Three abstract no-argument callbacks, none of which has a default body.
 */
package app.listener

interface StateListener {

    fun onEnabled()

    fun onAttach()

    fun onDetach()
}
