package helper

/** Whether a navigation from the mart landing is pending (absent; written from MartLandingFragment's calls). */
object NavigationState {
    var pending = false
        private set

    fun setPending(pending: Boolean) {
        this.pending = pending
    }
}
