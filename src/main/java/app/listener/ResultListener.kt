/*
 * Two abstract callbacks: one delivers a ConsentInfoDisplay, the other signals cancellation
 * without any data.
 */
package app.listener

import app.consent.display.ConsentInfoDisplay

interface ResultListener {
    fun onResult(result: ConsentInfoDisplay)

    fun onCancelled()
}
