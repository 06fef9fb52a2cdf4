/*
 * Mutable holder for a card's text fields, each null until it is assigned.
 */
package app.content2

class CardContent {
    var title: String? = null
    var imageUrl: String? = null
    var body: String? = null
    var category: String? = null
    var subtitle: String? = null
    var label: String? = null
    var actionUrl: String? = null
}
