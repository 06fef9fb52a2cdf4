package app.dashboard

import app.mvp.BaseView

interface LandingNavigator : BaseView {
    fun close()
    /**
     * Callers that omit the flag get false.
     */
    fun openLanding(forceLogout : Boolean = false)
}
