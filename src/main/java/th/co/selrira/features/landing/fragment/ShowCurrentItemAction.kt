/*
 * A single shared function value that calls showCurrentItem on whatever LandingAdsViewHolder it
 * receives.
 */
package th.co.selrira.features.landing.fragment

import app.food.landing.LandingAdsViewHolder

object ShowCurrentItemAction : (LandingAdsViewHolder) -> Unit {
    override fun invoke(holder: LandingAdsViewHolder) {
        holder.showCurrentItem()
    }
}
