/*
 * Three abstract callbacks, each receiving one String for its own text slot.
 */
package app.listener

interface TextListener {

    fun onTitleChanged(text:String)

    fun onSubtitleChanged(text:String)

    fun onFooterChanged(text:String)
}
