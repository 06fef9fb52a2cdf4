/*
 * Mutable holder with a read flag that starts false and twelve string fields that each start
 * empty, all set individually by callers.
 */
package app.message2

class MessageForm {
    var read: Boolean = false
    var subject: String = ""
    var body: String = ""
    var recipient: String = ""
    var sender: String = ""
    var header: String = ""
    var footer: String = ""
    var signature: String = ""
    var greeting: String = ""
    var title: String = ""
    var attachment: String = ""
    var label: String = ""
    var note: String = ""
}
