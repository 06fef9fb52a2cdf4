/*
 * Each toggle state fixes its enabled flag; Selected is true and the other fixed states false.
 */
package app.ui.state2

import app.merchant.model.MerchantProductDisplay

sealed class ToggleState(val enabled: Boolean?) {
    object Disabled : ToggleState(false)
    /**
     * Enabled only if the source is Selected; null or a Derived source gives false.
     */
    class Derived(sourceState: ToggleState?) : ToggleState(sourceState is Selected)
    object Unset : ToggleState(false)
    class ProductSelected(val product: MerchantProductDisplay) : ToggleState(false)
    object Selected : ToggleState(true)
    object Pending : ToggleState(false)
    object Hidden : ToggleState(false)
    object Locked : ToggleState(false)
    class ProductLocked(val product: MerchantProductDisplay) : ToggleState(false)
}
