/*
 * Passes every constructor argument unchanged, in the same order, to LandingSectionViewHolder and
 * adds nothing of its own, so it behaves exactly like its parent.
 */
package app.food.landing

import app.consent.model2.CarouselType
import app.deliverypoint.LandingDataDisplay
import app.display3.AuthenticationConfigDisplay
import app.listener.ItemListener
import app.listener.LocationListener2
import app.listener.SearchListener
import app.listener.TextListener
import app.ui.binding.ItemLandingGroupBinding

/**
 * searchListener stays nullable and is handed on as is; the parent decides what a null means.
 */
class LandingSectionViewHolder2(
    itemBinding: ItemLandingGroupBinding,
    viewType: CarouselType,
    landingItemListener: ItemListener<LandingDataDisplay>,
    seeAllLandingListener: LocationListener2,
    authenticationConfigDisplay: AuthenticationConfigDisplay,
    foodLandingSectionListener: TextListener,
    searchListener: SearchListener?
) : LandingSectionViewHolder(
    itemBinding,
    viewType,
    landingItemListener,
    seeAllLandingListener,
    authenticationConfigDisplay,
    foodLandingSectionListener,
    searchListener
)
