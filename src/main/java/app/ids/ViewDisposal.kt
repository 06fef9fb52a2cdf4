package app.ids

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children

/** Call to (cleanly) dispose of the view itself and all of its descendants. */
fun View.disposeDescendants() {
    // allViews includes this view itself, so its own disposer runs as well as every descendant's.
    for (render in allViews) {
        disposerOf(render).disposeAll()
    }
}

/** Call to (cleanly) dispose of all existing child views of a ViewGroup. */
fun ViewGroup.disposeChildren() {
    // Only direct children are visited here; deeper descendants are not disposed.
    for (view in children) {
        disposerOf(view).disposeAll()
    }
}


/**
 * Returns an instance of DisposableList, attached to the view.
 * The disposer is stored in tag (secondaryId); on request, it is lazily initialised.
 */
private fun disposerOf(child: View): DisposableList {
    // A view without the tag gets a new empty list stored, so later calls reuse it.
    val dispose = child.getTag(disposeTagId) as DisposableList?
        ?: DisposableList().also { child.setTag(disposeTagId, it) }
    return dispose
}


/** Stores [flag] in the view's tag under primaryId. */
fun View.setFlag(flag: Boolean) {
    setTag(flagTagId, flag)
}

private val disposeTagId = IdResources.secondaryId
private val flagTagId = IdResources.primaryId
