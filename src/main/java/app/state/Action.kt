/*
 * Sealed set of singleton user actions, so when expressions over them can be exhaustive.
 */
package app.state

sealed class Action {
    object Dismiss : Action()
    object Confirm : Action()
    object Retry : Action()
    object Cancel : Action()
    object Refresh : Action()
    object Close : Action()
}
