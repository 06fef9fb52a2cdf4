package th.co.selrira.features.mart.fragment

import app.common.enums.FabType
import app.ui.state2.NotificationState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import th.co.selrira.common.view.custom.FloatingNavigateMenu

/*
 * Updates the home FAB of the floating menu from the landing state.
 */
internal class FloatingMenuLambda(
    private val floatingMenu: FloatingNavigateMenu,
    private val state: NotificationState
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The state must be NotificationState.Landing; any other state makes this cast throw.
        floatingMenu.setFabVisible(FabType.HOME_FAB, (state as NotificationState.Landing).notificationLandingDisplay.isFabVisible)
    }
}
