package app.ui.state2

import app.mart.TelvoTraSectionDisplay
import app.mart.shop.TelvoTraAdapter2

sealed class TargetAction {
    class Target(val targetAdapter: TelvoTraAdapter2): TargetAction()
    /**
     * Like Target, but also carries the section display model alongside the adapter.
     */
    class TargetWithModel(val targetAdapter: TelvoTraAdapter2, val model: TelvoTraSectionDisplay): TargetAction()
}
