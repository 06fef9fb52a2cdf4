package helper

/** Whether a navigation from the mart landing is pending (absent; written from TelvoTraFragment's calls). */
object NavigationState {
    var pending = false
        private set

    fun setPending(pending: Boolean) {
        this.pending = pending
    }
}
