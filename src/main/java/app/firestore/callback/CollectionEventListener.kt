/*
 * Callback contract for collection additions, removals and changes, each identified by collection
 * name.
 */
package app.firestore.callback

interface CollectionEventListener {
    fun onCollectionAdded(collectionName: String)

    fun onCollectionRemoved(collectionName: String)

    fun onCollectionChanged(collectionName: String)
}
